/*
 * Sends navigation directions for the partner feature: navigateToPartner pushes the directions for
 * a partner's detail screen into a relay, and the navigation host receives them by observing
 * observeDestinations.
 */
package dk.meldenia.coopplus.partners.factory

import androidx.navigation.NavDirections
import com.jakewharton.rxrelay2.PublishRelay
import dk.meldenia.coopplus.core.navigation.BaseNavigationHost
import dk.meldenia.coopplus.partners.PartnerNavigationDirections
import io.reactivex.Observable

class PartnerNavigator : BaseNavigationHost() {

    /**
     * A PublishRelay keeps no history, so directions sent before anyone subscribes are dropped.
     */
    private val directions: PublishRelay<NavDirections> = PublishRelay.create<NavDirections>()

    override fun observeDestinations(): Observable<NavDirections> {
        return directions
    }

    fun navigateToPartner(id: Long) {
        directions.accept(PartnerNavigationDirections.toPartnerDetailScreen(id))
    }
}
