// Stand-in endpoints of the operations screens: the wallet (history, transfer to a sub-user, charge by a payment
// link that stays unpaid), the history of the commands sent, the audits and the sessions. Records live in the
// store ("wallet", "commands", "audits", "sessions", "payments"). The sub-users to transfer to come from UsersRoutes.
package co.welralio.stub

import com.google.gson.JsonArray
import com.google.gson.JsonObject

/** One page (`page`, `per_page`) of [all], newest first, in the envelope the paged lists read. */
private fun Backend.pageOf(req: Backend.Request, all: List<JsonObject>): Backend.Reply {
    val page = req.query["page"]?.toIntOrNull() ?: 1
    val perPage = req.query["per_page"]?.toIntOrNull() ?: 25
    val sorted = all.sortedByDescending { it["created_at"]?.asString.orEmpty() }
    return ok(JsonObject().apply {
        add("data", JsonArray().apply { sorted.drop((page - 1) * perPage).take(perPage).forEach { add(it) } })
        addProperty("total", all.size)
    })
}

private fun text(item: JsonObject, key: String) = item[key]?.takeIf { it.isJsonPrimitive }?.asString

/** Whether [item] passes the `from`/`to` dates and each of [keys] (query name to field) that the request sets. */
private fun Backend.Request.picks(item: JsonObject, keys: Map<String, String>): Boolean {
    val created = text(item, "created_at").orEmpty()
    return (query["from"] == null || created >= query["from"]!!) && (query["to"] == null || created <= query["to"]!!) &&
        keys.all { (q, field) -> query[q] == null || text(item, field)?.contains(query[q]!!) == true }
}

private fun Backend.subUsers(userId: Int) =
    users().filter { it["parent"]?.takeIf { p -> p.isJsonObject }?.asJsonObject?.get("id")?.asInt == userId }

private fun Backend.walletRecord(userId: Int, type: String, amount: Int, from: String, to: String) =
    newItem("wallet", userId, JsonObject().apply {
        addProperty("type", type)
        addProperty("data_type", "transfer")
        addProperty("amount", if (type == "withdraw") -amount else amount)
        add("data", JsonObject().apply { addProperty("from", from); addProperty("to", to) })
    })

internal fun Backend.operationsRoutes() {
    route("GET", "user/{id}/wallet") { req ->
        own(req) { user ->
            pageOf(req, items("wallet").filter {
                it["user_id"].asInt == user["id"].asInt && req.picks(it, mapOf("type" to "type", "data_type" to "data_type"))
            })
        }
    }
    route("POST", "user/{id}/wallet/transfer") { req ->
        own(req) { user ->
            val amount = req.body["amount"]?.asString?.toIntOrNull() ?: 0
            val target = subUsers(user["id"].asInt).firstOrNull { it["id"].asString == req.body["user_id"]?.asString }
            when {
                target == null -> message(422, "No such sub-user.")
                amount <= 0 -> message(422, "The amount must be more than zero.")
                amount > user["balance"].asInt -> message(422, "The amount is more than the balance.")
                else -> {
                    user.addProperty("balance", user["balance"].asInt - amount)
                    target.addProperty("balance", target["balance"].asInt + amount)
                    val from = user["username"].asString
                    val to = target["username"].asString
                    walletRecord(user["id"].asInt, "withdraw", amount, from, to)
                    walletRecord(target["id"].asInt, "deposit", amount, from, to)
                    message(200, "The amount was transferred.")
                }
            }
        }
    }
    route("GET", "user/{id}/commands") { req ->
        own(req) { user ->
            val devices = items("devices").filter { it["user_id"].asInt == user["id"].asInt }.associateBy { it["id"].asInt }
            pageOf(req, items("commands").mapNotNull { command ->
                devices[command["device_id"]?.asInt]?.let { device ->
                    command.deepCopy().apply { addProperty("imei", device["imei"].asString) }
                }
            }.filter { req.picks(it, mapOf("query" to "imei", "type" to "type")) })
        }
    }
    route("GET", "user/{id}/audits") { req ->
        own(req) { user ->
            pageOf(req, items("audits").filter {
                it["user_id"].asInt == user["id"].asInt && req.picks(it, mapOf("type" to "type", "target" to "target"))
            })
        }
    }
    route("GET", "user/{id}/sessions") { req ->
        own(req) { user -> pageOf(req, items("sessions").filter { it["user_id"].asInt == user["id"].asInt && req.picks(it, emptyMap()) }) }
    }
    route("DELETE", "sessions/{id}") { req ->
        owned("sessions", req) { session ->
            list("sessions").remove(session)
            message(200, "The session was deleted.")
        }
    }
}
