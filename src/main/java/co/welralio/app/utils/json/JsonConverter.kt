package co.welralio.app.utils.json

import co.welralio.app.data.model.ResponseMessage
import co.welralio.app.data.model.devices.DevicesData
import co.welralio.app.data.model.profile.ProfileResult
import com.google.gson.Gson
import com.google.gson.JsonElement
import com.google.gson.JsonObject

/**
 * Gson conversions shared by the screens: error bodies to [ResponseMessage], models to JSON for intent extras and back.
 */
object JsonConverter {
    private val gson = Gson()

    /** An error body of the API; null when it is no JSON message (e.g. an HTML error page). */
    fun jsonStringConvertToResponseMessage(json: String): ResponseMessage? =
        try {
            gson.fromJson(json, ResponseMessage::class.java)
        } catch (e: Exception) {
            null
        }

    fun jsonStringConvertToProfileResult(json: String): ProfileResult? = gson.fromJson(json, ProfileResult::class.java)

    fun jsonStringConvertToDevicesData(json: String): DevicesData? = gson.fromJson(json, DevicesData::class.java)

    fun toJson(model: Any): String = gson.toJson(model)

    fun objToJson(model: Any): JsonElement = gson.toJsonTree(model)

    fun convertToJsonDynamic(model: Any): String = gson.toJson(model)

    fun javaModelToJsonString(model: Any): String = gson.toJson(model)

    /** `{"<key>": [1, 2, ...]}`, the body of the bulk calls on messages and notifications. */
    fun intListConvertToJsonStringWithPropertyKey(list: List<Int>, key: String): String =
        JsonObject().apply { add(key, gson.toJsonTree(list)) }.toString()
}
