/*
 * Singleton navigation host for the stamps flow. navigateToOverview pushes directions into a
 * relay, and observeDestinations exposes that relay to whoever subscribes.
 */
package dk.meldenia.coopplus.stamps.factory

import androidx.navigation.NavDirections
import com.jakewharton.rxrelay2.PublishRelay
import dk.meldenia.coopplus.core.navigation.BaseNavigationHost
import dk.meldenia.coopplus.stamps.StampsNavigation
import io.reactivex.Observable
import javax.inject.Inject
import javax.inject.Singleton

@Singleton
class StampsNavigator @Inject constructor() : BaseNavigationHost() {

    /**
     * A PublishRelay keeps no history, so any directions accepted while nothing is subscribed are
     * dropped.
     */
    private val navigationEvents = PublishRelay.create<NavDirections>()

    override fun observeDestinations(): Observable<NavDirections> = navigationEvents

    fun navigateToOverview(endDate: String, total: Float) {
        navigationEvents.accept(StampsNavigation.toStampsListScreen(endDate, total))
    }
}
