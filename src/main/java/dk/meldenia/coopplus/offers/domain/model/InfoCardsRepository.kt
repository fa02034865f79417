/*
 * Contract for info card storage: a stream of the current list, plus an update returning a
 * Completable.
 */
package dk.meldenia.coopplus.offers.domain.model

import io.reactivex.Completable
import io.reactivex.Observable

interface InfoCardsRepository {
    fun observeInfoCards(): Observable<List<InfoCard>>
    fun updateInfoCards(force: Boolean): Completable
}
