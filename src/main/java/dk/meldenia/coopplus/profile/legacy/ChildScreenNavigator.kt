/*
 * Navigation host for the child screen, exposing destinations through a relay and passing a result
 * Bundle back to the previous destination.
 */
package dk.meldenia.coopplus.profile.legacy

import android.os.Bundle
import androidx.navigation.NavDirections
import com.jakewharton.rxrelay2.PublishRelay
import dk.meldenia.coopplus.core.navigation.BaseNavigationHost
import dk.meldenia.coopplus.profile.legacy.overview.ProfileFragmentDirections
import io.reactivex.Observable

class ChildScreenNavigator constructor(): BaseNavigationHost() {

    private val navigationRelay = PublishRelay.create<NavDirections>()

    override fun observeDestinations(): Observable<NavDirections> = navigationRelay

    /**
     * Reading consumes the stored result and falls back to an empty Bundle. Writing sends the
     * Bundle to the previous destination under the same key.
     */
    var childScreenResult: Bundle
    get() = consumePreviousResult("childScreenResult") ?: Bundle()
    set(bundle) = sendResultToPreviousDestination("childScreenResult", bundle)



    /**
     * Turns the request into directions in constructor order and pushes them to anyone observing
     * destinations.
     */
    fun navigateToChild(childParams: SetupChildRequest) {
        with(childParams) {
            navigationRelay.accept(
                    ProfileFragmentDirections.toMemberChildScreen(
                            childPosition,
                            childGender,
                            childBirthday,
                            reqCode))
        }
    }

}
