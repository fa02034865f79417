/*
 * Wraps the member and barcode REST endpoints as Rx calls keyed by a member id. Each public method
 * takes the first client from the replayed memberApi or barcodeApi stream and flatMaps into the
 * matching Retrofit call. Both clients come from one AuthorizedApiFactory that is changed in
 * place: the error detector and the interceptors are registered first, then withConfig is applied
 * right before each create2. ResponseErrorHandler turns any 4xx response into an ApiException, and
 * the log interceptor downgrades profile 422 PUT failures to INFO entries.
 */
package dk.meldenia.coopplus.profile.data

import android.net.Uri
import com.google.gson.Gson
import com.google.gson.annotations.SerializedName
import dk.meldenia.coopplus.core.auth.AuthorizedApiFactory
import dk.meldenia.coopplus.core.CoreComponent
import dk.meldenia.coopplus.core.error.AppError
import dk.meldenia.coopplus.core.error.ButtonLabels
import dk.meldenia.coopplus.core.error.GenericApiError
import dk.meldenia.coopplus.core.error.exception.ApiException
import dk.meldenia.coopplus.core.features.FeatureToggles
import dk.meldenia.coopplus.core.logging.RemoteLog
import dk.meldenia.coopplus.core.logging.RemoteLogInterceptorBuilder
import dk.meldenia.coopplus.core.model.WebRequestConfig
import dk.meldenia.coopplus.core.persistence.ErrorDetector
import dk.meldenia.coopplus.core.services.ResponseSource
import dk.meldenia.coopplus.core.utils.extensions.peekBodyString
import dk.meldenia.coopplus.ui.base.R
import io.reactivex.Completable
import io.reactivex.Single
import okhttp3.Interceptor
import okhttp3.Response
import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.Headers
import retrofit2.http.POST
import retrofit2.http.PUT
import retrofit2.http.Path

