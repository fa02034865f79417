/*
 * Wraps the Retrofit receipts API behind one shared instance that is built lazily. On construction
 * it adds an error detector and a remote-log interceptor to the authorized API factory. It then
 * builds the API from the "member" service configuration and caches the latest instance. Each call
 * takes the cached API and issues the list or detail request. For details it returns a description
 * of the HTTP request, not the response body.
 */
package dk.meldenia.coopplus.receipts.data.coop

import dk.meldenia.coopplus.core.auth.AuthorizedApiFactory
import dk.meldenia.coopplus.core.error.CodedApiErrorHandler
import dk.meldenia.coopplus.core.error.CppApiError
import dk.meldenia.coopplus.core.logging.RemoteLogInterceptorBuilder
import dk.meldenia.coopplus.core.model.WebRequestConfig
import dk.meldenia.coopplus.core.persistence.WebRequestConverter
import dk.meldenia.coopplus.core.persistence.WebServiceBuilder
import dk.meldenia.coopplus.core.persistence.WebServiceConfig
import dk.meldenia.coopplus.core.services.ResponseSource
import io.reactivex.Observable
import io.reactivex.Single
import io.reactivex.SingleSource
import io.reactivex.functions.Function
import okhttp3.ResponseBody
import retrofit2.adapter.rxjava2.Result
import retrofit2.http.GET
import retrofit2.http.Headers
import retrofit2.http.Path
import retrofit2.http.Query

class CoopReceiptsWebService(
        remoteConfigRepository: ResponseSource,
        authServiceApiBuilder: AuthorizedApiFactory,
        remoteLogInterceptorBuilder: RemoteLogInterceptorBuilder
) {
    interface ReceiptsApi {

        @Headers("X-SecurityLevel: LOW", "X-ActionName: getReceipts")
        @GET("{memberId}/receipts")
        fun fetchReceipts(
                @Path("memberId") memberId: Long,
                @Query("page") page: Int,
                @Query("pageSize") pageSize: Int
        ): Single<ReceiptListDto>

        @Headers("X-SecurityLevel: LOW", "X-ActionName: getReceipt")
        @GET("{memberId}/receipts/{receiptId}")
        fun fetchReceipt(
                @Path("memberId") memberId: Long,
                @Path("receiptId") receiptId: String
        ): Single<Result<ResponseBody>>
    }

    /**
     * Replays the most recently built API to every subscriber, and the first subscriber starts the
     * configuration fetch.
     */
    private val apiProvider: Observable<ReceiptsApi>

    fun getReceipts(page: Int, pageSize: Int, memberId: Long): Single<ReceiptListDto> {
        // firstOrError fails the Single if the configuration stream completes without emitting an
        // API.
        return apiProvider.firstOrError().flatMap(FetchReceiptsFunction(memberId, page, pageSize))
    }

    fun getReceiptDetail(receiptId: String, memberId: Long): Single<WebRequestConfig> {
        return apiProvider.firstOrError()
                .flatMap(FetchReceiptFunction(memberId, receiptId))
                .map(ReceiptDetailMapper)
    }

    init {
        // The builder must be configured here, before apiProvider is set up, so that APIs created
        // from it carry these handlers.
        authServiceApiBuilder.withErrorDetector(CodedApiErrorHandler(CppApiError.FACTORY))
        authServiceApiBuilder.withInterceptor(remoteLogInterceptorBuilder.buildFor("receipts"))

        apiProvider = remoteConfigRepository.fetchResponse("member")
                .map(CreateReceiptsApi(authServiceApiBuilder))
                .map(Identity())
                .replay(1)
                .autoConnect()
    }


    internal class FetchReceiptFunction(private val memberId: Long, private val receiptId: String)
        : Function<ReceiptsApi, SingleSource<Result<ResponseBody>>> {
        @Throws(Exception::class)
        override fun apply(webService: ReceiptsApi): SingleSource<Result<ResponseBody>> {
            return webService.fetchReceipt(memberId, receiptId)
        }
    }

    internal class FetchReceiptsFunction(private val memberId: Long, private val page: Int, private val pageSize: Int)
        : Function<ReceiptsApi, SingleSource<ReceiptListDto>> {
        @Throws(Exception::class)
        override fun apply(webService: ReceiptsApi): SingleSource<ReceiptListDto> {
            return webService.fetchReceipts(memberId, page, pageSize)
        }
    }

    internal class CreateReceiptsApi(private val webServiceBuilder: WebServiceBuilder)
        : Function<WebServiceConfig, ReceiptsApi> {
        @Throws(Exception::class)
        override fun apply(config: WebServiceConfig): ReceiptsApi {
            // The shared builder takes this config before create, so the new API uses the settings
            // from this emission.
            webServiceBuilder.withConfig(config)
            return webServiceBuilder.create(ReceiptsApi::class.java)
        }
    }

    internal object ReceiptDetailMapper : Function<Result<ResponseBody>, WebRequestConfig?> {
        @Throws(Exception::class)
        override fun apply(responseResult: Result<ResponseBody>): WebRequestConfig? {
            // A transport failure is rethrown so the detail Single fails instead of mapping an
            // empty result.
            if (responseResult.isError) throw responseResult.error()!!
            // Takes the request that produced the response and converts it to WebRequestConfig;
            // the response body is not read.
            return responseResult.response()?.raw()?.request?.let {
                WebRequestConverter.toWebRequestConfig(it)
            }
        }
    }

    internal class Identity<T : Any> : Function<T, T> {
        @Throws(Exception::class)
        override fun apply(item: T): T {
            return item
        }
    }
}
