/*
 * Fetches QR code info from the scan-pay configuration API, which is built from remote
 * configuration. The constructor adds a logging interceptor and a named-error detector to the
 * shared builder, and the detector is given QrCodeErrorMapper to translate named API errors. The
 * constructor then turns the "scanPay" config stream into API instances, replayed and connected on
 * first use. fetchQrCodeInfo takes the newest API and issues the GET on the IO scheduler.
 */
package dk.meldenia.coopplus.scanpay.data

import dk.meldenia.coopplus.core.auth.AuthorizedApiFactory
import dk.meldenia.coopplus.core.error.AppError
import dk.meldenia.coopplus.core.error.GenericApiError
import dk.meldenia.coopplus.core.error.NamedApiError
import dk.meldenia.coopplus.core.error.NamedApiErrorHandler
import dk.meldenia.coopplus.core.logging.RemoteLogInterceptorBuilder
import dk.meldenia.coopplus.core.persistence.WebServiceBuilder
import dk.meldenia.coopplus.core.persistence.WebServiceConfig
import dk.meldenia.coopplus.core.services.ResponseSource
import dk.meldenia.coopplus.scanpay.core.CodeError
import io.reactivex.Observable
import io.reactivex.Single
import io.reactivex.SingleSource
import io.reactivex.functions.Function
import io.reactivex.schedulers.Schedulers
import retrofit2.http.GET
import retrofit2.http.Headers
import retrofit2.http.Path

class ScanPayConfigService(
    remoteConfigRepository: ResponseSource,
    authServiceApiBuilder: AuthorizedApiFactory,
    remoteLogInterceptorBuilder: RemoteLogInterceptorBuilder
) {
    private val apiProvider: Observable<ScanPayConfigApi>
    /**
     * Declared before the init block so it is already set when passed to NamedApiErrorHandler,
     * since Kotlin runs initializers in declaration order.
     */
    private val errorMapper = QrCodeErrorMapper()

    init {
        authServiceApiBuilder.apply {
            withInterceptor(remoteLogInterceptorBuilder.buildFor("scanPayConfig"))
            withErrorDetector(NamedApiErrorHandler(errorMapper))
        }

        // The config key "scanPay" differs from the "scanPayConfig" tag used for the log
        // interceptor.
        apiProvider = remoteConfigRepository.fetchResponse("scanPay")
            .map(ScanPayConfigApiBinder(authServiceApiBuilder))
            .map(ScanPayIdentityMapper())
            .replay(1)
            .autoConnect()
    }

    /**
     * Errors if the config stream completes before any API was built.
     */
    fun fetchQrCodeInfo(id: String): Single<QrCodeInfo> = apiProvider.firstOrError()
        .flatMap(FetchQrCodeInfoMapper(id))
        .subscribeOn(Schedulers.io())

    class ScanPayConfigApiBinder(private val builder: WebServiceBuilder) :
        Function<WebServiceConfig, ScanPayConfigApi> {
        override fun apply(t: WebServiceConfig): ScanPayConfigApi {
            builder.withConfig(t)
            return builder.create2<ScanPayConfigApi>(ScanPayConfigApi::class.java)
        }
    }

    class ScanPayIdentityMapper : Function<ScanPayConfigApi, ScanPayConfigApi> {
        override fun apply(t: ScanPayConfigApi): ScanPayConfigApi = t
    }

    class FetchQrCodeInfoMapper(private val id: String) :
        Function<ScanPayConfigApi, SingleSource<out QrCodeInfo>> {
        override fun apply(api: ScanPayConfigApi) = api.fetchQrCodeInfo(id)
    }

    class QrCodeErrorMapper : AppError.ErrorFactory<NamedApiError> {
        /**
         * For example, the name "QrCodeNotFound" yields InactiveCheckInCodeError, and any other
         * name, such as "Expired", yields a GenericApiError with that name.
         */
        override fun create(error: NamedApiError): AppError = when (error.name) {
            "QrCodeNotFound" -> CodeError.InactiveCheckInCodeError
            else -> GenericApiError(error.name.toString())
        }
    }

    interface ScanPayConfigApi {

        @Headers("X-ActionName: qrCodeFetch")
        @GET("qrcodes/{id}")
        fun fetchQrCodeInfo(@Path("id") id: String): Single<QrCodeInfo>
    }
}
