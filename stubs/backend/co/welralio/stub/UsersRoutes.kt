package co.welralio.stub

import com.google.gson.JsonArray
import com.google.gson.JsonObject

// Sub-users: the users an account made under itself (their `parent` is that account, their `full_parents_ids` hold
// every account above them). An account lists, adds, edits, deletes, moves and prices the users below it.

/** Whether [user] sits below the account [ownerId]. */
internal fun isBelow(user: JsonObject, ownerId: Int?): Boolean =
    user["full_parents_ids"]?.takeIf { it.isJsonArray }?.asJsonArray?.any { it.asInt == ownerId } == true ||
        user["parent"]?.takeIf { it.isJsonObject }?.asJsonObject?.get("id")?.asInt == ownerId

/** Runs [action] on the user of a `user/{id}` or `users/{id}` path when it is the signed-in user or one below it. */
internal fun Backend.ownOrBelow(req: Backend.Request, action: (JsonObject) -> Backend.Reply): Backend.Reply {
    val user = req.path[1].toIntOrNull()?.let { user(it) }
    return if (user == null || (user["id"].asInt != req.userId && !isBelow(user, req.userId))) message(403, "Access denied.")
    else action(user)
}

/** Runs [action] on the user of a `users/{id}` path when it is below the signed-in user. */
internal fun Backend.below(req: Backend.Request, action: (JsonObject) -> Backend.Reply): Backend.Reply {
    val user = req.path[1].toIntOrNull()?.let { user(it) } ?: return message(404, "Not found.")
    return if (!isBelow(user, req.userId)) message(403, "Access denied.") else action(user)
}

private val roles = listOf("admin", "sales", "distributor", "enterprise_user", "end_user")
private val permissions = listOf("login", "edit", "send_command")

private fun JsonObject.strings(key: String): List<String>? =
    get(key)?.takeIf { it.isJsonArray }?.asJsonArray?.map { it.asString }

/** Makes [user] a user of [owner]. */
private fun place(user: JsonObject, owner: JsonObject) {
    user.add("parent", JsonObject().apply { addProperty("id", owner["id"].asInt) })
    user.add("full_parents_ids", JsonArray().apply {
        owner["full_parents_ids"]?.takeIf { it.isJsonArray }?.asJsonArray?.forEach { add(it) }
        add(owner["id"].asInt)
    })
}

internal fun Backend.usersRoutes() {
    route("GET", "user/{id}/sub_users") { req ->
        own(req) { user ->
            ok(JsonArray().apply {
                users().filter { isBelow(it, user["id"].asInt) }.forEach { sub ->
                    add(JsonObject().apply {
                        addProperty("id", sub["id"].asInt)
                        addProperty("role", sub["role"].asString)
                        addProperty("username", sub["username"].asString)
                    })
                }
            })
        }
    }
    route("POST", "user/{id}/users") { req ->
        own(req) { owner ->
            val username = req.body["username"]?.asString.orEmpty()
            val chosen = req.body.strings("permissions").orEmpty()
            when {
                req.body["name"]?.asString.isNullOrBlank() -> message(422, "The name is required.")
                username.isBlank() -> message(422, "The username is required.")
                users().any { it["username"].asString == username } -> message(422, "The username is already taken.")
                req.body["password"]?.asString.orEmpty().length < 6 -> message(422, "The password must be at least 6 characters.")
                req.body["role"]?.asString !in roles -> message(422, "The role is not valid.")
                chosen.any { it !in permissions } -> message(422, "The permissions are not valid.")
                else -> {
                    val now = now()
                    store.getAsJsonArray("users").add(JsonObject().apply {
                        addProperty("id", nextId("users"))
                        addProperty("username", username)
                        addProperty("password", req.body["password"].asString)
                        addProperty("name", req.body["name"].asString)
                        add("mobile", null)
                        add("email", null)
                        addProperty("role", req.body["role"].asString)
                        addProperty("balance", 0)
                        addProperty("messages", 0)
                        addProperty("alerts", 0)
                        addProperty("avatar_url", "")
                        addProperty("created_at", now)
                        addProperty("updated_at", now)
                        place(this, owner)
                        add("permissions", JsonArray().apply { chosen.forEach { add(it) } })
                        addProperty("must_change_password", false)
                        addProperty("per_unit_price", 0)
                        owner["settings"]?.let { add("settings", it.deepCopy()) }
                    })
                    message(200, "The user was added.")
                }
            }
        }
    }
    route("PUT", "users/{id}") { req ->
        below(req) { user ->
            val chosen = req.body.strings("permissions")
            when {
                req.body["name"]?.asString.isNullOrBlank() -> message(422, "The name is required.")
                chosen == null || chosen.any { it !in permissions } -> message(422, "The permissions are not valid.")
                else -> {
                    user.addProperty("name", req.body["name"].asString)
                    user.add("permissions", JsonArray().apply { chosen.forEach { add(it) } })
                    user.addProperty("updated_at", now())
                    message(200, "The user was changed.")
                }
            }
        }
    }
    route("DELETE", "users/{id}") { req ->
        below(req) { user ->
            store.getAsJsonArray("users").remove(user)
            message(200, "The user was deleted.")
        }
    }
    route("PUT", "users/{id}/password") { req ->
        below(req) { user ->
            val password = req.body["password"]?.asString.orEmpty()
            if (password.length < 6) message(422, "The password must be at least 6 characters.") else {
                user.addProperty("password", password)
                message(200, "The password was reset.")
            }
        }
    }
    route("PUT", "users/{id}/move") { req ->
        below(req) { user ->
            val owner = req.body["unit_owner_id"]?.asString?.toIntOrNull()?.let { user(it) }
            when {
                owner == null || (owner["id"].asInt != req.userId && !isBelow(owner, req.userId)) -> message(422, "No such owner.")
                owner["id"].asInt == user["id"].asInt || isBelow(owner, user["id"].asInt) ->
                    message(422, "A user can not be moved under itself.")
                else -> {
                    place(user, owner)
                    // the users below it move along
                    users().filter { isBelow(it, user["id"].asInt) }.forEach { sub ->
                        val parent = user(sub["parent"].asJsonObject["id"].asInt)!!
                        place(sub, parent)
                    }
                    message(200, "The user was transferred.")
                }
            }
        }
    }
    route("PUT", "users/{id}/per_unit_price") { req ->
        below(req) { user ->
            val price = req.body["price"]?.asString?.toIntOrNull()
            if (price == null || price < 0) message(422, "The price is not valid.") else {
                user.addProperty("per_unit_price", price)
                message(200, "The price was saved.")
            }
        }
    }
}
