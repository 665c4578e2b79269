// Stand-in endpoints of a device's options: location share links (and their SMS), reminders, commands to the
// tracker and the default configuration groups. Share links, reminders, the SMS sent and the commands sent are
// kept in the store ("share_locations", "reminders", "share_sms", "commands"); nothing leaves the machine.
package co.welralio.stub

import com.google.gson.JsonArray
import com.google.gson.JsonObject
import java.util.UUID

/** One page (`page`, `per_page`) of [all] in the envelope the paged lists read. */
private fun Backend.page(req: Backend.Request, all: List<JsonObject>): Backend.Reply {
    val page = req.query["page"]?.toIntOrNull() ?: 1
    val perPage = req.query["per_page"]?.toIntOrNull() ?: 25
    return ok(JsonObject().apply {
        add("data", JsonArray().apply { all.drop((page - 1) * perPage).take(perPage).forEach { add(it) } })
        addProperty("total", all.size)
    })
}

private fun JsonObject.text(key: String): String? = get(key)?.takeIf { it.isJsonPrimitive }?.asString

internal fun Backend.optionsCommandsRoutes() {
    fun shares(device: JsonObject) = items("share_locations").filter { it["device_id"].asInt == device["id"].asInt }
    fun share(device: JsonObject, token: String) = shares(device).firstOrNull { it["link"].asString == token }
    fun reminders(device: JsonObject) = items("reminders").filter { it["device_id"].asInt == device["id"].asInt }
    fun reminder(device: JsonObject, id: String) = reminders(device).firstOrNull { it["id"].asString == id }

    route("GET", "devices/{id}/share_locations") { req -> owned("devices", req) { page(req, shares(it).reversed()) } }
    route("POST", "devices/{id}/share_locations") { req ->
        owned("devices", req) { device ->
            val name = req.body.text("name").orEmpty()
            val until = req.body.text("date_time").orEmpty()
            if (name.isBlank() || until.isBlank()) message(422, "The name and the expiry are required.") else {
                val token = UUID.randomUUID().toString().replace("-", "")
                newItem("share_locations", device["user_id"].asInt, JsonObject().apply {
                    addProperty("device_id", device["id"].asInt)
                    addProperty("name", name)
                    addProperty("link", token)
                    addProperty("url", "${url}share_locations/$token")
                    addProperty("expires_at", until)
                })
                message(200, "The share link was made.")
            }
        }
    }
    route("PUT", "devices/{id}/share_locations/{token}") { req ->
        owned("devices", req) { device ->
            val item = share(device, req.path[3])
            val name = req.body.text("name").orEmpty()
            when {
                item == null -> message(404, "No such share link.")
                name.isBlank() -> message(422, "The name is required.")
                else -> {
                    item.addProperty("name", name)
                    req.body.text("date_time")?.takeIf { it.isNotBlank() }?.let { item.addProperty("expires_at", it) }
                    item.addProperty("updated_at", now())
                    message(200, "The share link was changed.")
                }
            }
        }
    }
    route("DELETE", "devices/{id}/share_locations/{token}") { req ->
        owned("devices", req) { device ->
            val item = share(device, req.path[3]) ?: return@owned message(404, "No such share link.")
            list("share_locations").remove(item)
            message(200, "The share link was deleted.")
        }
    }
    route("POST", "devices/{id}/share_locations/{token}/sms") { req ->
        owned("devices", req) { device ->
            val item = share(device, req.path[3])
            val mobile = req.body.text("mobile").orEmpty()
            when {
                item == null -> message(404, "No such share link.")
                !mobile.matches(Regex("09\\d{9}")) -> message(422, "The mobile number is not valid.")
                else -> {
                    list("share_sms").add(JsonObject().apply {
                        addProperty("mobile", mobile)
                        addProperty("text", item["url"].asString)
                        addProperty("sent_at", now())
                    })
                    message(200, "The link was sent by SMS.")
                }
            }
        }
    }

    route("GET", "devices/{id}/reminders") { req -> owned("devices", req) { page(req, reminders(it).reversed()) } }
    /** Checks a reminder's body and copies it into [item]; the error, or null. */
    fun fill(item: JsonObject, body: JsonObject): String? {
        val type = body.text("type")
        return when {
            body.text("name").isNullOrBlank() -> "The name is required."
            type == "distance" && body.text("distance")?.toIntOrNull() == null -> "The distance is required."
            type == "date" && body.text("event_time").isNullOrBlank() -> "The date is required."
            type != "distance" && type != "date" -> "The type must be distance or date."
            else -> {
                item.addProperty("name", body.text("name"))
                item.addProperty("description", body.text("description").orEmpty())
                item.addProperty("type", type)
                item.addProperty("distance", if (type == "distance") body.text("distance")!!.toInt() else null)
                item.addProperty("event_time", if (type == "date") body.text("event_time") else null)
                item.addProperty("is_remind_me", 0)
                item.addProperty("is_seen", 0)
                null
            }
        }
    }
    route("POST", "devices/{id}/reminders") { req ->
        owned("devices", req) { device ->
            val item = JsonObject().apply { addProperty("device_id", device["id"].asInt) }
            fill(item, req.body)?.let { message(422, it) } ?: run {
                newItem("reminders", device["user_id"].asInt, item)
                message(200, "The reminder was added.")
            }
        }
    }
    route("PUT", "devices/{id}/reminders/{id_reminder}") { req ->
        owned("devices", req) { device ->
            val item = reminder(device, req.path[3]) ?: return@owned message(404, "No such reminder.")
            fill(item, req.body)?.let { message(422, it) } ?: run {
                item.addProperty("updated_at", now())
                message(200, "The reminder was changed.")
            }
        }
    }
    route("DELETE", "devices/{id}/reminders/{id_reminder}") { req ->
        owned("devices", req) { device ->
            val item = reminder(device, req.path[3]) ?: return@owned message(404, "No such reminder.")
            list("reminders").remove(item)
            message(200, "The reminder was deleted.")
        }
    }

    /** Stores a command for the tracker of [device] (the server would send it on). */
    fun command(device: JsonObject, description: String, command: String, type: String, hashed: Boolean) =
        list("commands").add(JsonObject().apply {
            addProperty("device_id", device["id"].asInt)
            addProperty("description", description)
            addProperty("command", command)
            addProperty("type", type)
            addProperty("need_hashing", hashed)
            addProperty("created_at", now())
        })
    route("POST", "devices/{id}/command") { req ->
        owned("devices", req) { device ->
            val text = req.body.text("command").orEmpty()
            if (text.isBlank()) message(422, "The command is empty.") else {
                command(device, req.body.text("description").orEmpty(), text, req.body.text("type").orEmpty(),
                    req.body["need_hashing"]?.asBoolean ?: false)
                message(200, "The command was sent to the device.")
            }
        }
    }
    route("GET", "devices/{id}/configuration_groups") { req -> owned("devices", req) { page(req, items("configuration_groups")) } }
    route("POST", "devices/{id}/configuration_groups") { req ->
        owned("devices", req) { device ->
            items("configuration_groups").forEach { group ->
                group.getAsJsonArray("configurations").map { it.asJsonObject }.forEach {
                    command(device, it["name"].asString, it["command"].asString, "configuration", false)
                }
            }
            message(200, "The default configuration was sent to the device.")
        }
    }
}
