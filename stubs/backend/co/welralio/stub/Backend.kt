// Stand-in for the app's backend server (a fleet-tracking server that also commands the trackers), which can't
// be had here. It serves the REST paths the app calls on 127.0.0.1, keeps its data in memory, seeded from
// seed.json, and does the work of each call: it checks passwords and tokens, stores what is posted, lists what is
// stored. Commands to trackers are stored, not sent. Started by the tests and by the README's start command.
package co.welralio.stub

import com.google.gson.Gson
import com.google.gson.JsonElement
import com.google.gson.JsonObject
import com.google.gson.JsonParser
import com.sun.net.httpserver.HttpExchange
import com.sun.net.httpserver.HttpServer
import java.net.InetSocketAddress
import java.net.URLDecoder
import java.util.UUID

class Backend private constructor(private val server: HttpServer, val store: JsonObject) {

    /** The URL to give the app as `app.api.url`. */
    val url: String get() = "http://127.0.0.1:${server.address.port}/api/"

    class Request(
        val method: String,
        val path: List<String>,
        val query: Map<String, String>,
        val body: JsonObject,
        val userId: Int?,
        /** The bytes of the body as sent (a multipart upload), and the session's token. */
        val raw: ByteArray = ByteArray(0),
        val token: String? = null
    )

    class Reply(val status: Int, val body: JsonElement)

    private class Route(val method: String, val pattern: Regex, val open: Boolean, val handler: Backend.(Request) -> Reply)

    private val routes = mutableListOf<Route>()
    private val gson = Gson()

    /** Tokens handed out by `auth/login`: token -> user id. */
    private val tokens = mutableMapOf<String, Int>()

    /** The SMS codes sent: mobile number -> code. Only a test reads them ([smsCode]), as a person reads the SMS. */
    private val smsCodes = mutableMapOf<String, String>()

    /** The last SMS code sent to [mobile]. */
    fun smsCode(mobile: String): String? = smsCodes[mobile]

    /** A new session of the user whose password this is: `<token id>|<token>`, or null. */
    fun login(username: String?, password: String?): String? {
        val user = users().firstOrNull { it["username"].asString == username && it["password"].asString == password } ?: return null
        val token = UUID.randomUUID().toString()
        tokens[token] = user["id"].asInt
        return "${tokens.size}|$token"
    }

    /** Ends every session, as the server does when a token expires. */
    fun revokeTokens() = tokens.clear()

    internal fun sendCode(mobile: String) {
        smsCodes[mobile] = (100000 + java.util.Random().nextInt(900000)).toString()
    }

    internal fun route(method: String, path: String, open: Boolean = false, handler: Backend.(Request) -> Reply) {
        routes += Route(method, Regex(path.replace(Regex("\\{[a-z_]+}"), "([^/]+)")), open, handler)
    }

    fun stop() = server.stop(0)

    // region data
    fun users(): List<JsonObject> = store.getAsJsonArray("users").map { it.asJsonObject }

    fun user(id: Int): JsonObject? = users().firstOrNull { it["id"].asInt == id }

    /** The profile the app sees: the stored user without its password, with its unread messages and alerts counted. */
    internal fun profile(user: JsonObject) = user.deepCopy().apply {
        remove("password")
        for (name in listOf("messages", "alerts")) {
            addProperty(name, items(name).count { it["user_id"].asInt == user["id"].asInt && it["read_at"]?.isJsonPrimitive != true })
        }
    }
    // endregion

    /** Runs [action] on the user of a `user/{id}/...` path when it is the signed-in user. */
    internal fun own(req: Request, action: (JsonObject) -> Reply): Reply {
        val user = user(req.path[1].toInt())
        return if (user == null || user["id"].asInt != req.userId) message(403, "Access denied.") else action(user)
    }

    internal fun ok(result: JsonElement) = Reply(200, JsonObject().apply { addProperty("status", 200); add("result", result) })

