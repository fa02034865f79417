// Stand-in for the app's sign-in service, gateway "auth": the authorize page (auth/AuthUrls + AuthWebService
// .buildAuthorizeUri), the token endpoint (auth/data/AuthWebService.AuthApi), the end-session page and the
// change-password page.
package dk.meldenia.coopplus.stubs.backend

import com.google.gson.Gson
import com.google.gson.JsonObject
import dk.meldenia.coopplus.core.auth.AuthToken
import java.net.URLDecoder
import java.security.MessageDigest
import java.util.Base64
import java.util.UUID
import javax.crypto.Mac
import javax.crypto.spec.SecretKeySpec
import okhttp3.HttpUrl.Companion.toHttpUrl
import okhttp3.mockwebserver.MockResponse

/**
 * Members who can sign in, the codes the authorize page hands out (each good for one token call) and the
 * tokens issued. The authorize page signs in [pageMember] (the member a test "types in"), or the member
 * named by login_hint. A browser following the authorize URL gets a 302 to redirect_uri?code=…; the app's
 * token call for that code gets a compact JWS access token and id token with the claims the app reads.
 */
class AuthEndpoints(gson: Gson) : GatewayEndpoints("auth", gson) {

    class Member(
        val membershipNumber: Long,
        var name: String = "Member $membershipNumber",
        /** The loyaltyscheme claim: CPL, FRE, KNB or FK. */
        var loyaltyScheme: String = "CPL",
        /** When set, the token call answers the error password_must_be_changed. */
        var passwordMustBeChanged: Boolean = false
    )

    class Grant(
        val member: Member,
        val clientId: String,
        val redirectUri: String,
        val codeChallenge: String,
        val nonce: String?,
        val scope: String
    )

    class Session(val member: Member, val accessToken: String, val idToken: String, val expires: Long)

    val members = mutableMapOf<Long, Member>()

    /** The member who signs in on the authorize page when it gets no login_hint. */
    var pageMember: Member? = null

    val codes = mutableMapOf<String, Grant>()

    val sessions = mutableListOf<Session>()

    /** Lifetime of issued tokens, in seconds. */
    var tokenLifetime = 3600L

    private val secret = UUID.randomUUID().toString().toByteArray()

    fun addMember(member: Member): Member = member.also { members[it.membershipNumber] = it }

    override fun answer(call: BackendCall): MockResponse? = when {
        call.matches("GET", "connect", "authorize") -> authorize(call)
        call.matches("POST", "connect", "token") -> token(call)
        call.matches("GET", "connect", "endsession") -> endSession(call)
        call.matches("GET", "Account", "changepassword") -> changePassword(call)
        else -> null
    }

    private fun authorize(call: BackendCall): MockResponse {
        val redirectUri = call.query("redirect_uri")
        val clientId = call.query("client_id")
        val challenge = call.query("code_challenge")
        if (redirectUri == null || clientId == null || challenge == null ||
            call.query("response_type") != "code" || call.query("code_challenge_method") != "S256"
        ) {
            return MockResponse().setResponseCode(400)
        }
        val member = call.query("login_hint")?.toLongOrNull()?.let { members[it] } ?: pageMember
            ?: return MockResponse().setHeader("Content-Type", "text/html").setBody("<html><body>Log in</body></html>")
        val code = UUID.randomUUID().toString()
        codes[code] = Grant(member, clientId, redirectUri, challenge, call.query("nonce"), call.query("scope").orEmpty())
        return redirect("$redirectUri?code=$code")
    }

    private fun token(call: BackendCall): MockResponse {
        val form = call.body.split('&').filter { it.contains('=') }.associate {
            URLDecoder.decode(it.substringBefore('='), "UTF-8") to URLDecoder.decode(it.substringAfter('='), "UTF-8")
        }
        val grant = form["code"]?.let { codes.remove(it) }
        if (form["grant_type"] != "authorization_code" || grant == null || grant.clientId != form["client_id"] ||
            grant.redirectUri != form["redirect_uri"] ||
            s256(form["code_verifier"].orEmpty()) != grant.codeChallenge
        ) {
            return error("invalid_grant", "invalid_code")
        }
        if (grant.member.passwordMustBeChanged) {
            return error("invalid_grant", "password_must_be_changed")
        }
        val session = issue(grant.member, grant.clientId, form["scope"].orEmpty(), grant.nonce)
        return ok(AuthToken(accessToken = session.accessToken, idToken = session.idToken))
    }

