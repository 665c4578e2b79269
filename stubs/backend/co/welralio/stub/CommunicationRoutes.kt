// Stand-in endpoints of the Messages and Notifications screens: the signed-in user's messages and alerts
// (seed.json "messages", "alerts"), paged and filtered by time range, read state, type and device, with their total
// and unread counts; marking some as read (PUT, body {"ids": [...]}) and deleting them (POST, the same body).
package co.welralio.stub

import com.google.gson.JsonArray
import com.google.gson.JsonObject

internal fun Backend.communicationRoutes() {
    fun ids(req: Backend.Request): Set<Int> = req.body.getAsJsonArray("ids")?.map { it.asInt }?.toSet() ?: emptySet()

    fun text(item: JsonObject, key: String) = item[key]?.takeIf { it.isJsonPrimitive }?.asString

    for ((path, name) in listOf("alerts" to "alerts", "messages" to "messages")) {
        route("GET", "user/{id}/$path") { req ->
            own(req) { user ->
                val q = req.query
                val mine = items(name).filter { it["user_id"].asInt == user["id"].asInt }
                    .filter { item -> q["from"]?.let { (text(item, "created_at") ?: "") >= it } ?: true }
                    .filter { item -> q["to"]?.let { (text(item, "created_at") ?: "") <= it } ?: true }
                    .filter { item -> q["type"]?.let { text(item, "type") == it } ?: true }
                    .filter { item -> q["device_id"]?.let { text(item, "device_id") == it } ?: true }
                    .filter { item ->
                        when (q["status"]) {
                            "read" -> text(item, "read_at") != null
                            "unread" -> text(item, "read_at") == null
                            else -> true
                        }
                    }
                    .sortedByDescending { text(it, "created_at") }
                val page = q["page"]?.toIntOrNull() ?: 1
                val perPage = q["per_page"]?.toIntOrNull() ?: 25
                ok(JsonObject().apply {
                    add("data", JsonArray().apply { mine.drop((page - 1) * perPage).take(perPage).forEach { add(it.deepCopy()) } })
                    addProperty("total", mine.size)
                    addProperty("unread", mine.count { text(it, "read_at") == null })
                })
            }
        }
        route("PUT", "user/{id}/$path") { req ->
            own(req) { user ->
                val chosen = ids(req)
                items(name).filter { it["user_id"].asInt == user["id"].asInt && it["id"].asInt in chosen && text(it, "read_at") == null }
                    .forEach { it.addProperty("read_at", now()) }
                message(200, "Marked as read.")
            }
        }
        route("POST", "user/{id}/$path") { req ->
            own(req) { user ->
                val chosen = ids(req)
                list(name).removeAll { it.asJsonObject.let { item -> item["user_id"].asInt == user["id"].asInt && item["id"].asInt in chosen } }
                message(200, "Deleted.")
            }
        }
    }
}
