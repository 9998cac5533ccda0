// Part of the backend stand-in (see BackendServer.kt).
package stubs.backend

import java.util.Base64
import java.util.UUID
import java.util.concurrent.atomic.AtomicLong
import javax.crypto.Mac
import javax.crypto.spec.SecretKeySpec
import java.security.SecureRandom

/**
 * The auth service (auth/v1/...): email sign-in with verification codes, password login,
 * registration details, social logins, anonymous tokens, token refresh, user details and avatar,
 * account recovery. Tokens are HS256 JWTs with sub, exp and the type claim (SOLBENO or ANONYMOUS)
 * the app reads. A verification code reaches the user through the log and [code].
 */
class Auth(private val server: BackendServer) {

    class User(
        val id: Long,
        var email: String?,
        var username: String,
        var password: String?,
        var marketingConsent: Boolean,
        val zid: String? = null,
    ) {
        val anonymous: Boolean get() = zid != null
        /** Provider (GOOGLE, FACEBOOK) to the provider's subject. */
        val social = mutableMapOf<String, String>()
        var avatarUrl: String? = null
        var markedForDeletion = false
    }

    /** A sign-in in progress: EMAIL, SOCIAL, RESET or RESTORE, waiting for its code. */
    private class Flow(val id: String, val kind: String, var email: String?) {
        var code: String? = null
        var verified = false
        var social: Pair<String, String>? = null
        var avatarUrl: String? = null
    }

    private val users = mutableListOf<User>()
    private val flows = mutableMapOf<String, Flow>()
    private val accessTokens = mutableMapOf<String, Long>()
    private val refreshTokens = mutableMapOf<String, Long>()
    private val codes = mutableMapOf<String, String>()
    private val avatars = mutableMapOf<String, Pair<String, ByteArray>>()
    private val ids = AtomicLong(1000)
    private val random = SecureRandom()
    private val key = SecretKeySpec(ByteArray(32).also { random.nextBytes(it) }, "HmacSHA256")

    /** Lifetime of access tokens; refresh tokens last 30 days. */
    @Volatile var accessTokenSeconds = 3600L
    val blockedWords = mutableListOf("admin", "moderator", "shortz")

    /** The last verification code sent to [email]. */
    @Synchronized fun code(email: String): String? = codes[email.lowercase()]

    /** Adds an account as if it had signed up. */
    @Synchronized fun addUser(email: String, username: String, password: String?): User =
        User(ids.incrementAndGet(), email, username, password, false).also { users += it }

    @Synchronized fun user(email: String): User? = users.firstOrNull { it.email.equals(email, ignoreCase = true) }

    @Synchronized fun markForDeletion(email: String) { user(email)!!.markedForDeletion = true }

    /** Makes every access token issued so far answer 401, as an expired one would. */
    @Synchronized fun revokeAccessTokens() = accessTokens.clear()

