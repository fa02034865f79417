/*
 * Keeps survey results in a local table and serves them through one CacheLoader, which fetches
 * from the web service, writes with replaceCache and reads with loadCached. Rating and feedback
 * posts save a pending placeholder when subscribed, then store either the server's answer or a
 * non-pending copy on failure. After each single-row write the loader reloads from the DAO.
 */
package dk.meldenia.coopplus.survey.data

import dk.meldenia.coopplus.core.cache.CacheLoader
import dk.meldenia.coopplus.core.cache.KeyValueStore
import dk.meldenia.coopplus.core.database.ListSynchronizer
import dk.meldenia.coopplus.core.suppliers.Supplier
import io.reactivex.Completable
import io.reactivex.Observable
import io.reactivex.Single
import dk.meldenia.coopplus.core.suppliers.Function
import io.reactivex.schedulers.Schedulers
import java.util.concurrent.TimeUnit

class SurveyRepository(
  private val surveyWebService: SurveyWebService,
  private val surveyDao: SurveyDao,
  syncTimestampProvider: KeyValueStore
) {
  /**
   * Expiry is 7 days (604,800,000 ms) and is timed against syncTimestampProvider. The refresh
   * interval is 3,600,000 ms, which is one hour.
   */
  private val surveyResultsLiveData: CacheLoader<List<SurveyModel>> =
    CacheLoader.Builder<List<SurveyModel>>("surveys")
      .loader(Supplier<Single<List<SurveyModel>>> { fetchRemote() })
      .cache(dk.meldenia.coopplus.core.suppliers.Function { replaceCache(it) }, Supplier<List<SurveyModel>> { loadCached() })
      .expiry(TimeUnit.MILLISECONDS.convert(7, TimeUnit.DAYS), syncTimestampProvider)
      .refreshInterval(TimeUnit.MILLISECONDS.convert(1, TimeUnit.HOURS))
      .build()

  private fun fetchRemote() =
    surveyWebService
      .fetchResults()
      .map(ResultsMapper)

  private fun loadCached(): List<SurveyModel> = surveyDao.loadAll()

  /**
   * Reconciles the list with the table through the DAO's loadAll and replace, tagged with the name
   * SurveyModel. The Boolean result goes back to the cache loader.
   */
  private fun replaceCache(data: List<SurveyModel>): Boolean =
    ListSynchronizer
      .Builder<SurveyModel>(data, SurveyModel::class.java.simpleName)
      .withLoader(surveyDao::loadAll)
      .withReplacer(surveyDao::replace)
      .build()

  /**
   * Used after a failed post. The row is saved with isPending and feedbackProvided both false,
   * so it never stays marked pending. The cache reload then pushes that row to observers.
   */
  private fun storeLocalCopy(localModel: SurveyModel) {
    surveyDao.save(localModel.copy(feedbackProvided = false, isPending = false))
    surveyResultsLiveData.reloadFromCache()
  }

  private fun storeModel(surveyModel: SurveyModel) {
    surveyDao.save(surveyModel)
    surveyResultsLiveData.reloadFromCache()
  }

  fun getSurveyResults(): Observable<List<SurveyModel>> = surveyResultsLiveData.values()

  fun postFeedback(
    reference: String,
    feedback: String,
    rating: Int
  ): Single<SurveyModel> {
    // A placeholder row with isPending = true is saved on subscribe, so observers see it before
    // the server answers. On success the server's state overwrites it.
    val localModel = SurveyModel(reference, rating, isPending = true)
    // subscribeOn comes after doOnSubscribe, so the placeholder write runs on the io scheduler
    // rather than the caller's thread. Nothing is sent or saved until the Single is subscribed.
    return surveyWebService
      .postFeedback(reference, SurveyFeedbackRequest(feedback))
      .doOnSubscribe { storeModel(localModel) }
      .doOnError { storeLocalCopy(localModel) }
      .map {
        // Runs only on success. An exception here is not seen by the doOnError above it, so no
        // local copy is stored.
        val surveyModel = it.toSurveyModel()
        storeModel(surveyModel)
        surveyModel
      }
      .subscribeOn(Schedulers.io())
  }

  fun postRating(
    reference: String,
    storeName: String,
    chainName: String,
    rating: Int
  ): Single<SurveyModel> {
    // Only reference and isPending are set, so the placeholder's rating keeps the SurveyModel
    // default until the server answers. postFeedback stores the submitted rating instead.
    val localModel = SurveyModel(reference, isPending = true)
    return surveyWebService
      .postRating(reference, SurveyRatingRequest(chainName, storeName, rating))
      .doOnSubscribe { storeModel(localModel) }
      .doOnError { storeLocalCopy(localModel) }
      .map {
        val surveyModel = it.toSurveyModel()
        storeModel(surveyModel)
        surveyModel
      }
      .subscribeOn(Schedulers.io())
  }

  /**
   * Both flags go to the loader unchanged, and attachToCurrent defaults to false.
   */
  fun refreshSurveys(forced: Boolean, attachToCurrent: Boolean = false): Completable =
    surveyResultsLiveData.loadData(forced, attachToCurrent)

  private object ResultsMapper : Function<SurveyResultsResponse, List<SurveyModel>> {
    override fun apply(it: SurveyResultsResponse): List<SurveyModel> = it.toSurveyModels()
  }
}
