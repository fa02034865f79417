/*
 * Builds the newsfeed Retrofit API once the remote config for "member" arrives, and fetches a
 * member's feed through it. The authorized factory receives its error handler and remote-log
 * interceptor before it is configured. The built API is replayed to later subscribers. When the
 * offline feature is enabled, each subscriber gets the API wrapped in OfflineNewsFeedApi.
 */
package dk.meldenia.coopplus.newsfeed.data

import android.content.Context
import com.google.gson.Gson
import dk.meldenia.coopplus.core.auth.AuthorizedApiFactory
import dk.meldenia.coopplus.core.error.CodedApiErrorHandler
import dk.meldenia.coopplus.core.error.CppApiError
import dk.meldenia.coopplus.core.features.FeatureToggles
import dk.meldenia.coopplus.core.features.OfflineNewsFeedFeature
import dk.meldenia.coopplus.core.logging.RemoteLogInterceptorBuilder
import dk.meldenia.coopplus.core.services.ResponseSource
import io.reactivex.Observable
import io.reactivex.Single
import retrofit2.http.GET
import retrofit2.http.Headers
import retrofit2.http.Path

class NewsFeedWebService(
    remoteConfigRepository: ResponseSource,
    context: Context,
    authServiceApiBuilder: AuthorizedApiFactory,
    featureManager: FeatureToggles,
    gson: Gson,
    remoteLogInterceptorBuilder: RemoteLogInterceptorBuilder
) {
    private val apiProvider: Observable<NewsFeedApi>

    init {
        authServiceApiBuilder.withErrorHandler(CodedApiErrorHandler(CppApiError.FACTORY))
        authServiceApiBuilder.withInterceptor(remoteLogInterceptorBuilder.buildFor("member"))

        apiProvider = remoteConfigRepository.fetchResponse("member")
            .map {
                authServiceApiBuilder.withConfig(it)
                authServiceApiBuilder.create(NewsFeedApi::class.java)
            }
            .map { it }
            .replay(1)
            .autoConnect()
            .map {
                if (featureManager.isEnabled(OfflineNewsFeedFeature)) {
                    OfflineNewsFeedApi(it, context, gson)
                } else {
                    it
                }
            }
    }

    fun getNewsFeedItems(memberId: Long): Single<List<NewsFeedItem>> {
        // Uses only the first API emitted. The Single fails if the provider completes without
        // emitting one.
        return apiProvider
            .firstOrError()
            .flatMap { it.fetchNewsFeedItems(memberId) }
    }

    interface NewsFeedApi {

        @Headers(
                "X-SecurityLevel: LOW",
                "X-ActionName: getFeeds")
        @GET("{memberId}/Feeds")
        fun fetchNewsFeedItems(@Path("memberId") memberId: Long): Single<List<NewsFeedItem>>
    }
}
