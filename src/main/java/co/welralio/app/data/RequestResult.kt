package co.welralio.app.data

import com.google.gson.annotations.SerializedName

/**
 * One page of a paged list endpoint; [total] and [unread] are sent by the messages and notifications lists.
 */
data class RequestResult<T>(
    @SerializedName("data")
    val data: List<T> = emptyList(),

    @SerializedName("total")
    val total: Int? = null,

    @SerializedName("unread")
    val unread: Int? = null
)
