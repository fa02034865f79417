// Stand-in for the app's backend, gateway "deviceBinding": the strong device binding service
// (devicebinding/data/web/DeviceBindingWebService.DeviceBindingApi) with its authorisation page.
package dk.meldenia.coopplus.stubs.backend

import com.google.gson.Gson
import dk.meldenia.coopplus.core.error.ApiErrorResponse
import dk.meldenia.coopplus.core.error.CodedApiError
import dk.meldenia.coopplus.devicebinding.data.BindingFlowConfigResponseModel
import dk.meldenia.coopplus.devicebinding.data.DeviceBindingScope
import dk.meldenia.coopplus.devicebinding.data.PostDeviceKeyRequest
import dk.meldenia.coopplus.devicebinding.data.PostDeviceKeyResponse
import dk.meldenia.coopplus.devicebinding.data.PostDeviceRequest
import dk.meldenia.coopplus.devicebinding.data.PostDeviceResponse
import dk.meldenia.coopplus.devicebinding.domain.SignatureMeta
import java.security.KeyFactory
import java.security.PublicKey
import java.security.Signature
import java.security.spec.X509EncodedKeySpec
import java.util.Base64
import java.util.UUID
import okhttp3.mockwebserver.MockResponse

/**
 * Devices registered with POST v1/devices, the authorisation page each binding request opens (it sends the
 * browser back to the app's return_url with [pageStatus]), and the public keys bound after that page said
 * success. Requests carrying X-Request-Signature are checked against the bound keys with [verifySignature],
 * which other areas' endpoints may call for their signed requests too.
 */
class DeviceBindingEndpoints(gson: Gson) : GatewayEndpoints("deviceBinding", gson) {

    class Device(val request: PostDeviceRequest, val id: String) {
        /** Set when the authorisation page has answered success for this device. */
        var authorized = false
    }

    class BoundKey(val deviceId: String, val request: PostDeviceKeyRequest, val publicKey: PublicKey)

    val devices = mutableMapOf<String, Device>()

    /** Keys by key id, as the app sends it in the signature header. */
    val keys = mutableMapOf<String, BoundKey>()

    /** What the authorisation page reports back to the app: success, failed or cancelled. */
    var pageStatus = "success"

    override fun answer(call: BackendCall): MockResponse? = when {
        call.matches("POST", "v1", "devices") -> {
            val request = gson.fromJson(call.body, PostDeviceRequest::class.java)
            val device = Device(request, UUID.randomUUID().toString())
            devices[device.id] = device
            ok(PostDeviceResponse(device.id, request.instanceId, request.manufacturer, request.model))
        }
        call.matches("GET", "v1", "binding-requests", "*", "authorize") -> {
            val deviceId = call.segments[2]
            val returnUrl = call.query("return_url")
            if (deviceId !in devices || returnUrl == null) {
                MockResponse().setResponseCode(404)
            } else {
                val page = call.request.requestUrl!!.newBuilder()
                    .encodedPath("/$gateway/v1/binding-requests/$deviceId/page")
                    .query(null)
                    .addQueryParameter("return_url", returnUrl)
                    .build()
                ok(BindingFlowConfigResponseModel(page.toString()))
            }
        }
        call.matches("GET", "v1", "binding-requests", "*", "page") -> {
            val device = devices[call.segments[2]]
            val returnUrl = call.query("return_url")
            if (device == null || returnUrl == null) {
                MockResponse().setResponseCode(404)
            } else {
                device.authorized = pageStatus == "success"
                MockResponse().setResponseCode(302)
                    .setHeader("Location", "$returnUrl?status=$pageStatus")
            }
        }
        call.matches("HEAD", "v1", "devices", "*", "keys", "sca") ->
            MockResponse().setResponseCode(
                if (keys.values.any { it.deviceId == call.segments[2] && it.request.scope == DeviceBindingScope.SCA }) 200 else 404
            )
        call.matches("POST", "v1", "devices", "*", "keys") -> postKey(call)
        else -> null
    }

    private fun postKey(call: BackendCall): MockResponse {
        val device = devices[call.segments[2]]
            ?: return MockResponse().setResponseCode(404)
        if (!device.authorized) {
            return MockResponse().setResponseCode(403)
        }
        val request = gson.fromJson(call.body, PostDeviceKeyRequest::class.java)
        val publicKey = readPem(request.data)
        // A new key signs its own upload: the header names no key id yet.
        if (!verifySignature(call, publicKey)) {
            return signatureError()
        }
        val keyId = UUID.randomUUID().toString()
        keys[keyId] = BoundKey(device.id, request, publicKey)
        return ok(PostDeviceKeyResponse(keyId, request.scope, request.algorithm))
    }

    /**
     * Checks the X-Request-Signature header, base64(JSON meta) "." base64(signature of the body), with the
     * key named in the meta, or [newKey] when the meta names none. False when the header is missing.
     */
    fun verifySignature(call: BackendCall, newKey: PublicKey? = null): Boolean {
        val header = call.request.getHeader("X-Request-Signature") ?: return false
        val parts = header.split('.')
        if (parts.size != 2) return false
        return runCatching {
            val meta = gson.fromJson(String(Base64.getDecoder().decode(parts[0])), SignatureMeta::class.java)
            val key = meta.keyId?.let { keys[it]?.publicKey } ?: newKey ?: return false
            Signature.getInstance("SHA256withECDSA").run {
                initVerify(key)
                update(call.body.toByteArray(Charsets.UTF_8))
                verify(Base64.getDecoder().decode(parts[1]))
            }
        }.getOrDefault(false)
    }

    /** The answer to a request whose signature does not verify: the coded error 165. */
    fun signatureError(): MockResponse =
        ok(ApiErrorResponse(CodedApiError(165, "SignatureVerificationFailed", null))).setResponseCode(400)

    private fun readPem(pem: String): PublicKey {
        val base64 = pem.lines().filter { it.isNotBlank() && !it.startsWith("-----") }.joinToString("")
        return KeyFactory.getInstance("EC").generatePublic(X509EncodedKeySpec(Base64.getDecoder().decode(base64)))
    }
}
