/*
 * Turns FAQ navigation requests into NavDirections pushed onto a relay, which the base navigation
 * host reads through observeDestinations; openCategory and openDetails each emit one direction
 * carrying the category type or detail URL.
 */
package dk.meldenia.coopplus.faq.di

import androidx.navigation.NavDirections
import dk.meldenia.coopplus.core.navigation.BaseNavigationHost
import dk.meldenia.coopplus.faq.FaqDirections
import com.jakewharton.rxrelay2.PublishRelay
import io.reactivex.Observable

class FaqNavigator() : BaseNavigationHost() {

    /**
     * PublishRelay never terminates and replays nothing, so only directions emitted while a
     * subscriber is attached reach the host.
     */
    private val directions: PublishRelay<NavDirections> = PublishRelay.create()

    override fun observeDestinations(): Observable<NavDirections> {
        return directions
    }

    fun openCategory(type: String) {
        this.directions.accept(FaqDirections.actionToFaqCategory(type))
    }

    fun openDetails(url: String) {
        this.directions.accept(FaqDirections.actionToFaqDetails(url))
    }
}
