/*
 * Turns requests to open an item into navigation events. openDetail pushes a detail-screen
 * direction into a relay, and observeDestinations hands that relay to the base navigation host.
 */
package dk.meldenia.coopplus.foodinspiration

import androidx.navigation.NavDirections
import com.jakewharton.rxrelay2.PublishRelay
import dk.meldenia.coopplus.core.navigation.BaseNavigationHost
import dk.meldenia.coopplus.foodinspiration.data.FoodInspiration.InspirationItem
import io.reactivex.Observable

class FoodInspirationNavigator : BaseNavigationHost() {
    /**
     * A PublishRelay keeps no past values, so a direction sent before anything subscribes is lost.
     */
    private val navigationEvents = PublishRelay.create<NavDirections>()
    override fun observeDestinations() = navigationEvents

    fun openDetail(item: InspirationItem) {
        navigationEvents.accept(
            FoodInspirationDirections.toDetailScreen(item)
        )
    }
}
