/*
 * Calls the vouchers backend through a Retrofit-style API, exposing activate, deactivate, list and
 * open calls as RxJava Singles. The API is built on first use: the "coopVouchers" config is
 * fetched, the shared builder is configured with it and asked for an implementation, and the
 * result is replayed to later callers. Each call then checks the mock feature flag and may wrap
 * the real API in MockVouchersApi. An error detector registered on the builder turns failed
 * responses that carry a voucher error body into ApiException.
 */
package dk.meldenia.coopplus.gifts.data.voucher

import android.content.Context
import com.google.gson.Gson
import com.google.gson.JsonSyntaxException
import dk.meldenia.coopplus.core.auth.AuthServiceApiBuilder
import dk.meldenia.coopplus.core.auth.user.UserScheme
import dk.meldenia.coopplus.core.error.exception.ApiException
import dk.meldenia.coopplus.core.features.FeatureToggles
import dk.meldenia.coopplus.core.features.MockVouchersApiFlag
import dk.meldenia.coopplus.core.logging.RemoteLogInterceptorBuilder
import dk.meldenia.coopplus.core.persistence.ErrorDetector
import dk.meldenia.coopplus.core.services.ResponseSource
import dk.meldenia.coopplus.core.utils.extensions.peekBodyString
import dk.meldenia.coopplus.gifts.data.error.VoucherError
import io.reactivex.Single
import okhttp3.Response
import retrofit2.http.GET
import retrofit2.http.Headers
import retrofit2.http.POST
import retrofit2.http.Path
import retrofit2.http.Query

class CoopVouchersWebService(
    remoteConfigRepository: ResponseSource,
    context: Context,
    authServiceApiBuilder: AuthServiceApiBuilder,
    featureManager: FeatureToggles,
    gson: Gson,
    remoteLogInterceptorBuilder: RemoteLogInterceptorBuilder
) {

    /**
     * Declared above the init block because initializers run in declaration order, so the detector
     * exists when init registers it.
     */
    private val errorHandler = ErrorResponseHandler()

    /**
     * Registers the detector and the "vouchers" log interceptor on the builder before any
     * subscription reaches create below.
     */
    init {
        authServiceApiBuilder.withErrorDetector(errorHandler)
        authServiceApiBuilder.withInterceptor(remoteLogInterceptorBuilder.buildFor("vouchers"))
    }

    /**
     * replay(1).autoConnect() subscribes to the config only when the first caller arrives, then
     * shares the latest built API. The map after it runs for every subscriber, so the mock flag is
     * read anew on each call without rebuilding the API.
     */
    private val apiProvider = remoteConfigRepository
        .fetchResponse("coopVouchers")
        .map { config ->
            authServiceApiBuilder.withConfig(config)
            authServiceApiBuilder.create(CoopVouchersApi::class.java)
        }
        .map { it }
        .replay(1)
        .autoConnect()
        .map { api ->
            val shouldMock = featureManager.isEnabled(MockVouchersApiFlag)
            if (shouldMock) MockVouchersApi(api, context, gson) else api
        }

    /**
     * firstOrError waits for the config on the first call, and the Single fails if the config
     * stream completes without emitting.
     */
    fun activateVoucher2(
        voucherId: Long,
        memberId: Long,
        userScheme: UserScheme
    ): Single<Voucher> = apiProvider
        .firstOrError()
        .flatMap { it.activateVoucher(memberId, voucherId, userScheme.loyaltyScheme) }

    fun deactivateVoucher2(
        voucherId: Long,
        memberId: Long,
        userScheme: UserScheme
    ): Single<Voucher> = apiProvider
        .firstOrError()
        .flatMap { it.deactivateVoucher(memberId, voucherId, userScheme.loyaltyScheme) }

    /**
     * Sorts by voucher id ascending, so ids 9, 3, 5 come back as 3, 5, 9.
     */
    fun getAvailableVouchers2(
        memberId: Long,
        userScheme: UserScheme
    ): Single<List<Voucher>> = apiProvider
        .firstOrError()
        .flatMap { it.getAvailableVouchers(memberId, userScheme.loyaltyScheme) }
        .map { vouchers -> vouchers.sortedBy(Voucher::id) }

    fun openVoucher2(
        voucherId: Long,
        memberId: Long,
        userScheme: UserScheme
    ): Single<Voucher> = apiProvider
        .firstOrError()
        .flatMap { it.openVoucher(memberId, voucherId, userScheme.loyaltyScheme) }

    /**
     * Every request carries the LOW security level header and its own action name. loyaltyscheme
     * is nullable, and Retrofit leaves a null query parameter out of the URL.
     */
    interface CoopVouchersApi {
        @POST("{memberId}/vouchers/{voucherId}/activate")
        @Headers(
            "X-SecurityLevel: LOW",
            "X-ActionName: activateVoucher"
        )
        fun activateVoucher(
            @Path("memberId") memberId: Long,
            @Path("voucherId") voucherId: Long,
            @Query("loyaltyscheme") loyaltySchemeCode: String?
        ): Single<Voucher>

        @POST("{memberId}/vouchers/{voucherId}/deactivate")
        @Headers(
            "X-SecurityLevel: LOW",
            "X-ActionName: deactivateVoucher"
        )
        fun deactivateVoucher(
            @Path("memberId") memberId: Long,
            @Path("voucherId") voucherId: Long,
            @Query("loyaltyscheme") loyaltySchemeCode: String?
        ): Single<Voucher>

        @GET("{memberId}/vouchers/available")
        @Headers(
            "X-SecurityLevel: LOW",
            "X-ActionName: getAvailableVouchers"
        )
        fun getAvailableVouchers(
            @Path("memberId") memberId: Long,
            @Query("loyaltyscheme") loyaltySchemeCode: String?
        ): Single<List<Voucher>>

        @POST("{memberId}/vouchers/{voucherId}/open")
        @Headers(
            "X-SecurityLevel: LOW",
            "X-ActionName: openVoucher"
        )
        fun openVoucher(
            @Path("memberId") memberId: Long,
            @Path("voucherId") voucherId: Long,
            @Query("loyaltyscheme") loyaltySchemeCode: String?
        ): Single<Voucher>
    }

    /**
     * Returns without throwing for successful responses and for failures whose body holds no
     * voucher error.
     */
    private class ErrorResponseHandler : ErrorDetector {
        override fun checkResponse(response: Response, gson: Gson) {
            val isResponseSuccessful = response.isSuccessful
            if (isResponseSuccessful) return

            val errorBody = response.peekBodyString()

            // A body that is not valid JSON for VoucherNetworkErrors gives null instead of an
            // exception, so non-JSON error pages pass through without an ApiException.
            val voucherErrors: VoucherNetworkErrors? = try {
                gson.fromJson(errorBody, VoucherNetworkErrors::class.java)
            } catch (ignored: JsonSyntaxException) {
                null
            }

            // Only the first error is used. A missing or empty list, as in {"errors":[]}, gives
            // null and nothing is thrown.
            val validationError: VoucherNetworkError? = voucherErrors?.errors?.getOrNull(0)
            if (validationError != null) {
                // For errorCode 42 with message "Expired" the text reads "Business error 42:
                // Expired".
                throw ApiException(
                    error = VoucherError.factory.create(validationError),
                    messageText = "Business error ${validationError.errorCode}: ${validationError.message}",
                    details = validationError,
                    response = response
                )
            }
        }
    }
}
