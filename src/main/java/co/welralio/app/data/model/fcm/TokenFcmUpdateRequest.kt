/*
 * Sends the token property under the JSON key fcm_token.
 */
package co.welralio.app.data.model.fcm

import com.google.gson.annotations.SerializedName

data class TokenFcmUpdateRequest(
    @SerializedName("fcm_token")
    var token: String? = null
)
