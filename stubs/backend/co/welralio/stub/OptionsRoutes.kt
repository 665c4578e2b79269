// Stand-in endpoints of a device's options (1): editing a device, moving it to a sub-user or another group, and
// topping the wallet up. A top-up is a payment started in the store ("payments") with a payment link; none is paid.
package co.welralio.stub

import com.google.gson.JsonArray
import com.google.gson.JsonObject

internal fun Backend.optionsRoutes() {
    fun subUsers(user: JsonObject) = users().filter { it["parent"]?.takeIf { p -> p.isJsonObject }?.asJsonObject?.get("id")?.asInt == user["id"].asInt }

    route("PUT", "devices/{id}") { req ->
        owned("devices", req) { device ->
            if (req.body["name"]?.asString.isNullOrBlank()) message(422, "The name is required.") else {
                listOf("name", "icon", "imei", "serial", "mobile", "remarks").forEach { key -> req.body[key]?.let { device.add(key, it) } }
                device.addProperty("updated_at", now())
                message(200, "The device was saved.")
            }
        }
    }
    route("GET", "user/{id}/sub_users") { req ->
        own(req) { user ->
            ok(JsonArray().apply {
                subUsers(user).forEach { sub ->
                    add(JsonObject().apply { add("id", sub["id"]); add("role", sub["role"]); add("username", sub["username"]) })
                }
            })
        }
    }
    route("PUT", "devices/{id}/move") { req ->
        owned("devices", req) { device ->
            val owner = user(device["user_id"].asInt)!!
            val target = subUsers(owner).firstOrNull { it["id"].asString == req.body["user_id"]?.asString }
            if (target == null) message(422, "No such sub-user.") else {
                // the device goes to the default group of its new owner, without the old owner's geofences
                device.addProperty("user_id", target["id"].asInt)
                groups(target["id"].asInt).firstOrNull { it["default"].asBoolean }?.let { device.addProperty("group_id", it["id"].asInt) }
                device.add("geofences", JsonArray())
                device.addProperty("updated_at", now())
                message(200, "The device was moved.")
            }
        }
    }
    route("GET", "user/{id}/groups") { req ->
        own(req) { user -> ok(JsonArray().apply { groups(user["id"].asInt).forEach { add(it) } }) }
    }
    route("PUT", "devices/{id}/group") { req ->
        owned("devices", req) { device ->
            val group = groups(device["user_id"].asInt).firstOrNull { it["id"].asString == req.body["group_id"]?.asString }
            if (group == null) message(422, "No such group.") else {
                device.addProperty("group_id", group["id"].asInt)
                device.addProperty("updated_at", now())
                message(200, "The group of the device was changed.")
            }
        }
    }
    route("POST", "user/{id}/payments") { req ->
        own(req) { user ->
            val amount = req.body["amount"]?.asString?.toLongOrNull() ?: 0
            if (amount <= 0) message(422, "The amount must be more than zero.") else {
                val payment = newItem("payments", user["id"].asInt, JsonObject().apply {
                    addProperty("amount", amount)
                    addProperty("paid", false)
                })
                ok(JsonObject().apply { addProperty("url", "https://pay.example/wallet/${payment["id"].asInt}") })
            }
        }
    }
}
