package co.welralio.app.data.model.devices_command

import com.google.gson.annotations.SerializedName

/**
 * Body of `POST devices/{id}/command`.
 *
 * @property description the readable command text
 * @property command     what is sent to the device: the encoded packet, or the text itself when there is none
 * @property type        the command key (e.g. `sosSettings`)
 * @property needHashing true when [command] is a hex encoded packet
 */
data class CommandRequest(
    @SerializedName("description")
    val description: String,
    @SerializedName("command")
    val command: String,
    @SerializedName("type")
    val type: String,
    @SerializedName("need_hashing")
    val needHashing: Boolean
) {
    constructor(realText: String, hashText: String, needHashing: Boolean, commandId: String) : this(
        description = realText,
        command = hashText.ifEmpty { realText },
        type = commandId,
        needHashing = needHashing
    )
}
