/*
 * Exposes voucher operations as Rx Singles over a Retrofit interface whose service is built from
 * configuration fetched under the "vouchers" key. The init block registers an error detector and a
 * logging interceptor on the builder, then maps the config stream into a VouchersApi and caches it
 * with replay(1).autoConnect(). Each public call takes the first cached API and flatMaps into the
 * matching Retrofit call, and the available list is sorted by id. Failed responses whose body
 * parses into voucher errors are turned into an ApiException.
 */
package dk.meldenia.coopplus.gifts.data.voucher

import com.google.gson.Gson
import com.google.gson.JsonSyntaxException
import dk.meldenia.coopplus.core.auth.AuthorizedApiFactory
import dk.meldenia.coopplus.core.error.exception.ApiException
import dk.meldenia.coopplus.core.logging.RemoteLogInterceptorBuilder
import dk.meldenia.coopplus.core.persistence.ErrorDetector
import dk.meldenia.coopplus.core.persistence.WebServiceBuilder
import dk.meldenia.coopplus.core.persistence.WebServiceConfig
import dk.meldenia.coopplus.core.services.ResponseSource
import dk.meldenia.coopplus.core.utils.extensions.peekBodyString
import dk.meldenia.coopplus.gifts.data.error.VoucherError
import io.reactivex.Observable
import io.reactivex.Single
import io.reactivex.SingleSource
import io.reactivex.functions.Function
import okhttp3.Response
import retrofit2.http.GET
import retrofit2.http.Headers
import retrofit2.http.POST
import retrofit2.http.Path