    internal fun message(status: Int, text: String) =
        Reply(status, JsonObject().apply { addProperty("message", text); addProperty("status", status) })

    init {
        route("GET", "application/update", open = true) {
            ok(store.getAsJsonObject("application"))
        }
        route("POST", "auth/login", open = true) { req ->
            val token = login(req.body["username"]?.asString, req.body["password"]?.asString)
            if (token == null) {
                message(422, "The username or password is incorrect.")
            } else {
                ok(JsonObject().apply {
                    addProperty("token", token)
                    add("user", JsonObject().apply { addProperty("id", tokens[token.substringAfter('|')]) })
                })
            }
        }
        route("POST", "auth/forgot/code", open = true) { req ->
            val mobile = req.body["mobile"]?.asString
            if (users().none { it["mobile"]?.takeIf { m -> m.isJsonPrimitive }?.asString == mobile }) {
                message(422, "No account has this mobile number.")
            } else {
                sendCode(mobile!!)
                message(200, "The code was sent by SMS.")
            }
        }
        route("POST", "auth/forgot", open = true) { req ->
            val mobile = req.body["mobile"]?.asString.orEmpty()
            val user = users().firstOrNull { it["mobile"]?.takeIf { m -> m.isJsonPrimitive }?.asString == mobile }
            when {
                user == null || smsCodes[mobile] == null || smsCodes[mobile] != req.body["sms_code"]?.asString ->
                    message(422, "The code is not valid.")
                req.body["password"]?.asString != req.body["password_confirmation"]?.asString ->
                    message(422, "The passwords do not match.")
                else -> {
                    smsCodes.remove(mobile)
                    user.addProperty("password", req.body["password"].asString)
                    message(200, "The password was changed.")
                }
            }
        }
        route("GET", "user/{id}") { req -> ownOrBelow(req) { ok(profile(it)) } }
        route("PUT", "user/{id}/fcm") { req ->
            own(req) { user ->
                user.addProperty("fcm_token", req.body["fcm_token"].asString)
                message(200, "The token was saved.")
            }
        }
        route("PUT", "user/{id}/password") { req ->
            own(req) { user ->
                when {
                    user["password"].asString != req.body["old_password"]?.asString -> message(422, "The current password is not correct.")
                    req.body["password"]?.asString != req.body["password_confirmation"]?.asString -> message(422, "The passwords do not match.")
                    else -> {
                        user.addProperty("password", req.body["password"].asString)
                        user.addProperty("must_change_password", false)
                        message(200, "The password was changed.")
                    }
                }
            }
        }
        route("POST", "user/{id}/mobile/code") { req ->
            own(req) {
                sendCode(req.body["mobile"].asString)
                message(200, "The code was sent by SMS.")
            }
        }
        route("PUT", "user/{id}/mobile") { req ->
            own(req) { user ->
                val mobile = req.body["mobile"]?.asString.orEmpty()
                if (smsCodes[mobile] == null || smsCodes[mobile] != req.body["code"]?.asString) {
                    message(422, "The code is not valid.")
                } else {
                    smsCodes.remove(mobile)
                    user.addProperty("mobile", mobile)
                    message(200, "The mobile number was registered.")
                }
            }
        }
    }

    // region monitor: devices, groups, geofences, renewal
    internal fun list(name: String): com.google.gson.JsonArray =
        store.getAsJsonArray(name) ?: com.google.gson.JsonArray().also { store.add(name, it) }

    internal fun items(name: String): List<JsonObject> = list(name).map { it.asJsonObject }

    internal fun nextId(name: String): Int = (items(name).maxOfOrNull { it["id"].asInt } ?: 0) + 1

    fun device(id: Int): JsonObject? = items("devices").firstOrNull { it["id"].asInt == id }

    fun groups(userId: Int): List<JsonObject> = items("groups").filter { it["user_id"].asInt == userId }

    fun geofences(userId: Int): List<JsonObject> = items("geofences").filter { it["user_id"].asInt == userId }

