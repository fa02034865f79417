/*
 * Thin wrapper that forwards a banner refresh to the repository, passing the force flag as the
 * refresh argument.
 */
package dk.meldenia.coopplus.offers.domain.banner

import io.reactivex.Completable

class BannerFacade(private val bannersRepository: BannersRepository) {

    fun refreshBanners(force: Boolean): Completable =
        bannersRepository.refreshBanners(force)
}
