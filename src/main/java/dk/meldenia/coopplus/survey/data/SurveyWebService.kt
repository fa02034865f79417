/*
 * Builds the survey API from the remote configuration named survey and runs the three survey
 * requests against it. The authorized API factory gets a coded error handler and a remote log
 * interceptor, then SurveyApiFactory turns each config emission into a SurveyApi.
 * replay(1).autoConnect() shares that stream: it connects on the first subscriber and hands the
 * latest API to later ones. Each public method takes the first API with firstOrError and flatMaps
 * it into the matching endpoint call.
 */
package dk.meldenia.coopplus.survey.data

import dk.meldenia.coopplus.core.auth.AuthorizedApiFactory
import dk.meldenia.coopplus.core.error.CodedApiErrorHandler
import dk.meldenia.coopplus.core.logging.RemoteLogInterceptorBuilder
import dk.meldenia.coopplus.core.persistence.WebServiceBuilder
import dk.meldenia.coopplus.core.persistence.WebServiceConfig
import dk.meldenia.coopplus.core.services.ResponseSource
import io.reactivex.Observable
import io.reactivex.Single
import io.reactivex.SingleSource
import dk.meldenia.coopplus.core.suppliers.Function
import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.Headers
import retrofit2.http.POST
import retrofit2.http.Path

class SurveyWebService(
  remoteConfigRepository: ResponseSource,
  authServiceApiBuilder: AuthorizedApiFactory,
  remoteLogInterceptorBuilder: RemoteLogInterceptorBuilder
) {

  private val api: Observable<SurveyApi> = authServiceApiBuilder
    .withErrorHandler(CodedApiErrorHandler())
    .withInterceptor(
      remoteLogInterceptorBuilder.buildFor(
        "survey"
      )
    )
    .let {
      remoteConfigRepository
        .fetchResponse("survey")
        .map(SurveyApiFactory(it))
        .map(PassThroughMapper())
        .replay(1)
        .autoConnect()
    }

  /**
   * Every endpoint sends X-SecurityLevel LOW and its own X-ActionName. Both POST paths put the
   * reference in the URL.
   */
  interface SurveyApi {
    @Headers("X-SecurityLevel: LOW", "X-ActionName: postSurvey")
    @POST("surveys/{reference}")
    fun postSurveyRatingResponse(@Path("reference") reference: String, @Body body: SurveyRatingRequest): Single<SurveyRatingResponse>

    @Headers("X-SecurityLevel: LOW", "X-ActionName: postSurveyFeedback")
    @POST("surveys/{reference}/feedback")
    fun postSurveyFeedback(@Path("reference") reference: String, @Body body: SurveyFeedbackRequest): Single<SurveyRatingResponse>

    @Headers("X-SecurityLevel: LOW", "X-ActionName: fetchSurveyResults")
    @GET("surveys/7")
    fun fetchSurveyResults(): Single<SurveyResultsResponse>
  }

  /**
   * firstOrError fails the Single if the API stream completes without emitting. Otherwise the
   * replayed API is used, so the configuration is not fetched again.
   */
  fun fetchResults(): Single<SurveyResultsResponse> =
    api
      .firstOrError()
      .flatMap(FetchResultsMapper())

  fun postFeedback(reference: String, request: SurveyFeedbackRequest): Single<SurveyRatingResponse> =
    api
      .firstOrError()
      .flatMap(FeedbackPoster(reference, request))

  fun postRating(reference: String, request: SurveyRatingRequest): Single<SurveyRatingResponse> =
    api
      .firstOrError()
      .flatMap(RatingPoster(reference, request))

  /**
   * Creates a new SurveyApi for each configuration the remote source emits.
   */
  private class SurveyApiFactory(private val builder: WebServiceBuilder) : Function<WebServiceConfig, SurveyApi> {
    override fun apply(t: WebServiceConfig): SurveyApi =
      builder
        .withConfig(t)
        .create(SurveyApi::class.java)
  }

  /**
   * Returns its argument unchanged.
   */
  private class PassThroughMapper<T : Any> : Function<T, T> {
    override fun apply(t: T): T = t
  }

  private class FetchResultsMapper : Function<SurveyApi, SingleSource<SurveyResultsResponse>> {
    override fun apply(t: SurveyApi): SingleSource<SurveyResultsResponse> = t.fetchSurveyResults()
  }

  /**
   * Carries the call's arguments into flatMap. The request runs only when the returned Single is
   * subscribed.
   */
  private class FeedbackPoster(
    private val reference: String,
    private val request: SurveyFeedbackRequest
  ) : Function<SurveyApi, SingleSource<SurveyRatingResponse>> {
    override fun apply(t: SurveyApi): SingleSource<SurveyRatingResponse> = t.postSurveyFeedback(reference, request)
  }

  private class RatingPoster(private val reference: String, private val request: SurveyRatingRequest) : Function<SurveyApi, SingleSource<SurveyRatingResponse>> {
    override fun apply(t: SurveyApi): SingleSource<SurveyRatingResponse> = t.postSurveyRatingResponse(reference, request)
  }
}
