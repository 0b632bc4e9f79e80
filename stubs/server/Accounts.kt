// Stands in for the Keycloak sign-in server (auth.media.example) and the member API (memberapi.media.example).
package com.renmetix.stub

import com.google.gson.JsonObject
import java.security.SecureRandom
import java.util.Base64
import java.util.concurrent.ConcurrentHashMap
import java.util.concurrent.atomic.AtomicInteger

internal class Accounts(data: JsonObject) {
    private val clients: Map<String, List<String>> =
        data.getAsJsonObject("clients").entrySet().associate { (k, v) -> k to v.asJsonArray.map { it.asString } }
    private val profiles = data.objs("profiles")
    private val memberIcon = data.str("memberIcon")

    private val codes = ConcurrentHashMap<String, Pair<String, String>>() // code -> (sub, client)
    private val accessTokens = ConcurrentHashMap<String, String>() // access token -> sub
    private val refreshTokens = ConcurrentHashMap<String, Pair<String, String>>() // refresh token -> (sub, access token)
    private val members = ConcurrentHashMap<String, JsonObject>() // sub -> member
    private val seteTokens = ConcurrentHashMap<String, String>() // SETE token -> sub
    private val nextId = AtomicInteger(12)
    private val random = SecureRandom()

    private fun newToken(): String = ByteArray(24).also(random::nextBytes).let { Base64.getUrlEncoder().withoutPadding().encodeToString(it) }
    private fun profile(sub: String?) = profiles.find { it.str("sub") == sub }
    private fun oauthError(error: String, description: String, status: Int = 400) =
        json(obj("error" to error, "error_description" to description), status)

    /** GET auth: signs in the one account (the first profile) and redirects to redirect_uri with a fresh code. */
    fun auth(r: Req): Res {
        val client = r.query["client_id"].orEmpty()
        val redirect = r.query["redirect_uri"].orEmpty()
        if (clients[client]?.contains(redirect) != true) return text("Invalid parameter: redirect_uri", 400)
        val code = newToken()
        codes[code] = profiles.first().str("sub") to client
        val sep = if (redirect.contains('?')) "&" else "?"
        return Res(302, "text/plain", ByteArray(0), mapOf("Location" to "$redirect${sep}code=$code"))
    }

    /** POST token: grant_type authorization_code (code, client_id, redirect_uri). */
    fun token(r: Req): Res {
        if (r.form["grant_type"] != "authorization_code") return oauthError("unsupported_grant_type", "Unsupported grant_type")
        val c = codes.remove(r.form["code"].orEmpty()) ?: return oauthError("invalid_grant", "Code not valid")
        if (c.second != r.form["client_id"]) return oauthError("invalid_client", "Client mismatch")
        val sub = c.first
        val access = newToken()
        val refresh = newToken()
        accessTokens[access] = sub
        refreshTokens[refresh] = sub to access
        return json(obj("access_token" to access, "expires_in" to 300, "refresh_expires_in" to 1800, "refresh_token" to refresh,
            "token_type" to "Bearer", "scope" to "openid profile email"))
    }

    /** GET userinfo: the profile of the Bearer access token. */
    fun userinfo(r: Req): Res {
        val p = profile(accessTokens[r.bearer().orEmpty()]) ?: return oauthError("invalid_token", "Token verification failed", 401)
        return json(p.deepCopy().apply { remove("coins") })
    }

    /** POST logout: revokes the refresh token of the form and its access token. */
    fun logout(r: Req): Res {
        val session = refreshTokens.remove(r.form["refresh_token"].orEmpty()) ?: return oauthError("invalid_grant", "Invalid refresh token")
        accessTokens.remove(session.second)
        r.bearer()?.let { accessTokens.remove(it) }
        return text("")
    }

    /** POST api/Member/Register (AccessToken): creates the member of that sign-in profile if new. */
    fun register(r: Req): Res {
        val p = profile(accessTokens[r.form["AccessToken"].orEmpty()])
            ?: return json(obj("result" to false, "msg" to "AccessToken 無效", "errorCode" to 401))
        members.computeIfAbsent(p.str("sub")) {
            val id = nextId.getAndIncrement()
            obj("id" to id, "subId" to "M%06d".format(id), "userName" to p.str("name"), "snapShot" to memberIcon,
                "memberCoins" to obj("coins" to p.int("coins")), "email" to p.str("email"),
                "Gender" to when (p.str("gender")) { "male" -> "1"; "female" -> "2"; else -> "0" },
                "birthday" to p.str("birthdate"), "phone" to p.str("phone_number"))
        }
        return json(obj("result" to true, "msg" to ""))
    }

    /** POST api/Member/Login (AccessToken): a fresh SETE token for the registered member of that profile. */
    fun login(r: Req): Res {
        val sub = accessTokens[r.form["AccessToken"].orEmpty()]
        if (sub == null || !members.containsKey(sub)) return json(obj("message" to "Authorization has been denied for this request."), 401)
        val token = newToken()
        seteTokens[token] = sub
        return json(obj("token" to token))
    }

    private fun memberOf(r: Req): JsonObject? = seteTokens[r.bearer().orEmpty()]?.let { members[it] }
    private val denied get() = json(obj("message" to "Authorization has been denied for this request."), 401)

    /** GET api/Member/Info (Authorization: Bearer <SETE token>). */
    fun info(r: Req): Res = memberOf(r)?.let { json(obj("getObject" to it)) } ?: denied

    /** GET api/Member/Coins (Authorization: Bearer <SETE token>). */
    fun coins(r: Req): Res = memberOf(r)?.let { json(obj("getObject" to it.getAsJsonObject("memberCoins"))) } ?: denied
}
