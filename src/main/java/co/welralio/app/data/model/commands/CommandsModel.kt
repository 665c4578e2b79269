/*
 * Response wrapper pairing a numeric status with a result defaulting to an empty CommandsResult.
 */
package co.welralio.app.data.model.commands

import com.google.gson.annotations.SerializedName

data class CommandsModel(

    @field:SerializedName("status")
    var status: Int? = null,

    @field:SerializedName("result")
    var result: CommandsResult? = CommandsResult()
)
