/*
 * Navigation host that emits destinations through a PublishRelay. navigateToMain pushes the
 * main-screen direction. A PublishRelay does not replay, so only subscribers already observing
 * destinations at that moment receive it.
 */
package dk.meldenia.coopplus.quickcoop.navigation

import androidx.navigation.NavDirections
import com.jakewharton.rxrelay2.PublishRelay
import dk.meldenia.coopplus.core.navigation.BaseNavigationHost
import dk.meldenia.coopplus.quickcoop.directions.QuickCoopNavGraph
import io.reactivex.Observable

class QuickCoopNavigator : BaseNavigationHost() {
    private val navigationRelay = PublishRelay.create<NavDirections>()

    override fun observeDestinations(): Observable<NavDirections> {
        return navigationRelay
    }

    fun navigateToMain() {
        navigationRelay.accept(QuickCoopNavGraph.toMain())
    }
}
