/*
 * Calls the FAQ endpoints through an API built once from the "mobile" remote config, and builds
 * authorised requests for FAQ post content. getFaq picks one of two endpoints using AppInfo's
 * isAnalyticsDisabled flag. getFaqDetails reads the config itself and attaches its subscription
 * key plus an access token.
 */
package dk.meldenia.coopplus.faq.data

import dk.meldenia.coopplus.core.auth.AuthenticationManager
import dk.meldenia.coopplus.core.auth.AuthorizedApiFactory
import dk.meldenia.coopplus.core.auth.SecurityLevel
import dk.meldenia.coopplus.core.model.WebRequestConfig
import dk.meldenia.coopplus.core.services.AppInfo
import dk.meldenia.coopplus.core.services.ResponseSource
import dk.meldenia.coopplus.core.utils.extensions.replayUntilError
import io.reactivex.Observable
import io.reactivex.Single
import retrofit2.http.GET
import retrofit2.http.Query

class FaqWebService(
        private val remoteConfigRepository: ResponseSource,
        authServiceApiBuilder: AuthorizedApiFactory,
        private val authenticationManager: AuthenticationManager
) {
    /**
     * Built from the "mobile" config on first subscription; replayUntilError gives later callers the
     * same API without refetching, unless the fetch failed.
     */
    private val apiObservable: Observable<FAQApi> = fetchConfigs()
            .map { config -> authServiceApiBuilder.withConfig(config).create(FAQApi::class.java) }
            .map { it }
            .replayUntilError()

    /**
     * getFaqDetails uses this directly instead of the replayed apiObservable.
     */
    private fun fetchConfigs() = remoteConfigRepository.fetchResponse("mobile")

    /**
     * Waits for the shared API, failing if the stream ends empty; with the flag false it queries
     * faq by section, otherwise faqgeneric, passing sectionId as its id parameter.
     */
    fun getFaq(userTypeId: Int, sectionId: Int): Single<FaqData> = apiObservable.firstOrError().flatMap {
        if (!AppInfo.instance.isAnalyticsDisabled)
            it.getFaq(userTypeId, sectionId)
        else
            it.getFaqGreenland(userTypeId, sectionId)
    }

    fun getFaqDetails(url: String): Single<WebRequestConfig> {
        return fetchConfigs().firstOrError().map {
            val securityLevel = SecurityLevel.LOW
            // Blocks the mapping thread until a LOW-level access token arrives; that token becomes
            // the Authorization header value.
            val token = authenticationManager.getAccessToken(securityLevel).blockingGet()
            val headers = mapOf(
                "Ocp-Apim-Subscription-Key" to it.subscriptionKey,
                "Authorization" to token
            )
            WebRequestConfig(headers, url)
        }
    }

    /**
     * Retrofit interface; both endpoints return FaqData and take the user type as userTypeId.
     */
    interface FAQApi {
        @GET("faq")
        fun getFaq(@Query("userTypeId") userTypeId: Int, @Query("sectionId") sectionId: Int):
                Single<FaqData>

        @GET("faqgeneric")
        fun getFaqGreenland(@Query("userTypeId") userTypeId: Int, @Query("id") id: Int):
                Single<FaqData>
    }
}