class ProfileWebService(
    remoteConfigRepository: ResponseSource,
    authServiceApiBuilder: AuthorizedApiFactory,
    remoteLogInterceptorBuilder: RemoteLogInterceptorBuilder,
    private val featureManager: FeatureToggles
) {
    fun getShortMemberInfo(memberId: Long): Single<ShortProfile> {
        // If memberApi completes without emitting a client, firstOrError fails the Single with
        // NoSuchElementException and no request is sent.
        return memberApi.firstOrError().flatMap { memberService ->
            memberService.fetchShortMemberInfo(memberId)
        }
    }

    fun getMemberProfile(memberId: Long): Single<Profile> {
        return memberApi.firstOrError().flatMap { memberService ->
            memberService.fetchMemberInfo(memberId)
        }
    }

    fun getAssociatedStore(memberId: Long): Single<AssociatedStore> {
        return memberApi.firstOrError().flatMap { memberService ->
            memberService.fetchAssociatedStore(memberId)
        }
    }

    /**
     * The caller passes storeId first, but the interface takes memberId first to fill the path
     * {memberId}/AssociatedStore/{storeId}.
     */
    fun updateAssociatedStore(storeId: Long, memberId: Long): Completable {
        return memberApi.firstOrError().flatMapCompletable { memberService ->
            memberService.updateAssociatedStore(memberId, storeId)
        }
    }

    /**
     * fromCallable defers the work until subscription, so a missing or non-String "url" attribute
     * fails the Single instead of throwing here. For example, a base of a/b and member 42 gives
     * a/b?loginhint=42, with no extra headers.
     */
    fun getLoginUrl(memberId: Long): Single<WebRequestConfig> = Single.fromCallable {
        val baseUrl = featureManager.getAttributes(ProfileFeature)["url"] as String
        val url = Uri.parse(baseUrl).buildUpon()
            .appendQueryParameter("loginhint", memberId.toString()).build().toString()
        WebRequestConfig(emptyMap(), url)
    }

    fun updateHouseholdInfo(info: HouseholdInformation, memberId: Long): Completable {
        return memberApi.firstOrError().flatMapCompletable { memberService ->
            memberService.updateHouseholdInfo(memberId, info)
        }
    }

    fun updatePersonalInfo(info: PersonalInformation, memberId: Long): Completable {
        return memberApi.firstOrError().flatMapCompletable { memberService ->
            memberService.updatePersonalInfo(memberId, info)
        }
    }

    fun updateContactInfo(mobilePhoneNumber: String, email: String, memberId: Long): Completable {
        return memberApi.firstOrError().flatMapCompletable { memberService ->
            memberService.updateContactInfo(memberId, BasicContactInfo(mobilePhoneNumber, email))
        }
    }

    fun getBarcode(memberId: Long): Single<MemberCard> {
        // This is the only call that goes through barcodeApi; every other call uses memberApi.
        return barcodeApi.firstOrError().flatMap { barcodeService ->
            barcodeService.getBarcode(memberId)
        }
    }

    fun getMobileAppConsent(memberId: Long): Single<Boolean> {
        return memberApi.firstOrError().flatMap {memberService ->
            memberService.getMobileAppConsent(memberId)
        }
    }

    fun giveMobileAppConsent(memberId: Long): Completable {
        return memberApi.firstOrError().flatMapCompletable {memberService ->
            memberService.giveMobileAppConsent(memberId)
        }
    }

    /**
     * The same instance is registered on the shared builder in the init block below, so its 4xx
     * handling applies to clients built from that builder.
     */
    private val errorHandler = ResponseErrorHandler()

    private val logInterceptor: Interceptor =
        remoteLogInterceptorBuilder.withCustomLogEnhancement { throwable, request, action -> val log = this
            if(throwable !is ApiException) return@withCustomLogEnhancement
            if(throwable.error is ProfileError && request.method == "PUT" && throwable.statusCode == 422) {
                log.errorId("profile", action, 4).message((throwable.details as ProfileErrorResponse).message.orEmpty())
                    .level(RemoteLog.Level.INFO)
            }
        }.buildFor("profile")

    /**
     * This block runs in declaration order, after errorHandler and logInterceptor are initialised;
     * moving it above them would register null values.
     */
    init {
        authServiceApiBuilder.withErrorDetector(errorHandler)
        authServiceApiBuilder.withInterceptor(logInterceptor)
    }

    /**
     * Each emitted config reconfigures the shared builder and creates a MemberApi. The map runs
     * only once the first subscriber connects through autoConnect, and by then construction has
     * finished. replay(1) gives later callers the latest client without fetching the config again.
     */
    private val memberApi = remoteConfigRepository.fetchResponse("member")
        .map { config ->
            authServiceApiBuilder.withConfig(config)
            authServiceApiBuilder.create2(MemberApi::class.java)
        }
        .map { it }.replay(1).autoConnect()

    init {
        // This is added to the same builder after the profile interceptor, before barcodeApi is
        // declared.
        authServiceApiBuilder.withInterceptor(remoteLogInterceptorBuilder.buildFor("barcode"))
    }

    /**
     * This is built the same way as memberApi, but from the "barcode" config entry.
     */
    private val barcodeApi = remoteConfigRepository.fetchResponse("barcode")
        .map { config ->
            authServiceApiBuilder.withConfig(config)
            authServiceApiBuilder.create2(BarcodeApi::class.java)
        }
        .map { it }
        .replay(1).autoConnect()

    // Turns 4xx responses into an ApiException carrying the server's error message
    class ResponseErrorHandler : ErrorDetector {
        override fun checkResponse(response: Response, gson: Gson) {
            // Codes below 400 or from 500 up return normally and are left to the rest of the
            // pipeline.
            if (response.code in 400..499) {
                // Peeking reads a copy of the body, so the response can still be consumed
                // afterwards.
                val body = response.peekBodyString()
                val exception = try {
                    val errorReponse = gson.fromJson(body, ProfileErrorResponse::class.java)
                    // The first entry in errors wins over the top-level message. For example,
                    // {"errors":[{"message":"X"}],"message":"Y"} gives X.
                    val message = errorReponse.errors?.getOrNull(0)?.message ?: errorReponse.message
                    ApiException(
                        ProfileError(
                            CoreComponent.getComponent().navigator.getString(R.string.error_generic_title),
                            message!!
                        ),
                        message,
                        errorReponse,
                        response
                    )
                } catch (e: Exception) {
                    // This path is taken when the body is not valid JSON, when it is empty (Gson
                    // returns null), or when both messages are null (message!! throws). For
                    // example, a 404 becomes title "HTTP 404" with the raw body as its message.
                    ApiException(GenericApiError("HTTP ${response.code}"), body, null, response)
                }
                // The exception is thrown outside the try, so the catch cannot swallow the
                // ApiException it has just built.
                throw exception

            }
        }
    }

    /**
     * The log interceptor checks for this type to recognise server-provided profile messages.
     */
    private data class ProfileError(
        override val title: String,
        override val body: String
    ) : AppError {
        override val buttonText get() = ButtonLabels.okLabel
    }

    /**
     * Every field defaults to null, so Gson can parse bodies that carry only one of the two
     * shapes.
     */
    data class ProfileErrorResponse(
        @SerializedName("message") val message: String? = null,
        @SerializedName("errors") val errors: List<ProfileErrorResponse.Error>? = null
    ) {
        data class Error(@SerializedName("message") val message: String? = null)
    }

    interface BarcodeApi {
        /**
         * The path is relative to the base URL taken from the "barcode" remote config.
         */
        @GET("{memberId}/barcode")
        @Headers("X-SecurityLevel: LOW", "X-ActionName: getBarcode")
        fun getBarcode(
            @Path("memberId") memberId: Long
        ) : Single<MemberCard>
    }

    /**
     * Each path is relative to the base URL from the "member" config, and each call sends its own
     * X-SecurityLevel and X-ActionName headers.
     */
    interface MemberApi {
        @GET("{memberId}/short")
        @Headers("X-SecurityLevel: LOW", "X-ActionName: getShortProfile")
        fun fetchShortMemberInfo(
            @Path("memberId") memberId: Long
        ) : Single<ShortProfile>

        @GET("{memberId}")
        @Headers("X-SecurityLevel: HIGH", "X-ActionName: getProfile")
        fun fetchMemberInfo(
            @Path("memberId") memberId: Long
        ) : Single<Profile>

        @GET("{memberId}/AssociatedStore")
        @Headers("X-SecurityLevel: LOW", "X-ActionName: getAssociatedStore")
        fun fetchAssociatedStore(
            @Path("memberId") memberId: Long,
        ) : Single<AssociatedStore>

        @PUT("{memberId}/contact")
        @Headers("X-SecurityLevel: HIGH", "X-ActionName: updateContactInfo")
        fun updateContactInfo(
            @Path("memberId") memberId: Long,
            @Body contactInfo: BasicContactInfo
        ): Completable

        @PUT("{memberId}")
        @Headers("X-SecurityLevel: HIGH", "X-ActionName: updatePersonalInfo")
        fun updatePersonalInfo(
            @Path("memberId") memberId: Long,
            @Body update: PersonalInformation
        ): Completable

        @PUT("{memberId}/household")
        @Headers("X-SecurityLevel: HIGH", "X-ActionName: updateHouseholdInfo")
        fun updateHouseholdInfo(
            @Path("memberId") memberId: Long,
            @Body update: HouseholdInformation
        ): Completable

        @GET("{memberId}/mobileappconsent")
        @Headers("X-SecurityLevel: LOW", "X-ActionName: getMobileConsent")
        fun getMobileAppConsent(
            @Path("memberId") memberId: Long
        ): Single<Boolean>

        @POST("{memberId}/givemobileappconsent")
        @Headers("X-SecurityLevel: LOW", "X-ActionName: updateMobileConsent")
        fun giveMobileAppConsent(
            @Path("memberId") memberId: Long
        ): Completable

        /**
         * Both ids go in the path and there is no request body.
         */
        @PUT("{memberId}/AssociatedStore/{storeId}")
        @Headers("X-SecurityLevel: HIGH", "X-ActionName: updateAssociatedStore")
        fun updateAssociatedStore(
            @Path("memberId") memberId: Long,
            @Path("storeId") storeId: Long
        ) : Completable
    }
}
