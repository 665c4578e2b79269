package co.welralio.app.data

import com.google.gson.annotations.SerializedName

/**
 * Envelope of the paged list endpoints: `{"status": .., "result": {"data": [..], ..}}`.
 */
data class ResponseModel<T>(
    @SerializedName("result")
    val result: RequestResult<T>? = null
)
