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
        val userId: Int?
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

    private fun sendCode(mobile: String) {
        smsCodes[mobile] = (100000 + java.util.Random().nextInt(900000)).toString()
    }

    private fun route(method: String, path: String, open: Boolean = false, handler: Backend.(Request) -> Reply) {
        routes += Route(method, Regex(path.replace(Regex("\\{[a-z_]+}"), "([^/]+)")), open, handler)
    }

    fun stop() = server.stop(0)

    // region data
    fun users(): List<JsonObject> = store.getAsJsonArray("users").map { it.asJsonObject }

    fun user(id: Int): JsonObject? = users().firstOrNull { it["id"].asInt == id }

    /** The profile the app sees: the stored user without its password. */
    private fun profile(user: JsonObject) = user.deepCopy().apply { remove("password") }
    // endregion

    /** Runs [action] on the user of a `user/{id}/...` path when it is the signed-in user. */
    private fun own(req: Request, action: (JsonObject) -> Reply): Reply {
        val user = user(req.path[1].toInt())
        return if (user == null || user["id"].asInt != req.userId) message(403, "Access denied.") else action(user)
    }

    private fun ok(result: JsonElement) = Reply(200, JsonObject().apply { addProperty("status", 200); add("result", result) })

    private fun message(status: Int, text: String) =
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
        route("GET", "user/{id}") { req -> own(req) { ok(profile(it)) } }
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

    private fun handle(exchange: HttpExchange) {
        val reply = try {
            val path = exchange.requestURI.path.removePrefix("/api/").trimEnd('/')
            val query = query(exchange.requestURI.rawQuery.orEmpty())
            val text = exchange.requestBody.readBytes().toString(Charsets.UTF_8)
            val body = if (text.trim().startsWith("{")) JsonParser.parseString(text).asJsonObject
            else JsonObject().apply { query(text).forEach { (k, v) -> addProperty(k, v) } }
            val token = exchange.requestHeaders.getFirst("Authorization")?.removePrefix("Bearer ")
            val route = routes.firstOrNull { it.method == exchange.requestMethod && it.pattern.matches(path) }
            when {
                route == null -> message(404, "Not found: ${exchange.requestMethod} $path")
                !route.open && tokens[token] == null -> message(401, "Unauthenticated.")
                else -> synchronized(this) {
                    route.handler(this, Request(exchange.requestMethod, path.split('/'), query, body, tokens[token]))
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
