/*
 * Navigation host for the profile screens: destinations come from a publish relay, and going back
 * calls the inherited shouldPopBackStack.
 */
package dk.meldenia.coopplus.profile

import androidx.navigation.NavDirections
import com.jakewharton.rxrelay2.PublishRelay
import dk.meldenia.coopplus.core.navigation.BaseNavigationHost
import io.reactivex.Observable

class ProfileNavigation : BaseNavigationHost() {

    /**
     * A PublishRelay only delivers directions emitted after a subscriber attaches.
     */
    private val directionsRelay = PublishRelay.create<NavDirections>()
    override fun observeDestinations(): Observable<NavDirections> = directionsRelay

    fun navigateBack() {
        shouldPopBackStack()
    }

}
