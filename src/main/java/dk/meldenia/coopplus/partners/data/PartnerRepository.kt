/*
 * Serves the member's partner list as a cached reactive stream, and single partners looked up from
 * that list. One CacheLoader named "partners" is configured to fetch from the web service with the
 * session's user id, to store results through replacePartners, and to read stored rows back sorted
 * by sortOrder. Its expiry is set to ten minutes, with the KeyValueStore passed to it. Both public
 * streams and refresh go through that same loader.
 */
package dk.meldenia.coopplus.partners.data

import dk.meldenia.coopplus.core.auth.user.UserSession
import dk.meldenia.coopplus.core.cache.CacheLoader
import dk.meldenia.coopplus.core.cache.KeyValueStore
import dk.meldenia.coopplus.core.database.ListSynchronizer
import dk.meldenia.coopplus.core.error.exception.DataNotFoundException
import io.reactivex.Observable
import java.util.concurrent.TimeUnit

class PartnerRepository(
    private val webService: PartnerWebService,
    private val partnerDao: PartnerDao,
    userRepository: UserSession,
    syncTimestampProvider: KeyValueStore
) {

    private val partnersLiveData: CacheLoader<List<Partner>> = CacheLoader.Builder<List<Partner>>("partners")
        .loader { webService.getPartners(userRepository.userId) }
        .cache(
            { replacePartners(it) },
            FunctionSupplier { getCachedPartners() }
        ).expiry(TimeUnit.MINUTES.toMillis(10), syncTimestampProvider)
        .build()

    /**
     * Reads every stored row and orders the rows ascending by sortOrder through
     * PartnerSortComparator.
     */
    private fun getCachedPartners() = partnerDao.loadAll()
        .sortedWith(PartnerSortComparator())

    /**
     * Builds a ListSynchronizer over the fetched list, labelled with the Partner class's simple
     * name, wired to the DAO's loadAll and replace; the Boolean comes from build().
     */
    private fun replacePartners(list: List<Partner>): Boolean = ListSynchronizer.Builder<Partner>(
        list,
        Partner::class.java.simpleName
    ).withLoader(partnerDao::loadAll)
        .withReplacer(partnerDao::replace)
        .build()

    /**
     * Each emitted list is mapped to the partner whose id matches; if none matches, the stream
     * errors with DataNotFoundException. distinctUntilChanged drops a partner equal to the one
     * emitted before.
     */
    fun partnerById(partnerId: Long): Observable<Partner> =
        partnersStream().map { it.find { p -> p.id == partnerId } ?: throw DataNotFoundException(partnerId) }
            .distinctUntilChanged()

    fun partnersStream(): Observable<List<Partner>> = partnersLiveData.values()

    /**
     * isForced is passed straight to the loader's load.
     */
    fun refresh(isForced: Boolean) = partnersLiveData.load(isForced)
}
