/*
 * Exposes a private PublishRelay as the destination stream for the CO2 screens; the relay keeps no
 * value, so subscribers see only destinations accepted after they subscribe.
 */
package dk.meldenia.coopplus.co2.di

import androidx.navigation.NavDirections
import com.jakewharton.rxrelay2.PublishRelay
import dk.meldenia.coopplus.core.navigation.BaseNavigationHost
import io.reactivex.Observable

class Co2Navigator : BaseNavigationHost() {

    private val navigationRelay = PublishRelay.create<NavDirections>()

    override fun observeDestinations(): Observable<NavDirections> {
        return navigationRelay
    }
}