    init {
        fun on(method: String, path: String, handler: (Call) -> Reply) =
            server.on(method, "/auth$path") { call -> synchronized(this) { handler(call) } }

        on("POST", "/v1/login/anonymous") { call ->
            val zid = call.json()["zid"] as? String ?: return@on fail(400)
            if (users.any { it.zid == zid }) fail(409, mapOf("error" to "ZID already has issued token"))
            else tokens(User(ids.incrementAndGet(), null, "", null, false, zid).also { users += it })
        }
        on("POST", "/v1/token") { call -> refresh(call, anonymous = false) }
        on("POST", "/v1/token/anonymous") { call -> refresh(call, anonymous = true) }
        on("POST", "/v1/token/anonymous/recovery") { call ->
            users.firstOrNull { it.zid != null && it.zid == call.json()["token"] }?.let(::tokens) ?: fail(404)
        }
        on("POST", "/v1/login/google") { call -> social("GOOGLE", call.json()["idToken"] as? String) }
        on("POST", "/v1/login/facebook") { call -> social("FACEBOOK", call.json()["accessToken"] as? String) }
        on("POST", "/v1/login/password") { call ->
            val body = call.json()
            val user = user(body["username"] as? String ?: "")
            when {
                user == null || user.password == null || user.password != body["password"] -> fail(401)
                user.markedForDeletion -> deletionFailure(user)
                else -> tokens(user)
            }
        }
        on("POST", "/v1/user/email/init") { call ->
            val body = call.json()
            val email = body["email"] as? String ?: ""
            val social = flows[body["flowId"] as? String ?: ""]?.takeIf { it.kind == "SOCIAL" }
            val user = user(email)
            when {
                !EMAIL.matches(email) -> fail(400, mapOf("reason" to "INVALID_EMAIL"))
                user != null && social != null -> fail(409, mapOf("flowId" to social.id, "nextAction" to "SOCIAL_EMAIL_VERIFY"))
                user != null && user.password != null -> fail(409, mapOf("flowId" to null, "nextAction" to "LOGIN"))
                user != null -> fail(409, mapOf("flowId" to startFlow("RESET", email).id, "nextAction" to "CREATE_PASSWORD"))
                social != null -> Json.reply(mapOf("flowId" to social.also { it.email = email; sendCode(it) }.id))
                else -> Json.reply(mapOf("flowId" to startFlow("EMAIL", email).id))
            }
        }
        on("POST", "/v1/user/email/verify") { call -> verify(call, "flowId") { flow -> Json.reply(mapOf("flowId" to flow.id)) } }
        on("POST", "/v1/user/social-email/init") { call ->
            val body = call.json()
            val email = body["email"] as? String ?: ""
            val flow = flows[body["flowId"] as? String ?: ""]?.takeIf { it.kind == "SOCIAL" }
            when {
                flow == null -> fail(404)
                !EMAIL.matches(email) -> fail(400, mapOf("reason" to "INVALID_EMAIL"))
                else -> Json.reply(mapOf("flowId" to flow.also { it.email = email; sendCode(it) }.id))
            }
        }
        on("POST", "/v1/user/social-email/verify") { call ->
            verify(call, "flowId") { flow ->
                val user = user(flow.email ?: "")
                when {
                    flow.kind != "SOCIAL" || user == null -> fail(404)
                    user.markedForDeletion -> deletionFailure(user)
                    else -> tokens(user.also { it.social += flow.social!! }).also { flows.remove(flow.id) }
                }
            }
        }
        on("POST", "/v1/user/password-reset/verify") { call ->
            verify(call, "flowId") { flow ->
                user(flow.email ?: "")?.takeIf { flow.kind == "RESET" }?.let(::tokens)?.also { flows.remove(flow.id) } ?: fail(404)
            }
        }
        on("POST", "/v1/user/restore/init") { call ->
            val user = user(call.json()["email"] as? String ?: "")
            if (user == null || !user.markedForDeletion) fail(404)
            else Json.reply(mapOf("restoreId" to startFlow("RESTORE", user.email).id))
        }
        on("POST", "/v1/user/restore/verify") { call ->
            verify(call, "restoreId") { flow ->
                val user = user(flow.email ?: "")?.takeIf { flow.kind == "RESTORE" } ?: return@verify fail(404)
                user.markedForDeletion = false
                flows.remove(flow.id)
                tokens(user)
            }
        }
        on("POST", "/v1/verification-code/resend") { call ->
            flows[call.json()["flowId"] as? String ?: ""]?.takeIf { it.email != null }?.let { sendCode(it); noContent() } ?: fail(404)
        }
        on("GET", "/v1/registration/{flowId}") { call ->
            val flow = flows[call.groups[0]]?.takeIf { it.verified && it.email != null }
            if (flow == null) fail(404) else Json.reply(mapOf("email" to flow.email, "avatarImageUrl" to flow.avatarUrl))
        }
        on("POST", "/v1/user") { call -> finalizeDetails(call) }
        on("GET", "/v1/user") { call -> withUser(call) { Json.reply(details(it)) } }
        on("PUT", "/v1/user") { call ->
            withUser(call) { user ->
                val body = call.json()
                val username = body["username"] as? String ?: ""
                if (!username.equals(user.username, ignoreCase = true)) usernameFailure(username)?.let { return@withUser it }
                user.username = username
                user.marketingConsent = body["marketingConsent"] == true
                Json.reply(details(user))
            }
        }
        on("PUT", "/v1/user/avatar") { call ->
            withUser(call) { user ->
                user.avatarUrl = multipart(call)["file"]?.let { saveAvatar(user, it) }
                Json.reply(details(user))
            }
        }
        on("POST", "/v1/user/personal-identifiers/rtwp/android") { call -> withUser(call) { noContent() } }
        on("GET", "/avatars/{name}") { call ->
            avatars[call.groups[0]]?.let { (type, bytes) -> Reply(200, type, bytes) } ?: fail(404)
        }
    }