    /** The payments started (a payment link handed out); none of them is paid. */
    fun payments(): List<JsonObject> = items("payments")

    internal fun now() = java.text.SimpleDateFormat("yyyy-MM-dd HH:mm:ss").format(java.util.Date())

    /** Runs [action] on the stored item of a `<name>/{id}` path when it belongs to the signed-in user. */
    internal fun owned(name: String, req: Request, action: (JsonObject) -> Reply): Reply {
        val item = items(name).firstOrNull { it["id"].asString == req.path[1] } ?: return message(404, "Not found.")
        return if (item["user_id"].asInt != req.userId) message(403, "Access denied.") else action(item)
    }

    internal fun newItem(name: String, userId: Int, fields: JsonObject): JsonObject = fields.apply {
        addProperty("id", nextId(name))
        addProperty("user_id", userId)
        addProperty("created_at", now())
        addProperty("updated_at", now())
        list(name).add(this)
    }

    init {
        route("GET", "user/{id}/devices/list") { req ->
            own(req) { user ->
                val only = req.query["device_id"]
                ok(com.google.gson.JsonArray().apply {
                    groups(user["id"].asInt).forEach { group ->
                        val devices = items("devices").filter {
                            it["group_id"].asInt == group["id"].asInt && (only == null || it["id"].asString == only)
                        }
                        if (only == null || devices.isNotEmpty()) add(group.deepCopy().apply {
                            add("devices", com.google.gson.JsonArray().apply { devices.forEach { add(listed(it).apply { remove("geofences") }) } })
                        })
                    }
                })
            }
        }
        route("GET", "map/reverse_geocoding") { req ->
            val lat = req.query["latitude"]?.toDoubleOrNull()
            val lng = req.query["longitude"]?.toDoubleOrNull()
            if (lat == null || lng == null) {
                message(422, "The latitude and longitude are required.")
            } else {
                val place = items("places").minByOrNull {
                    Math.hypot(it["latitude"].asDouble - lat, it["longitude"].asDouble - lng)
                }
                ok(JsonObject().apply { addProperty("address", place?.get("address")?.asString ?: "%.6f, %.6f".format(lat, lng)) })
            }
        }
        route("POST", "user/{id}/groups") { req ->
            own(req) { user ->
                val name = req.body["name"]?.asString.orEmpty()
                if (name.isBlank()) message(422, "The name is required.") else {
                    newItem("groups", user["id"].asInt, JsonObject().apply { addProperty("name", name); addProperty("default", false) })
                    message(200, "The group was added.")
                }
            }
        }
        route("PUT", "groups/{id}") { req ->
            owned("groups", req) { group ->
                val name = req.body["name"]?.asString.orEmpty()
                if (name.isBlank()) message(422, "The name is required.") else {
                    group.addProperty("name", name)
                    group.addProperty("updated_at", now())
                    message(200, "The group was renamed.")
                }
            }
        }
        route("DELETE", "groups/{id}") { req ->
            owned("groups", req) { group ->
                if (group["default"].asBoolean) message(422, "The default group can not be deleted.") else {
                    // its devices go back to the user's default group
                    val default = groups(group["user_id"].asInt).first { it["default"].asBoolean }
                    items("devices").filter { it["group_id"].asInt == group["id"].asInt }
                        .forEach { it.addProperty("group_id", default["id"].asInt) }
                    list("groups").remove(group)
                    message(200, "The group was deleted.")
                }
            }
        }
        route("GET", "user/{id}/geofences") { req ->
            own(req) { user -> ok(com.google.gson.JsonArray().apply { geofences(user["id"].asInt).forEach { add(it) } }) }
        }
        route("POST", "user/{id}/geofences/polygon") { req ->
            own(req) { user ->
                val shape = req.body["shape"]?.takeIf { it.isJsonArray }?.asJsonArray
                when {
                    req.body["name"]?.asString.isNullOrBlank() -> message(422, "The name is required.")
                    shape == null || shape.size() < 3 -> message(422, "A polygon needs three points or more.")
                    else -> {
                        newItem("geofences", user["id"].asInt, JsonObject().apply {
                            addProperty("type", "polygon")
                            addProperty("name", req.body["name"].asString)
                            addProperty("description", req.body["description"]?.takeIf { !it.isJsonNull }?.asString)
                            addProperty("color", req.body["color"]?.asString ?: "000000")
                            addProperty("radius", 0.0)
                            add("center", null)
                            add("shape", shape)
                        })
                        message(200, "The geofence was added.")
                    }
                }
            }
        }
        route("POST", "user/{id}/geofences/circle") { req ->
            own(req) { user ->
                val radius = req.body["meters"]?.asDouble ?: 0.0
                when {
                    req.body["name"]?.asString.isNullOrBlank() -> message(422, "The name is required.")
                    radius <= 0.0 -> message(422, "The radius must be more than zero.")
                    else -> {
                        newItem("geofences", user["id"].asInt, JsonObject().apply {
                            addProperty("type", "circle")
                            addProperty("name", req.body["name"].asString)
                            addProperty("description", req.body["description"]?.asString)
                            addProperty("color", req.body["color"]?.asString ?: "000000")
                            addProperty("radius", radius)
                            add("center", JsonObject().apply {
                                addProperty("latitude", req.body["latitude"].asDouble)
                                addProperty("longitude", req.body["longitude"].asDouble)
                            })
                            add("shape", com.google.gson.JsonArray())
                        })
                        message(200, "The geofence was added.")
                    }
                }
            }
        }
        route("PUT", "geofences/{id}") { req ->
            owned("geofences", req) { fence ->
                if (req.body["name"]?.asString.isNullOrBlank()) message(422, "The name is required.") else {
                    listOf("name", "description", "color").forEach { key -> req.body[key]?.let { fence.add(key, it) } }
                    fence.addProperty("updated_at", now())
                    message(200, "The geofence was changed.")
                }
            }
        }
        route("DELETE", "geofences/{id}") { req ->
            owned("geofences", req) { fence ->
                list("geofences").remove(fence)
                items("devices").forEach { device ->
                    device.getAsJsonArray("geofences")?.removeAll { it.asJsonObject["id"].asInt == fence["id"].asInt }
                }
                message(200, "The geofence was deleted.")
            }
        }
        route("PUT", "devices/{id}/geofence") { req ->
            owned("devices", req) { device ->
                val chosen = req.body["geofences"]?.takeIf { it.isJsonArray }?.asJsonArray ?: com.google.gson.JsonArray()
                val known = geofences(device["user_id"].asInt).map { it["id"].asInt }
                if (chosen.any { it.asJsonObject["id"]?.asInt !in known }) message(422, "No such geofence.") else {
                    device.add("geofences", chosen)
                    message(200, "The geofences of the device were saved.")
                }
            }
        }
        route("GET", "device_types/{name}") { req ->
            items("device_types").firstOrNull { it["name"].asString == req.path[1] }?.let { ok(it) }
                ?: message(404, "No such device type.")
        }
        route("POST", "user/{id}/payments/renew") { req ->
            own(req) { user ->
                val device = device(req.body["device_id"]?.asString?.toIntOrNull() ?: -1)
                if (device == null || device["user_id"].asInt != user["id"].asInt) message(422, "No such device.") else {
                    val payment = newItem("payments", user["id"].asInt, JsonObject().apply {
                        addProperty("device_id", device["id"].asInt)
                        addProperty("amount", req.body["amount"]?.asString?.toIntOrNull() ?: 0)
                        addProperty("service_type_name", req.body["service_type_name"]?.asString)
                        addProperty("paid", false)
                    })
                    ok(JsonObject().apply { addProperty("url", "https://pay.example/renew/${payment["id"].asInt}") })
                }
            }
        }
    }
    // endregion

