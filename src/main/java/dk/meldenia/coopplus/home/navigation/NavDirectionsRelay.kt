/*
 * A navigation host whose destinations come from a PublishRelay, so observers only receive
 * directions emitted after they subscribe and never a terminal event.
 */
package dk.meldenia.coopplus.home.navigation

import androidx.navigation.NavDirections
import com.jakewharton.rxrelay2.PublishRelay
import dk.meldenia.coopplus.core.navigation.BaseNavigationHost
import io.reactivex.Observable

class NavDirectionsRelay : BaseNavigationHost() {

    private val directions = PublishRelay.create<NavDirections>()

    override fun observeDestinations(): Observable<NavDirections> {
        return directions
    }
}
