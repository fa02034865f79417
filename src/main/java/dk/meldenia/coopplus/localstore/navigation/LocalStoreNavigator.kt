/*
 * Navigation host for the local store; navigateBack asks the base host to pop the back stack,
 * which the web view model does after a load error dialog.
 */
package dk.meldenia.coopplus.localstore.navigation

import androidx.navigation.NavDirections
import com.jakewharton.rxrelay2.PublishRelay
import dk.meldenia.coopplus.core.navigation.BaseNavigationHost
import io.reactivex.Observable

class LocalStoreNavigator : BaseNavigationHost() {
    private val directions: PublishRelay<NavDirections> = PublishRelay.create()

    override fun observeDestinations(): Observable<NavDirections> =
        directions

    fun navigateBack() {
        shouldPopBackStack()
    }
}