    // region profile: profile, avatar, email, notifications, dashboard, sub-users, logout
    /** The avatars uploaded: user id -> the bytes of the image. */
    private val avatars = mutableMapOf<Int, ByteArray>()

    /** The avatar that [userId] uploaded last. */
    fun avatar(userId: Int): ByteArray? = avatars[userId]

    /** Whether [token] still opens a session. */
    fun signedIn(token: String): Boolean = tokens.containsKey(token)

    /** The content of the part [name] of a multipart body, or null. */
    internal fun part(raw: ByteArray, name: String): ByteArray? {
        val text = raw.toString(Charsets.ISO_8859_1)
        val boundary = text.substringBefore("\r\n")
        return text.split(boundary).firstOrNull { it.contains("name=\"$name\"") }
            ?.substringAfter("\r\n\r\n")?.removeSuffix("\r\n")?.toByteArray(Charsets.ISO_8859_1)
    }

    init {
        route("PUT", "user/{id}/profile") { req ->
            own(req) { user ->
                val name = req.body["name"]?.takeIf { it.isJsonPrimitive }?.asString
                val settings = req.body["settings"]?.takeIf { it.isJsonObject }?.asJsonObject
                when {
                    name == null && settings == null -> message(422, "Nothing to change.")
                    name != null && name.isBlank() -> message(422, "The name is required.")
                    else -> {
                        name?.let { user.addProperty("name", it) }
                        settings?.let { user.add("settings", it) }
                        message(200, "The profile was updated.")
                    }
                }
            }
        }
        route("POST", "user/{id}/avatar") { req ->
            own(req) { user ->
                val image = part(req.raw, "file")
                if (image == null || image.isEmpty()) message(422, "The image is required.") else {
                    avatars[user["id"].asInt] = image
                    user.addProperty("avatar_url", "${url}avatars/${user["id"].asInt}")
                    message(200, "The avatar was changed.")
                }
            }
        }
        route("POST", "user/{id}/email/code") { req ->
            own(req) {
                val email = req.body["email"]?.asString.orEmpty()
                if (!email.contains('@')) message(422, "The email is not valid.") else {
                    sendCode(email)
                    message(200, "The code was sent by email.")
                }
            }
        }
        route("PUT", "user/{id}/email") { req ->
            own(req) { user ->
                val email = req.body["email"]?.asString.orEmpty()
                if (smsCodes[email] == null || smsCodes[email] != req.body["code"]?.asString) {
                    message(422, "The code is not valid.")
                } else {
                    smsCodes.remove(email)
                    user.addProperty("email", email)
                    message(200, "The email was registered.")
                }
            }
        }
        route("PUT", "user/{id}/notifications") { req ->
            own(req) { user ->
                val settings = user["notification_settings"]?.takeIf { it.isJsonObject }?.asJsonObject ?: JsonObject()
                req.body.entrySet().forEach { (key, value) -> settings.add(key, value) }
                user.add("notification_settings", settings)
                message(200, "The notification settings were saved.")
            }
        }
        route("GET", "user/{id}/reports/dashboard") { req ->
            own(req) { user ->
                val today = java.text.SimpleDateFormat("yyyy-MM-dd HH:mm:ss").format(java.util.Date())
                val devices = (store.getAsJsonArray("devices") ?: com.google.gson.JsonArray()).map { it.asJsonObject }
                    .filter { it["user_id"]?.asInt == user["id"].asInt }
                fun text(device: JsonObject, key: String) = device[key]?.takeIf { it.isJsonPrimitive }?.asString
                fun expired(device: JsonObject) = listOf("expiration", "expired_at").any { key -> text(device, key)?.let { it < today } == true }
                val expired = devices.count { expired(it) }
                val activated = devices.count { text(it, "activated_at") != null && !expired(it) }
                ok(JsonObject().apply {
                    addProperty("total", devices.size)
                    addProperty("activated", activated)
                    addProperty("inactivated", devices.size - activated - expired)
                    addProperty("expired", expired)
                })
            }
        }
        route("GET", "user/{id}/users") { req ->
            own(req) { user ->
                val page = req.query["page"]?.toIntOrNull() ?: 1
                val perPage = req.query["per_page"]?.toIntOrNull() ?: 25
                val subUsers = users().filter { it["parent"]?.takeIf { p -> p.isJsonObject }?.asJsonObject?.get("id")?.asInt == user["id"].asInt }
                    .filter { sub -> req.query["query"].isNullOrEmpty() || listOf("name", "username").any { sub[it].asString.contains(req.query["query"]!!, ignoreCase = true) } }
                    .filter { sub -> req.query["role"].isNullOrEmpty() || sub["role"].asString == req.query["role"] }
                ok(JsonObject().apply {
                    add("data", com.google.gson.JsonArray().apply {
                        subUsers.drop((page - 1) * perPage).take(perPage).forEach { add(profile(it)) }
                    })
                    addProperty("total", subUsers.size)
                })
            }
        }
        route("POST", "user/{id}/logout") { req ->
            own(req) {
                tokens.remove(req.token)
                message(200, "You were logged out.")
            }
        }
    }
    // endregion

