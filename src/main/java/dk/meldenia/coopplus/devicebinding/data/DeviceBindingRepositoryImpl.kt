/*
 * Adapts the device binding web service to the domain repository. Each method builds a request,
 * calls one endpoint and maps the reply through a singleton Rx Function into a domain result.
 * Errors from the service pass through the Single untouched.
 */
package dk.meldenia.coopplus.devicebinding.data

import dk.meldenia.coopplus.devicebinding.data.web.DeviceBindingWebService
import dk.meldenia.coopplus.devicebinding.domain.DeviceBindingRepository
import dk.meldenia.coopplus.devicebinding.domain.DeviceCreationResult
import dk.meldenia.coopplus.devicebinding.domain.KeyCreationResult
import dk.meldenia.coopplus.devicebinding.domain.SupportedKeyAlgorithm
import io.reactivex.Single
import io.reactivex.functions.Function

class DeviceBindingRepositoryImpl(
  private val webService: DeviceBindingWebService
) : DeviceBindingRepository {
  /**
   * Uploads the public key in PEM form for the device; the request's scope falls back to its SCA
   * default.
   */
  override fun createKey(
    deviceId: String,
    supportedKeyAlgorithm: SupportedKeyAlgorithm,
    pem: String
  ): Single<KeyCreationResult> =
    webService
      .postDeviceKey(
        deviceId,
        PostDeviceKeyRequest(
          data = pem,
          algorithm = supportedKeyAlgorithm
        )
      )
      .map(KeyInfoMapper)

  override fun createDevice(
    instanceId: String,
    manufacturer: String,
    model: String,
    osName: String,
    osVersion: String,
    appVersion: String
  ): Single<DeviceCreationResult> = webService.postDevice(
    PostDeviceRequest(
      instanceId,
      manufacturer,
      model,
      osName,
      osVersion,
      appVersion
    )
  ).map(DeviceInfoMapper)

  /**
   * Fetches the binding flow config for the device and callback URL and yields its redirect URL,
   * which can be null.
   */
  override fun signDigest(
    deviceId: String,
    callbackUrl: String
  ): Single<String?> =
    webService
      .bindingFlowConfig(
        deviceId,
        callbackUrl
      )
      .map(RedirectUrlMapper)

  private object RedirectUrlMapper : Function<BindingFlowConfigResponseModel, String?> {
    override fun apply(it: BindingFlowConfigResponseModel): String? = it.redirectTo
  }

  /**
   * The response fields are copied through without checks.
   */
  private object DeviceInfoMapper : Function<PostDeviceResponse, DeviceCreationResult> {
    override fun apply(it: PostDeviceResponse) = DeviceCreationResult(
      it.deviceId,
      it.instanceId,
      it.manufacturer,
      it.model
    )
  }

  /**
   * The key's scope from the response is dropped; only the id and algorithm reach the result.
   */
  private object KeyInfoMapper : Function<PostDeviceKeyResponse, KeyCreationResult> {
    override fun apply(it: PostDeviceKeyResponse) = KeyCreationResult(
      it.keyId,
      it.algorithm
    )
  }
}
