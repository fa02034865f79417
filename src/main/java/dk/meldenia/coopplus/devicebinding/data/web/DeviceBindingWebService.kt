/*
 * Wraps the device binding REST endpoints in RxJava Singles whose API proxy depends on remote
 * configuration. A factory taken from the provider gets an error detector and two interceptors.
 * Every config emitted for "deviceBinding" is then applied to that same factory to create a
 * DeviceBindingApi. The resulting stream is cached with replay(1), so each public call takes the
 * newest proxy with firstOrError and flat-maps it into one endpoint call. Calls subscribe on the
 * io scheduler, so the config fetch and the request start off the caller's thread.
 */
package dk.meldenia.coopplus.devicebinding.data.web

import dk.meldenia.coopplus.core.auth.AuthorizedApiFactory
import dk.meldenia.coopplus.core.error.HttpStatusErrorHandler
import dk.meldenia.coopplus.core.logging.RemoteLogInterceptorBuilder
import dk.meldenia.coopplus.core.persistence.WebServiceBuilder
import dk.meldenia.coopplus.core.persistence.WebServiceConfig
import dk.meldenia.coopplus.core.persistence.interceptor.SignatureInterceptor
import dk.meldenia.coopplus.core.services.CoreTimeZones
import dk.meldenia.coopplus.core.services.ResponseSource
import dk.meldenia.coopplus.devicebinding.data.BindingFlowConfigResponseModel
import dk.meldenia.coopplus.devicebinding.data.PostDeviceKeyRequest
import dk.meldenia.coopplus.devicebinding.data.PostDeviceKeyResponse
import dk.meldenia.coopplus.devicebinding.data.PostDeviceRequest
import dk.meldenia.coopplus.devicebinding.data.PostDeviceResponse

import io.reactivex.Single
import io.reactivex.SingleSource
import io.reactivex.functions.Function
import io.reactivex.schedulers.Schedulers

import javax.inject.Provider

import retrofit2.Response
import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.HEAD
import retrofit2.http.Header
import retrofit2.http.Headers
import retrofit2.http.POST
import retrofit2.http.Path
import retrofit2.http.Query

class DeviceBindingWebService(
    remoteConfigRepository: ResponseSource,
    authServiceApiBuilder: Provider<AuthorizedApiFactory>,
    xSignatureInterceptor: SignatureInterceptor,
    remoteLogInterceptorBuilder: RemoteLogInterceptorBuilder
) {
    // Builds the API from the "deviceBinding" remote config and shares the latest instance with all callers.
    private val apiProvider = authServiceApiBuilder.get().run {
        // These settings go on the factory before any config arrives, so every proxy that
        // ConfigApiMapper creates later carries them.
        withErrorDetector(HttpStatusErrorHandler)
        withInterceptor(remoteLogInterceptorBuilder.buildFor("deviceBinding"))
        withLoggingInterceptor(xSignatureInterceptor)
        // The factory itself is passed to ConfigApiMapper, so it must also be a WebServiceBuilder.
        // autoConnect starts the fetch only at the first subscription and does not disconnect when
        // subscribers leave.
        remoteConfigRepository.fetchResponse("deviceBinding")
            .map(ConfigApiMapper(this))
            .map(IdentityMapper())
            .replay(1)
            .autoConnect()
    }

    fun bindingFlowConfig(deviceId: String, callbackUrl: String): Single<BindingFlowConfigResponseModel> {
        // If the config stream completes without emitting, firstOrError fails with
        // NoSuchElementException and no request is made.
        return apiProvider.firstOrError()
            .flatMap(BindingFlowMapper(deviceId, callbackUrl))
            .subscribeOn(Schedulers.io())
    }

    fun postDevice(body: PostDeviceRequest): Single<PostDeviceResponse> {
        return apiProvider.firstOrError()
            .flatMap(PostDeviceMapper(body))
            .subscribeOn(Schedulers.io())
    }

    fun postDeviceKey(deviceId: String, body: PostDeviceKeyRequest): Single<PostDeviceKeyResponse> {
        return apiProvider.firstOrError()
            .flatMap(PostDeviceKeyMapper(deviceId, body))
            .subscribeOn(Schedulers.io())
    }

    interface DeviceBindingApi {
        /**
         * The Accept-Language default is evaluated at every call that omits it, so the header
         * follows the app locale at that moment. callbackUrl is sent as the return_url query
         * parameter.
         */
        @GET("v1/binding-requests/{deviceId}/authorize")
        @Headers("X-SecurityLevel: LOW", "X-ActionName: getUrlForDeviceBindingFlow")
        fun geBindingFlowConfig(
            @Path("deviceId") deviceId: String,
            @Query("return_url") returnUrl: String,
            @Header("Accept-Language") acceptLanguage: String = CoreTimeZones.localeProvider.appLocale.toLanguageTag()
        ): Single<BindingFlowConfigResponseModel>

        /**
         * A HEAD reply has no body, so only the status and headers of the Response carry
         * information.
         */
        @HEAD("v1/devices/{deviceId}/keys/sca")
        @Headers("X-SecurityLevel: LOW", "X-ActionName: getBindingKeyHead")
        fun getDeviceKeyHead(@Path("deviceId") deviceId: String): Single<Response<Void>>

        @Headers("X-SecurityLevel: LOW", "X-ActionName: postBindingDevice")
        @POST("v1/devices")
        fun postDevice(@Body body: PostDeviceRequest): Single<PostDeviceResponse>

        /**
         * This is the only endpoint here that declares an X-Request-Signature header.
         */
        @Headers("X-Request-Signature: xxx", "X-SecurityLevel: LOW", "X-ActionName: postDeviceBindingKey")
        @POST("v1/devices/{deviceId}/keys")
        fun postDeviceBindingKey(@Path("deviceId") deviceId: String, @Body body: PostDeviceKeyRequest): Single<PostDeviceKeyResponse>
    }

    /**
     * Each config reconfigures the one shared builder before create2, so a later config also
     * changes the builder state used for any proxy created after it.
     */
    private class ConfigApiMapper(private val builder: WebServiceBuilder) : Function<WebServiceConfig, DeviceBindingApi> {
        override fun apply(config: WebServiceConfig): DeviceBindingApi = builder.run {
            this.withConfig(config)
            create2(DeviceBindingApi::class.java)
        }
    }


    /**
     * Passes each value through unchanged.
     */
    private class IdentityMapper<T : Any> : Function<T, T> {
        override fun apply(t: T): T = t
    }

    /**
     * Omits the language argument, so the interface default supplies Accept-Language.
     */
    private class BindingFlowMapper(private val deviceId: String, private val callbackUrl: String) : Function<DeviceBindingApi, SingleSource<BindingFlowConfigResponseModel>> {
        override fun apply(t: DeviceBindingApi): SingleSource<BindingFlowConfigResponseModel> = t.geBindingFlowConfig(deviceId, callbackUrl)
    }


    private class PostDeviceMapper(private val body: PostDeviceRequest) : Function<DeviceBindingApi, SingleSource<PostDeviceResponse>> {
        override fun apply(t: DeviceBindingApi): SingleSource<PostDeviceResponse> = t.postDevice(body)
    }

    private class PostDeviceKeyMapper(private val deviceId: String, private val body: PostDeviceKeyRequest) :
        Function<DeviceBindingApi, SingleSource<PostDeviceKeyResponse>> {
        override fun apply(t: DeviceBindingApi): SingleSource<PostDeviceKeyResponse> = t.postDeviceBindingKey(deviceId, body)
    }
}