    /** The session the token call issues to [member] for [clientId]: also one an earlier login on the device got. */
    fun issue(member: Member, clientId: String, scope: String, nonce: String? = null): Session {
        val expires = System.currentTimeMillis() / 1000 + tokenLifetime
        val access = jws(JsonObject().apply {
            addProperty("client_id", clientId)
            addProperty("loyaltyscheme", member.loyaltyScheme)
            addProperty("name", member.name)
            addProperty("exp", expires)
            addProperty("membershipnr", member.membershipNumber.toString())
            addProperty("sub", member.membershipNumber.toString())
            add("scope", gson.toJsonTree(scope.split(' ').filter { it.isNotEmpty() }))
        })
        val id = jws(JsonObject().apply {
            addProperty("sub", member.membershipNumber.toString())
            addProperty("exp", expires)
            nonce?.let { addProperty("nonce", it) }
        })
        return Session(member, access, id, expires).also { sessions.add(it) }
    }

    private fun endSession(call: BackendCall): MockResponse {
        val redirectUri = call.query("post_logout_redirect_uri") ?: return MockResponse().setResponseCode(400)
        sessions.removeAll { it.idToken == call.query("id_token_hint") }
        return redirect(redirectUri)
    }

    private fun changePassword(call: BackendCall): MockResponse {
        val returnUrl = call.query("returnUrl") ?: return MockResponse().setResponseCode(400)
        pageMember?.passwordMustBeChanged = false
        return redirect(returnUrl)
    }

    /**
     * The member whose unexpired access token the call carries as its bearer, or null. Other areas'
     * endpoints may use it to find the signed-in member.
     */
    fun memberOf(call: BackendCall): Member? {
        val token = call.request.getHeader("Authorization")?.removePrefix("Bearer ") ?: return null
        val now = System.currentTimeMillis() / 1000
        return sessions.firstOrNull { it.accessToken == token && it.expires > now }?.member
    }

    private fun redirect(location: String) = MockResponse().setResponseCode(302).setHeader("Location", location)

    /** LoginErrorResponse has only private setters (Gson fills it), so its JSON is written here. */
    private fun error(error: String, description: String) = MockResponse().setResponseCode(400)
        .setHeader("Content-Type", "application/json")
        .setBody(JsonObject().apply {
            addProperty("error", error)
            addProperty("error_description", description)
        }.toString())

    private fun s256(verifier: String): String = Base64.getUrlEncoder().withoutPadding()
        .encodeToString(MessageDigest.getInstance("SHA-256").digest(verifier.toByteArray()))

    private fun jws(payload: JsonObject): String {
        val encoder = Base64.getUrlEncoder().withoutPadding()
        val header = encoder.encodeToString("""{"alg":"HS256","typ":"JWT"}""".toByteArray())
        val body = encoder.encodeToString(payload.toString().toByteArray())
        val mac = Mac.getInstance("HmacSHA256").apply { init(SecretKeySpec(secret, "HmacSHA256")) }
        return "$header.$body." + encoder.encodeToString(mac.doFinal("$header.$body".toByteArray()))
    }

    companion object {
        /**
         * The authorize, end-session or change-password URL the app opened (on the sign-in host of
         * auth/AuthUrls) moved to this stand-in's base URL, for a test to request it as the browser would.
         */
        fun onStandIn(appUrl: String, standInBaseUrl: String): String {
            val url = appUrl.toHttpUrl()
            return standInBaseUrl.toHttpUrl().newBuilder()
                .addPathSegment("auth")
                .addPathSegments(url.encodedPath.removePrefix("/"))
                .encodedQuery(url.encodedQuery)
                .build().toString()
        }
    }
}
