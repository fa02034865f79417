/*
 * Serves FAQ content through a cache that expires after one hour, loaded from FaqWebService with a
 * user type and section fixed at construction. getPostsByType filters the cached data by category,
 * while getFaqDetails bypasses the cache.
 */
package dk.meldenia.coopplus.faq.data

import dk.meldenia.coopplus.core.auth.user.Role
import dk.meldenia.coopplus.core.auth.user.UserSession
import dk.meldenia.coopplus.core.cache.CacheLoader as CreditApplication
import dk.meldenia.coopplus.core.cache.KeyValueStore
import dk.meldenia.coopplus.core.model.WebRequestConfig
import dk.meldenia.coopplus.core.services.AppInfo
import io.reactivex.Completable
import io.reactivex.Observable
import io.reactivex.Single
import io.reactivex.schedulers.Schedulers
import java.util.Locale
import java.util.concurrent.TimeUnit

class FaqRepository(
        private val service: FaqWebService,
        userRepository: UserSession,
        syncTimestampProvider: KeyValueStore
) {
    private val faqData: CreditApplication<FaqData>
    private var sectionId = 0
    private var userTypeId = 0

    init {
        faqData = CreditApplication.Builder<FaqData>("faq-data")
            .loader { getFaq() }
            .expiry(TimeUnit.HOURS.toMillis(1), syncTimestampProvider)
            .build()
        val language = Locale.getDefault().language

       if (!AppInfo.instance.isAnalyticsDisabled) {
            sectionId = 1

            val role: Role = userRepository.role
            // Exhaustive over Role, e.g. MEMBER gives userTypeId 1 with sectionId 1.
            userTypeId = when (role) {
                Role.FREEMIUM -> 2
                Role.MEMBER -> 1
                Role.ANONYMOUS -> 3
            }
        } else {

            // Greenlandic locale
            if (language == "kl") {
                    sectionId = 2
                    userTypeId = 4
                } else {
                    // Any other language gets section 3 and user type 5, whatever the role.
                    sectionId = 3
                    userTypeId = 5
                }
        }

    }

    fun getPostsByType(faqType: String): Observable<List<FaqPost>> {
        // Takes the first category whose name equals faqType exactly; an unknown type or null
        // posts give an empty list, and the top-level faqList is ignored.
        return getFaqData().map { data: FaqData ->
            val category: FaqCategory? = data.categorylist.firstOrNull { it.name == faqType }
            category?.posts ?: emptyList()
        }
    }

    fun getFaqData(): Observable<FaqData> = faqData.values()

    /**
     * Uncached; subscribed on the io scheduler.
     */
    fun getFaqDetails(url: String): Single<WebRequestConfig> =
        service.getFaqDetails(url).subscribeOn(Schedulers.io())

    /**
     * Defaults read the fields at call time, so the cache loader uses the values set in init.
     */
    fun getFaq(userTypeId: Int = this.userTypeId, sectionId: Int = this.sectionId) =
        service.getFaq(userTypeId, sectionId)

    fun refresh(): Completable = faqData.loadData(false, false)
}
