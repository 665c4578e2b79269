package co.welralio.app.data.model.communication.message

import com.google.gson.annotations.SerializedName

data class MessagesData(
    @SerializedName("id")
    var id: Int? = null,
    @SerializedName("read_at")
    var readAt: String? = null,
    @SerializedName("message")
    var message: String? = null,
    @SerializedName("created_at")
    var createdAt: String? = null,
    /** Set by the app once the message is deleted from the list. */
    var deleted: Boolean = false,
    /** Copied from the page ([co.welralio.app.data.RequestResult.total]). */
    var totalMessages: Int? = null,
    /** Copied from the page ([co.welralio.app.data.RequestResult.unread]). */
    var unreadMessages: Int? = null
)