    private fun finalizeDetails(call: Call): Reply {
        val parts = multipart(call)
        @Suppress("UNCHECKED_CAST")
        val payload = parts["payload"]?.let { Json.adapter.fromJson(String(it.bytes)) as? Map<String, Any?> }
            ?: return fail(400, mapOf("reason" to "MISSING_PAYLOAD"))
        val flow = flows[payload["flowId"] as? String ?: ""]?.takeIf { it.verified && it.email != null }
            ?: return fail(403, mapOf("reason" to "FLOW_NOT_VERIFIED"))
        val username = payload["username"] as? String ?: ""
        val password = payload["password"] as? String
        usernameFailure(username)?.let { return it }
        return when {
            payload["termsOfService"] != true -> fail(400, mapOf("reason" to "TERMS_NOT_ACCEPTED"))
            password == null && flow.social == null -> fail(400, mapOf("reason" to "PASSWORD_REQUIRED"))
            password != null && password.length < 8 -> fail(400, mapOf("reason" to "PASSWORD_TOO_SHORT"))
            user(flow.email!!) != null -> fail(409, mapOf("reason" to "EMAIL_ALREADY_REGISTERED"))
            else -> {
                val user = addUser(flow.email!!, username, password)
                user.marketingConsent = payload["marketingConsent"] == true
                flow.social?.let { user.social += it }
                user.avatarUrl = parts["file"]?.let { saveAvatar(user, it) } ?: flow.avatarUrl
                flows.remove(flow.id)
                tokens(user)
            }
        }
    }

    /** Logs in a linked account; otherwise starts a SOCIAL flow that ends in sign-up or linking. */
    private fun social(provider: String, token: String?): Reply {
        if (token.isNullOrBlank()) return fail(400)
        val claims = jwtClaims(token)
        val subject = claims?.get("sub") as? String ?: token
        val email = claims?.get("email") as? String
        val linked = users.firstOrNull { it.social[provider] == subject }
            ?: email?.let(::user)?.also { it.social[provider] = subject }
        if (linked != null) return if (linked.markedForDeletion) deletionFailure(linked) else tokens(linked)
        val flow = startFlow("SOCIAL", email, sendCode = false)
        flow.social = provider to subject
        flow.avatarUrl = claims?.get("picture") as? String
        flow.verified = email != null
        return fail(404, mapOf("flowId" to flow.id, "nextAction" to if (email != null) "FINALISE_DETAILS" else "CREATE_EMAIL"))
    }

    private fun verify(call: Call, idName: String, onVerified: (Flow) -> Reply): Reply {
        val body = call.json()
        val flow = flows[body[idName] as? String ?: ""] ?: return fail(404)
        if (flow.code == null || body["verificationCode"] != flow.code) {
            return fail(400, mapOf("reason" to "INVALID_VERIFICATION_CODE", "email" to flow.email))
        }
        flow.verified = true
        return onVerified(flow)
    }

    private fun refresh(call: Call, anonymous: Boolean): Reply {
        val token = call.json()["refreshToken"] as? String ?: ""
        val user = refreshTokens[token]?.let { id -> users.firstOrNull { it.id == id } }
        return if (user == null || user.anonymous != anonymous) fail(401) else tokens(user)
    }

    private fun withUser(call: Call, answer: (User) -> Reply): Reply {
        val token = call.header("Authorization")?.substringAfter("Bearer ", "").orEmpty()
        val user = accessTokens[token]?.let { id -> users.firstOrNull { it.id == id } } ?: return fail(401)
        return if (user.anonymous) fail(403) else answer(user)
    }

    private fun usernameFailure(username: String): Reply? = when {
        !USERNAME.matches(username) -> fail(400, mapOf("reason" to "USERNAME_INVALID"))
        users.any { it.username.equals(username, ignoreCase = true) } -> fail(422, mapOf("reason" to "USERNAME_ALREADY_TAKEN"))
        blockedWords.any { username.contains(it, ignoreCase = true) } ->
            fail(422, mapOf("reason" to "USERNAME_CONTAINS_BLOCKED_WORD"))
        else -> null
    }

