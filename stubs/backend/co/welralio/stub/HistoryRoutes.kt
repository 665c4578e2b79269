// The History tab's endpoints: a device's route for a time range, worked out from the positions it reported
// (seed.json "positions"): its points, its stops and parks (standing still), its speed alerts, its trips (the
// moving stretches between stops) and their distance, and the route matched onto the roads (seed.json "roads").
package co.welralio.stub

import com.google.gson.JsonArray
import com.google.gson.JsonObject

/** Above this speed (km/h) a position raises a speed alert. */
private const val SPEED_LIMIT = 80.0

/** `yyyy-MM-dd HH:mm[:ss]` as sent back, or a Persian (Jalali) `yyyy/M/d H:m` as the app's pickers give it. */
private fun parseTime(text: String?): String? {
    val parts = text?.trim()?.split(Regex("\\s+"))?.takeIf { it.isNotEmpty() && it[0].isNotEmpty() } ?: return null
    val date = parts[0].split('-', '/').mapNotNull { it.toIntOrNull() }.takeIf { it.size == 3 } ?: return null
    val time = (parts.getOrNull(1) ?: "00:00").split(':').map { it.toIntOrNull() ?: return null }
    val (y, m, d) = if (date[0] < 1700) jalaliToGregorian(date[0], date[1], date[2]) else date
    return "%04d-%02d-%02d %02d:%02d:%02d".format(y, m, d, time.getOrElse(0) { 0 }, time.getOrElse(1) { 0 }, time.getOrElse(2) { 0 })
}

/** The Gregorian date of a Jalali one (the arithmetic of the Jalali calendar's 33-year cycles). */
private fun jalaliToGregorian(jy0: Int, jm: Int, jd: Int): List<Int> {
    val jy = jy0 + 1595
    var days = -355668 + 365 * jy + (jy / 33) * 8 + ((jy % 33) + 3) / 4 + jd + if (jm < 7) (jm - 1) * 31 else (jm - 7) * 30 + 186
    var gy = 400 * (days / 146097)
    days %= 146097
    if (days > 36524) {
        gy += 100 * (--days / 36524)
        days %= 36524
        if (days >= 365) days++
    }
    gy += 4 * (days / 1461)
    days %= 1461
    if (days > 365) {
        gy += (days - 1) / 365
        days = (days - 1) % 365
    }
    var gd = days + 1
    val leap = (gy % 4 == 0 && gy % 100 != 0) || gy % 400 == 0
    val months = intArrayOf(0, 31, if (leap) 29 else 28, 31, 30, 31, 30, 31, 31, 30, 31, 30, 31)
    var gm = 1
    while (gm <= 12 && gd > months[gm]) gd -= months[gm++]
    return listOf(gy, gm, gd)
}

private fun seconds(time: String) = java.time.LocalDateTime.parse(time.replace(' ', 'T')).toEpochSecond(java.time.ZoneOffset.UTC)

private fun location(lat: Double, lng: Double) = JsonObject().apply { addProperty("latitude", lat); addProperty("longitude", lng) }

private fun JsonObject.lat() = this["latitude"].asDouble
private fun JsonObject.lng() = this["longitude"].asDouble

/** Kilometres between two positions (haversine). */
private fun km(a: JsonObject, b: JsonObject): Double {
    val dLat = Math.toRadians(b.lat() - a.lat())
    val dLng = Math.toRadians(b.lng() - a.lng())
    val h = Math.sin(dLat / 2).let { it * it } +
        Math.cos(Math.toRadians(a.lat())) * Math.cos(Math.toRadians(b.lat())) * Math.sin(dLng / 2).let { it * it }
    return 6371.0 * 2 * Math.asin(Math.sqrt(h))
}

/** The positions a device reported in the range of the request's `from` and `to`, oldest first, or a reply. */
private fun Backend.positions(device: JsonObject, req: Backend.Request): Pair<List<JsonObject>?, Backend.Reply?> {
    val from = parseTime(req.query["from"])
    val to = parseTime(req.query["to"])
    if (from == null || to == null) return null to message(422, "The from and to dates are required.")
    if (from > to) return null to message(422, "The from date must be before the to date.")
    return items("positions").filter { it["device_id"].asInt == device["id"].asInt && it["fixed_at"].asString in from..to }
        .sortedBy { it["fixed_at"].asString } to null
}

