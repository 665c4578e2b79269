package co.welralio.app.data.model.users

import com.google.gson.annotations.SerializedName

data class UsersTransferRequest(
    /** Id of the user that becomes the new owner. */
    @SerializedName("unit_owner_id")
    val unitOwnerId: String
)
