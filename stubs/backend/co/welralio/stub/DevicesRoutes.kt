// Stand-in endpoints of the Devices tab: the paged, searched and filtered device list, adding and deleting devices.
// (The sub-users a device can be added for and the fuel commands use the options' routes: OptionsRoutes,
// OptionsCommandsRoutes.)
package co.welralio.stub

import com.google.gson.JsonArray
import com.google.gson.JsonObject

/** The user [id] when the signed-in user is that user or its parent, else null. */
private fun Backend.selfOrSubUser(req: Backend.Request, id: Int): JsonObject? = user(id)?.takeIf {
    it["id"].asInt == req.userId || it["parent"]?.takeIf { p -> p.isJsonObject }?.asJsonObject?.get("id")?.asInt == req.userId
}

private fun Backend.subUsers(userId: Int) =
    users().filter { it["parent"]?.takeIf { p -> p.isJsonObject }?.asJsonObject?.get("id")?.asInt == userId }

private fun JsonObject.text(key: String): String? = this[key]?.takeIf { it.isJsonPrimitive }?.asString

/** [device] as the server lists it: with its group {id, name} and its owner {id, name}. */
internal fun Backend.listed(device: JsonObject): JsonObject = device.deepCopy().apply {
    items("groups").firstOrNull { it["id"].asInt == device["group_id"].asInt }?.let { group ->
        add("group", JsonObject().apply { add("id", group["id"]); add("name", group["name"]) })
    }
    user(device["user_id"].asInt)?.let { owner -> add("user", JsonObject().apply { add("id", owner["id"]); add("name", owner["username"]) }) }
}

internal fun Backend.devicesRoutes() {
    route("GET", "user/{id}/devices") { req ->
        own(req) { user ->
            fun param(name: String) = req.query[name]?.takeIf { it.isNotBlank() }
            val owners = listOf(user["id"].asInt) + if (param("include") == "1") subUsers(user["id"].asInt).map { it["id"].asInt } else emptyList()
            val today = now()
            val query = param("query")?.lowercase()
            val found = items("devices").filter { device ->
                val expiration = device.text("expiration")
                val dated = param("date_type")?.let { device.text(it) }
                device["user_id"].asInt in owners &&
                    (query == null || listOf("name", "imei", "mobile").any { device.text(it)?.lowercase()?.contains(query) == true }) &&
                    (param("device_type_name") == null || device.getAsJsonObject("device_type")?.text("name") == param("device_type_name")) &&
                    (param("icon") == null || device.text("icon") == param("icon")) &&
                    when (param("activation_type")) {
                        "activated" -> device.text("activated_at") != null
                        "inactivated" -> device.text("activated_at") == null
                        else -> true
                    } &&
                    when (param("expiration_type")) {
                        "expired" -> expiration != null && expiration < today
                        "not_expired" -> expiration == null || expiration >= today
                        else -> true
                    } &&
                    (param("date_type") == null || (dated != null && dated >= (param("from") ?: "") && dated <= (param("to") ?: "9999")))
            }
            val page = req.query["page"]?.toIntOrNull() ?: 1
            val perPage = req.query["per_page"]?.toIntOrNull() ?: 25
            ok(JsonObject().apply {
                add("data", JsonArray().apply {
                    found.drop((page - 1) * perPage).take(perPage).forEach { device ->
                        add(listed(device).apply {
                            // the alerts of a device are its owner's notification settings
                            add("notification_settings", user(device["user_id"].asInt)?.get("notification_settings") ?: JsonObject())
                        })
                    }
                })
                addProperty("total", found.size)
            })
        }
    }
    route("POST", "user/{id}/devices") { req ->
        val owner = selfOrSubUser(req, req.path[1].toIntOrNull() ?: -1)
        val type = items("device_types").firstOrNull { it["name"].asString == req.body.text("device_type_name") }
        val imei = req.body.text("imei").orEmpty()
        when {
            owner == null -> message(403, "Access denied.")
            listOf("name", "imei", "mobile").any { req.body.text(it).isNullOrBlank() } -> message(422, "The name, IMEI and mobile number are required.")
            type == null -> message(422, "No such device type.")
            type["serial"]?.asBoolean == true && req.body.text("serial").isNullOrBlank() -> message(422, "The serial is required for this device type.")
            items("devices").any { it.text("imei") == imei } -> message(422, "A device with this IMEI exists.")
            else -> {
                val group = groups(owner["id"].asInt).firstOrNull { it["default"].asBoolean }
                newItem("devices", owner["id"].asInt, JsonObject().apply {
                    addProperty("group_id", group?.get("id")?.asInt ?: 0)
                    listOf("name", "icon", "imei", "mobile", "remarks", "serial").forEach { addProperty(it, req.body.text(it)) }
                    add("expiration", null)
                    add("activated_at", null)
                    add("expired_at", null)
                    add("device_type", type.deepCopy().apply { remove("service_types") })
                    add("service_type", JsonObject().apply { addProperty("name", req.body.text("service_type_name")) })
                    add("geofences", JsonArray())
                })
                message(200, "The device was added.")
            }
        }
    }
    route("DELETE", "devices/{id}") { req ->
        owned("devices", req) { device ->
            list("devices").remove(device)
            message(200, "The device was deleted.")
        }
    }
}
