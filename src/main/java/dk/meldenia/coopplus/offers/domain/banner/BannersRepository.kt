/*
 * Banner data source: a Completable refresh plus an Observable list of banners.
 */
package dk.meldenia.coopplus.offers.domain.banner

import io.reactivex.Completable
import io.reactivex.Observable

interface BannersRepository {
    fun refreshBanners(refresh: Boolean): Completable
    val banners: Observable<List<Banner>>
}
