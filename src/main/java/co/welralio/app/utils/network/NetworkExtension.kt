/*
 * Wraps an already serialized JSON string as an OkHttp request body with media type
 * application/json.
 */
package co.welralio.app.utils.network

import okhttp3.MediaType.Companion.toMediaType
import okhttp3.RequestBody
import okhttp3.RequestBody.Companion.toRequestBody

object NetworkExtension {
    fun convertModelToRequestBody(jsonString:String): RequestBody =
        jsonString.toRequestBody("application/json".toMediaType())
}