/** The moving stretches: runs of positions with speed, each with the standing position before it when there is one. */
private fun trips(points: List<JsonObject>): List<List<JsonObject>> {
    val trips = mutableListOf<MutableList<JsonObject>>()
    points.forEachIndexed { i, point ->
        if (point["speed"].asDouble > 0) {
            if (i == 0 || points[i - 1]["speed"].asDouble <= 0) trips += mutableListOf<JsonObject>().apply { if (i > 0) add(points[i - 1]) }
            trips.last() += point
        }
    }
    return trips
}

internal fun Backend.historyRoutes() {
    route("GET", "devices/{id}/history") { req ->
        owned("devices", req) { device ->
            val (points, error) = positions(device, req)
            error ?: ok(JsonObject().apply {
                add("coordinates", JsonArray().apply {
                    points!!.forEach { p ->
                        add(JsonObject().apply {
                            addProperty("id", p["id"].asInt)
                            addProperty("speed", p["speed"].asDouble)
                            addProperty("course", p["course"].asDouble)
                            addProperty("altitude", p["altitude"].asString)
                            add("location", location(p.lat(), p.lng()))
                            add("attributes", JsonObject().apply { addProperty("ignition", p["ignition"].asBoolean) })
                            addProperty("fixed_at", p["fixed_at"].asString)
                            addProperty("created_at", p["fixed_at"].asString)
                        })
                    }
                })
                // standing still: a run of positions without speed, until the device moves on (or the range ends)
                add("stops", JsonArray().apply {
                    var start = -1
                    points!!.forEachIndexed { i, p ->
                        val still = p["speed"].asDouble <= 0
                        if (still && start < 0) start = i
                        if (start >= 0 && (!still || i == points.size - 1)) {
                            val first = points[start]
                            val end = p
                            if (end !== first) add(JsonObject().apply {
                                addProperty("type", if (first["ignition"].asBoolean) "stop" else "park")
                                addProperty("from", first["fixed_at"].asString)
                                addProperty("to", end["fixed_at"].asString)
                                addProperty("duration", seconds(end["fixed_at"].asString) - seconds(first["fixed_at"].asString))
                                add("location", location(first.lat(), first.lng()))
                            })
                            start = -1
                        }
                    }
                })
                add("alerts", JsonArray().apply {
                    points!!.filter { it["speed"].asDouble > SPEED_LIMIT }.forEach { p ->
                        add(JsonObject().apply {
                            addProperty("type", "speed")
                            add("location", location(p.lat(), p.lng()))
                            addProperty("updated_at", p["fixed_at"].asString)
                        })
                    }
                })
                val trips = trips(points!!)
                add("trips", JsonObject().apply {
                    addProperty("distance", trips.sumOf { t -> t.zipWithNext { a, b -> km(a, b) }.sum() })
                    add("segments", JsonArray().apply {
                        trips.forEach { t ->
                            add(JsonObject().apply {
                                addProperty("from", t.first()["fixed_at"].asString)
                                addProperty("to", t.last()["fixed_at"].asString)
                                addProperty("distance", t.zipWithNext { a, b -> km(a, b) }.sum())
                                add("location", JsonObject().apply {
                                    add("from", location(t.first().lat(), t.first().lng()))
                                    add("to", location(t.last().lat(), t.last().lng()))
                                })
                            })
                        }
                    })
                })
            })
        }
    }
    // each trip's positions moved onto the nearest point of the nearest road
    route("GET", "devices/{id}/history/map_matching") { req ->
        owned("devices", req) { device ->
            val (points, error) = positions(device, req)
            val roads = items("roads").map { road -> road.getAsJsonArray("points").map { it.asJsonObject } }
            fun snap(p: JsonObject): JsonObject = roads.flatMap { it.zipWithNext() }.map { (a, b) ->
                val dx = b.lng() - a.lng()
                val dy = b.lat() - a.lat()
                val t = (((p.lng() - a.lng()) * dx + (p.lat() - a.lat()) * dy) / (dx * dx + dy * dy)).coerceIn(0.0, 1.0)
                location(a.lat() + t * dy, a.lng() + t * dx)
            }.minByOrNull { km(it, p) } ?: location(p.lat(), p.lng())
            error ?: ok(JsonArray().apply {
                trips(points!!).forEach { t -> add(JsonArray().apply { t.forEach { add(snap(it)) } }) }
            })
        }
    }
}
