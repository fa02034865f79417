package dk.meldenia.coopplus.stamps.data

import dk.meldenia.coopplus.core.auth.user.UserSession
import dk.meldenia.coopplus.core.cache.CacheLoader
import dk.meldenia.coopplus.core.cache.KeyValueStore
import dk.meldenia.coopplus.core.optional.Optional
import io.reactivex.Completable
import io.reactivex.Single
import io.reactivex.Observable
import io.reactivex.schedulers.Schedulers
import java.util.concurrent.TimeUnit

/**
 * A repository to be used for stamps operation.
 *
 * @param stampsWebService - web service for loading stamps transactions
 * @param userRepository - repository for loading the user
 */
class StampsRepository(
  private val stampsWebService: StampsWebService,
  private val userRepository: UserSession,
  syncTimestampProvider: KeyValueStore
) {

  /**
   * The key names this cache entry; its expiry timestamps live in syncTimestampProvider.
   */
  private val isStampsCampaignLiveData: CacheLoader<Boolean> = CacheLoader.Builder<Boolean>("stamps-campaign-info")
    .loader { loadCampaignActive() }
    .let {
      // Data goes stale after 3 minutes (180000 ms); refreshing runs 5 s later, every 185000 ms.
      val expiry = TimeUnit.MINUTES.toMillis(3)
      it.expiry(expiry, syncTimestampProvider)
      it.refreshInterval(expiry + 5000)
    }
    .build()

  private fun loadCampaignActive(): Single<Boolean> {
    // An absent campaign and one outside its spending dates both yield false.
    return stampsWebService.getCampaignInfo()
        .map { it.reference?.isStampsCampaignActive == true }
  }

  /**
   * Fetches the stamps transactions of the user
   *
   * @return The list of [StampsTransaction]s for the user
   */
  fun fetchStampsTransactions(): Single<List<StampsTransaction>> {
    // Runs on the IO scheduler; userId is read when this is called, not on subscription.
    return stampsWebService.getTransactions(userRepository.userId).subscribeOn(Schedulers.io())
  }

  /**
   * Fetch all the necessary informations about the current campaign
   */
  fun fetchStampsCampaignInfo(): Single<Optional<StampsCampaignInfo>> {
    return stampsWebService.getCampaignInfo()
        .subscribeOn(Schedulers.io())
  }

  fun getCampaignValues(): Observable<Boolean> {
    return isStampsCampaignLiveData.values()
  }

  fun refreshCampaign(force: Boolean): Completable {
    return isStampsCampaignLiveData.load(force)
  }
}