    init { liveRoutes() }
    init { devicesRoutes() }
    init { optionsCommandsRoutes() }
    init { optionsRoutes() }

    init { usersRoutes() }
    init { historyRoutes() }
    init { operationsRoutes() }

    init { communicationRoutes() }
    init { reportsRoutes() }

    private fun handle(exchange: HttpExchange) {
        val reply = try {
            val path = exchange.requestURI.path.removePrefix("/api/").trimEnd('/')
            val query = query(exchange.requestURI.rawQuery.orEmpty())
            val raw = exchange.requestBody.readBytes()
            val text = raw.toString(Charsets.UTF_8)
            val body = if (text.trim().startsWith("{")) JsonParser.parseString(text).asJsonObject
            else if (exchange.requestHeaders.getFirst("Content-Type").orEmpty().startsWith("multipart/")) JsonObject()
            else JsonObject().apply { query(text).forEach { (k, v) -> addProperty(k, v) } }
            val token = exchange.requestHeaders.getFirst("Authorization")?.removePrefix("Bearer ")
            val route = routes.firstOrNull { it.method == exchange.requestMethod && it.pattern.matches(path) }
            when {
                route == null -> message(404, "Not found: ${exchange.requestMethod} $path")
                !route.open && tokens[token] == null -> message(401, "Unauthenticated.")
                else -> synchronized(this) {
                    route.handler(this, Request(exchange.requestMethod, path.split('/'), query, body, tokens[token], raw, token))
                }
            }
        } catch (e: Exception) {
            message(500, e.toString())
        }
        val bytes = gson.toJson(reply.body).toByteArray()
        exchange.responseHeaders.add("Content-Type", "application/json")
        exchange.sendResponseHeaders(reply.status, bytes.size.toLong())
        exchange.responseBody.use { it.write(bytes) }
    }

    private fun query(form: String): Map<String, String> = form.split('&').filter { it.contains('=') }
        .associate { URLDecoder.decode(it.substringBefore('='), "UTF-8") to URLDecoder.decode(it.substringAfter('='), "UTF-8") }

    companion object {
        /** Starts a backend on 127.0.0.1 (port 0: any free port) with the data of seed.json. */
        fun start(port: Int = 0): Backend {
            val seed = Backend::class.java.getResourceAsStream("/seed.json")!!.reader().use { JsonParser.parseReader(it).asJsonObject }
            val server = HttpServer.create(InetSocketAddress("127.0.0.1", port), 0)
            val backend = Backend(server, seed)
            server.createContext("/api/") { backend.handle(it) }
            server.start()
            return backend
        }

        @JvmStatic
        fun main(args: Array<String>) {
            val backend = start(args.firstOrNull()?.toInt() ?: 8080)
            println("stand-in backend at ${backend.url}")
        }
    }
}
