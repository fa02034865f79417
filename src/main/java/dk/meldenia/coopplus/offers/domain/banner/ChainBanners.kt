/*
 * Picks the banner to show for a chain. For each banner list the repository emits, every banner
 * gets its Chain objects by matching chainIds against all store chains. Banners without an image
 * URL are then dropped, and those whose chains include the given chain are wrapped as present
 * Optionals. A list with no match yields one absent Optional.
 */
package dk.meldenia.coopplus.offers.domain.banner

import dk.meldenia.coopplus.core.optional.Optional
import dk.meldenia.coopplus.stores.factory.Chain
import dk.meldenia.coopplus.stores.factory.StoresRepository

import io.reactivex.Observable
import io.reactivex.Single

class ChainBanners(
    private val bannersRepository: BannersRepository,
    private val storesRepository: StoresRepository
) {

    /**
     * Each matching banner emits its own Optional, so two matches give two values. Because flatMap
     * is used, results from an earlier list can still arrive after a newer list. Chain membership
     * relies on List.contains and thus on Chain equality.
     */
    fun bannersForChain(chain: Chain): Observable<Optional<Banner>> =
        bannersRepository.banners.flatMap { banners ->
            Observable.fromIterable(banners)
                .flatMapSingle { fetchMatchingChains(it) }
                .filter(ImageUrlPresentFilter)
                .filter { chain in it.chains }
                .map(ToPresentResult)
                .defaultIfEmpty(Optional.absent())
        }

    /**
     * Calls getChains once per banner. Example: chainIds ["1","3"] against chains 1, 2 and 3
     * yields a copy holding chains 1 and 3. With no match, chains stays empty and the banner is
     * later filtered out.
     */
    private fun fetchMatchingChains(banner: Banner): Single<Banner> =
        storesRepository.getChains()
            .toObservable()
            .flatMapIterable(ChainsToIterable)
            .filter(ChainIdFilter(banner))
            .toList()
            .map(CopyWithChains(banner))
}
