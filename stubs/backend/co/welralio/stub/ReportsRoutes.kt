// Reports of the stand-in backend: trips, stops, speeds and routing details are worked out from the positions the
// devices sent (seed.json "report_positions"), alerts are listed from the stored alerts ("report_alerts").
package co.welralio.stub

import com.google.gson.JsonArray
import com.google.gson.JsonObject

/** The stored positions of the user's devices (or of the one asked for) between the query's from/to, oldest first. */
private fun Backend.positions(req: Backend.Request, userId: Int): List<JsonObject> {
    val devices = items("devices").filter { it["user_id"].asInt == userId }.map { it["id"].asInt }.toSet()
    val only = req.query["device_id"]?.takeIf { it.isNotBlank() }
    val from = req.query["from"]?.takeIf { it.isNotBlank() }
    val to = req.query["to"]?.takeIf { it.isNotBlank() }
    return items("report_positions").filter {
        val at = it["fixed_at"].asString
        it["device_id"].asInt in devices && (only == null || it["device_id"].asString == only) &&
            (from == null || at >= from) && (to == null || at <= to)
    }.sortedWith(compareBy({ it["device_id"].asInt }, { it["fixed_at"].asString }))
}

private fun location(position: JsonObject) = JsonObject().apply {
    addProperty("latitude", position["latitude"].asDouble)
    addProperty("longitude", position["longitude"].asDouble)
}

/** Kilometres between two positions (haversine). */
private fun km(a: JsonObject, b: JsonObject): Double {
    val lat1 = Math.toRadians(a["latitude"].asDouble)
    val lat2 = Math.toRadians(b["latitude"].asDouble)
    val dLat = lat2 - lat1
    val dLng = Math.toRadians(b["longitude"].asDouble - a["longitude"].asDouble)
    val h = Math.sin(dLat / 2).let { it * it } + Math.cos(lat1) * Math.cos(lat2) * Math.sin(dLng / 2).let { it * it }
    return 6371.0 * 2 * Math.asin(Math.sqrt(h))
}

private fun minutes(from: String, to: String): Long {
    val format = java.text.SimpleDateFormat("yyyy-MM-dd HH:mm:ss")
    return (format.parse(to).time - format.parse(from).time) / 60000
}

/** Runs of consecutive positions of one device that are all moving ([moving]) or all standing. */
private fun runs(positions: List<JsonObject>, moving: Boolean): List<List<JsonObject>> {
    val runs = mutableListOf<MutableList<JsonObject>>()
    var last: JsonObject? = null
    for (p in positions) {
        val isMoving = p["speed"].asDouble > 0
        val continues = last != null && last["device_id"].asInt == p["device_id"].asInt && (last["speed"].asDouble > 0) == isMoving
        if (isMoving == moving) {
            if (continues) runs.last().add(p) else runs.add(mutableListOf(p))
        }
        last = p
    }
    return runs
}

private fun Backend.page(req: Backend.Request, all: List<JsonObject>, item: (JsonObject) -> JsonObject): Backend.Reply {
    val page = req.query["page"]?.toIntOrNull() ?: 1
    val perPage = req.query["per_page"]?.toIntOrNull() ?: 25
    return ok(JsonObject().apply {
        add("data", JsonArray().apply { all.drop((page - 1) * perPage).take(perPage).forEach { add(item(it)) } })
        addProperty("current_page", page)
        addProperty("per_page", perPage)
        addProperty("last_page", maxOf(1, (all.size + perPage - 1) / perPage))
        addProperty("total", all.size)
    })
}

internal fun Backend.reportsRoutes() {
    route("GET", "user/{id}/reports/trips") { req ->
        own(req) { user ->
            ok(JsonObject().apply {
                add("segments", JsonArray().apply {
                    runs(positions(req, user["id"].asInt), moving = true).forEach { run ->
                        add(JsonObject().apply {
                            addProperty("device_id", run.first()["device_id"].asInt)
                            addProperty("from", run.first()["fixed_at"].asString)
                            addProperty("to", run.last()["fixed_at"].asString)
                            addProperty("distance", run.zipWithNext().sumOf { (a, b) -> km(a, b) })
                            addProperty("duration", minutes(run.first()["fixed_at"].asString, run.last()["fixed_at"].asString))
                            add("coordinates", JsonArray().apply { run.forEach { p -> add(JsonObject().apply { add("location", location(p)) }) } })
                        })
                    }
                })
            })
        }
    }
    route("GET", "user/{id}/reports/stops") { req ->
        own(req) { user ->
            ok(JsonArray().apply {
                runs(positions(req, user["id"].asInt), moving = false).forEach { run ->
                    add(JsonObject().apply {
                        addProperty("device_id", run.first()["device_id"].asInt)
                        // the engine off is a park, on is a stop
                        val ignition = run.first()["attributes"]?.asJsonObject?.get("ignition")?.asBoolean == true
                        addProperty("type", if (ignition) "stop" else "park")
                        addProperty("from", run.first()["fixed_at"].asString)
                        addProperty("to", run.last()["fixed_at"].asString)
                        addProperty("duration", minutes(run.first()["fixed_at"].asString, run.last()["fixed_at"].asString))
                        add("location", location(run.first()))
                    })
                }
            })
        }
    }
    route("GET", "user/{id}/reports/speed") { req ->
        own(req) { user ->
            // without `to`, the day of `from`
            val day = req.query["from"]?.take(10)?.takeIf { req.query["to"].isNullOrBlank() }
            ok(JsonArray().apply {
                positions(req, user["id"].asInt).filter { day == null || it["fixed_at"].asString.startsWith(day) }.forEach { p ->
                    add(p.deepCopy().apply {
                        remove("device_id"); remove("latitude"); remove("longitude"); add("location", location(p))
                    })
                }
            })
        }
    }
    route("GET", "user/{id}/reports/routing") { req ->
        own(req) { user ->
            val type = req.query["type"]?.takeIf { it.isNotBlank() && it != "null" }
            var all = positions(req, user["id"].asInt).filter { type == null || it["type"].asString == type }
                .sortedBy { it["fixed_at"].asString }
            all = if (req.query["order_type"] == "asc") all else all.reversed()
            page(req, all) { p ->
                p.deepCopy().apply {
                    remove("latitude"); remove("longitude"); add("location", location(p))
                    val device = device(p["device_id"].asInt)!!
                    remove("device_id")
                    add("device", JsonObject().apply {
                        listOf("id", "name", "imei", "remarks").forEach { add(it, device[it]) }
                    })
                }
            }
        }
    }
    route("GET", "user/{id}/reports/alerts") { req ->
        own(req) { user ->
            val devices = items("devices").filter { it["user_id"].asInt == user["id"].asInt }.map { it["id"].asInt }.toSet()
            val q = { key: String -> req.query[key]?.takeIf { it.isNotBlank() } }
            val all = items("report_alerts").filter {
                val at = it["created_at"].asString
                it["device_id"].asInt in devices && (q("device_id") == null || it["device_id"].asString == q("device_id")) &&
                    (q("type") == null || it["type"].asString == q("type")) &&
                    (q("status") == null || it["status"].asString == q("status")) &&
                    (q("from") == null || at >= q("from")!!) && (q("to") == null || at <= q("to")!!)
            }.sortedByDescending { it["created_at"].asString }
            page(req, all) { a -> JsonObject().apply { listOf("id", "type", "created_at").forEach { add(it, a[it]) } } }
        }
    }
}