class VouchersWebService(
    remoteConfigRepository: ResponseSource,
    authServiceApiBuilder: AuthorizedApiFactory,
    remoteLogInterceptorBuilder: RemoteLogInterceptorBuilder
) {
    private val errorHandler = BusinessErrorHandler()
    private val apiProvider: Observable<VouchersApi>

    init {
        // These run before any config arrives, so the detector and interceptor are already on the
        // builder when ApiCreator later calls create.
        authServiceApiBuilder.withErrorDetector(errorHandler)
        authServiceApiBuilder.withInterceptor(remoteLogInterceptorBuilder.buildFor("vouchers"))
        // autoConnect subscribes upstream only on the first subscriber, and replay(1) hands each
        // later caller the last built API, so ApiCreator runs once per config emission rather than
        // once per call; an upstream error is replayed too, so later calls receive that same
        // error.
        apiProvider = remoteConfigRepository.fetchResponse("vouchers")
            .map(ApiCreator<VouchersApi, VouchersApi>(authServiceApiBuilder))
            .map(IdentityMapper<VouchersApi, VouchersApi>())
            .replay(1)
            .autoConnect()
    }

    fun openVoucher(voucherId: Long): Single<Voucher> {
        // firstOrError takes the cached API; if the config stream completes without emitting, the
        // Single fails with NoSuchElementException.
        return apiProvider.firstOrError().flatMap(
            OpenVoucherFlatMap<VouchersApi, Voucher>(
                voucherId
            )
        )
    }

    fun activateVoucher(voucherId: Long): Single<Voucher> {
        return apiProvider.firstOrError().flatMap(
            ActivateVoucherFlatMap<VouchersApi, Voucher>(
                voucherId
            )
        )
    }

    fun deactivateVoucher(voucherId: Long): Single<Voucher> {
        return apiProvider.firstOrError().flatMap(
            DeactivateVoucherFlatMap<VouchersApi, Voucher>(
                voucherId
            )
        )
    }

    fun getAvailableVouchers(): Single<List<Voucher>> {
        // Sorted ascending by id after the response arrives: ids 7, 3, 5 come back as 3, 5, 7.
        return apiProvider.firstOrError().flatMap(GetAvailableVouchersFlatMap<VouchersApi, List<Voucher>>()
        ).map(SortByIdMapper)
    }

    private class BusinessErrorHandler : ErrorDetector {
        /**
         * Successful responses pass untouched; for the rest, only the first parsed error is used,
         * and a body that is not valid JSON or holds no errors returns without throwing, leaving
         * normal Retrofit error handling to apply.
         */
        override fun checkResponse(response: Response, gson: Gson) {
            if (response.isSuccessful) {
                return
            }
            val responseBodyString = response.peekBodyString()
            val voucherNetworkErrors = try {
                gson.fromJson(responseBodyString, VoucherNetworkErrors::class.java)
            } catch (e: JsonSyntaxException) {
                null
            }
            voucherNetworkErrors?.errors?.getOrNull(0)?.let {
                // The thrown message carries the error code and message, and VoucherError.factory
                // maps the error into a typed value for callers.
                throw ApiException(VoucherError.factory.create(it), "Business error ${it.errorCode}: ${it.message}", it, response)
            }
        }
    }

    /**
     * Each config emission sets that config on the shared builder and creates a new VouchersApi
     * from it.
     */
    private class ApiCreator<T, R>(private val builder: WebServiceBuilder) : Function<WebServiceConfig, T> {
        override fun apply(config: WebServiceConfig): T {
            builder.withConfig(config)
            return builder.create(VouchersApi::class.java) as T
        }
    }

    /**
     * Holds the voucher id until the API is available, then issues the open call; the activate and
     * deactivate classes below follow the same pattern.
     */
    private class OpenVoucherFlatMap<T : Any, R>(
        private val voucherId: Long
    ) : Function<T, SingleSource<out R>> {
        override fun apply(api: T): SingleSource<out R> {
            return (api as VouchersApi).openVoucher(voucherId) as SingleSource<out R>
        }
    }

    private class ActivateVoucherFlatMap<T : Any, R>(
        private val voucherId: Long
    ) : Function<T, SingleSource<out R>> {
        override fun apply(api: T): SingleSource<out R> {
            return (api as VouchersApi).activateVoucher(voucherId) as SingleSource<out R>
        }
    }

    private class DeactivateVoucherFlatMap<T : Any, R>(
        private val voucherId: Long
    ) : Function<T, SingleSource<out R>> {
        override fun apply(api: T): SingleSource<out R> {
            return (api as VouchersApi).deactivateVoucher(voucherId) as SingleSource<out R>
        }
    }

    private class GetAvailableVouchersFlatMap<T : Any, R> : Function<T, SingleSource<out R>> {
        override fun apply(api: T): SingleSource<out R> {
            return (api as VouchersApi).getAvailableVouchers() as SingleSource<out R>
        }
    }

    private class IdentityMapper<T : Any, R> : Function<T, T> {
        override fun apply(value: T): T = value
    }

    private object SortByIdMapper : Function<List<Voucher>, List<Voucher>> {
        override fun apply(vouchers: List<Voucher>): List<Voucher> = vouchers.sortedWith(IdComparator())
    }

    private class IdComparator : Comparator<Voucher> {
        /**
         * compareValues on the Long ids; vouchers with equal ids keep their incoming order because
         * the sort is stable.
         */
        override fun compare(first: Voucher, second: Voucher): Int {
            return compareValues(first.id, second.id)
        }
    }

    /**
     * Retrofit interface whose relative paths resolve against the base set through the config;
     * every call sends a fixed X-SecurityLevel header and an X-ActionName header naming that call.
     */
    interface VouchersApi {
        @POST("vouchers/{voucherId}/open")
        @Headers("X-SecurityLevel: LOW", "X-ActionName: openVoucher")
        fun openVoucher(@Path("voucherId") voucherId: Long): Single<Voucher>

        @POST("vouchers/{voucherId}/activate")
        @Headers("X-SecurityLevel: LOW", "X-ActionName: activateVoucher")
        fun activateVoucher(@Path("voucherId") voucherId: Long): Single<Voucher>

        @POST("vouchers/{voucherId}/deactivate")
        @Headers("X-SecurityLevel: LOW", "X-ActionName: deactivateVoucher")
        fun deactivateVoucher(@Path("voucherId") voucherId: Long): Single<Voucher>

        @GET("vouchers/available")
        @Headers("X-SecurityLevel: LOW", "X-ActionName: getAvailableVouchers")
        fun getAvailableVouchers(): Single<List<Voucher>>
    }
}