    private fun deletionFailure(user: User) = fail(403, mapOf("reason" to "MARKED_FOR_DELETION", "email" to user.email))

    private fun startFlow(kind: String, email: String?, sendCode: Boolean = true): Flow =
        Flow(UUID.randomUUID().toString(), kind, email).also { flows[it.id] = it; if (sendCode) sendCode(it) }

    private fun sendCode(flow: Flow) {
        val code = "%06d".format(random.nextInt(1_000_000))
        flow.code = code
        codes[flow.email!!.lowercase()] = code
        log("verification code for ${flow.email}: $code")
    }

    private fun tokens(user: User): Reply {
        val type = if (user.anonymous) "ANONYMOUS" else "SOLBENO"
        val access = jwt(user.id, type, accessTokenSeconds).also { accessTokens[it] = user.id }
        val refresh = jwt(user.id, type, 30L * 24 * 3600).also { refreshTokens[it] = user.id }
        return Json.reply(mapOf("accessToken" to access, "refreshToken" to refresh))
    }

    private fun jwt(userId: Long, type: String, seconds: Long): String {
        val now = System.currentTimeMillis() / 1000
        val encoder = Base64.getUrlEncoder().withoutPadding()
        val header = encoder.encodeToString("""{"alg":"HS256","typ":"JWT"}""".toByteArray())
        val claims = mapOf("sub" to userId.toString(), "type" to type, "iat" to now, "exp" to now + seconds, "jti" to UUID.randomUUID().toString())
        val body = encoder.encodeToString(Json.adapter.toJson(claims).toByteArray())
        val signature = Mac.getInstance("HmacSHA256").apply { init(key) }.doFinal("$header.$body".toByteArray())
        return "$header.$body.${encoder.encodeToString(signature)}"
    }

    /** The claims of a JWT (such as a Google id token), or null for an opaque token. */
    @Suppress("UNCHECKED_CAST")
    private fun jwtClaims(token: String): Map<String, Any?>? = runCatching {
        val parts = token.split('.')
        if (parts.size != 3) null
        else Json.adapter.fromJson(String(Base64.getUrlDecoder().decode(parts[1].trimEnd('=')))) as? Map<String, Any?>
    }.getOrNull()

    private fun details(user: User) = mapOf(
        "id" to user.id, "hasPassword" to (user.password != null), "socialAccounts" to user.social.keys.toList(),
        "birthday" to null, "username" to user.username, "email" to user.email, "avatarImageUrl" to user.avatarUrl,
        "marketingConsent" to user.marketingConsent, "grants" to listOf("USER"),
        "personalProfile" to mapOf("id" to user.id.toString(), "username" to user.username, "avatarImageUrl" to user.avatarUrl),
    )

    private fun saveAvatar(user: User, part: Part): String {
        val name = "${user.id}-${UUID.randomUUID()}"
        avatars[name] = (part.type ?: "image/jpeg") to part.bytes
        return "${server.baseUrl}auth/avatars/$name"
    }

    class Part(val type: String?, val bytes: ByteArray)

    /** The parts of a multipart/form-data body by name. */
    private fun multipart(call: Call): Map<String, Part> {
        val boundary = call.header("Content-Type")?.substringAfter("boundary=", "")?.trim('"')
        if (boundary.isNullOrEmpty()) return emptyMap()
        // ISO-8859-1 maps each byte to one char and back, so binary parts survive the split.
        val text = String(call.request.body, Charsets.ISO_8859_1)
        return text.split("--$boundary").drop(1).filter { !it.startsWith("--") }.associate { part ->
            val head = part.substringBefore("\r\n\r\n")
            val name = Regex("name=\"([^\"]*)\"").find(head)?.groupValues?.get(1).orEmpty()
            val type = Regex("(?i)content-type:\\s*([^\r\n]+)").find(head)?.groupValues?.get(1)
            name to Part(type, part.substringAfter("\r\n\r\n").removeSuffix("\r\n").toByteArray(Charsets.ISO_8859_1))
        }
    }

    companion object {
        private val EMAIL = Regex("[^\\s@]+@[^\\s@]+\\.[^\\s@]+")
        private val USERNAME = Regex("(?=.*[a-zA-Z])[_0-9a-zA-Z]{5,22}")
    }
}
