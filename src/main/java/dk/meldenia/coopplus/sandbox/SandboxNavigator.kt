/*
 * Turns sandbox navigation requests into a stream of directions. Each navigate method pushes one
 * direction into a relay, and observeDestinations exposes that relay to any subscriber.
 */
package dk.meldenia.coopplus.sandbox

import androidx.navigation.NavDirections
import com.jakewharton.rxrelay2.PublishRelay
import dk.meldenia.coopplus.core.navigation.BaseNavigationHost
import io.reactivex.Observable

class SandboxNavigator : BaseNavigationHost() {

    /**
     * A PublishRelay emits only to current subscribers, so a direction pushed before anyone
     * observes is lost. A relay never completes or errors.
     */
    private val navigationRelay = PublishRelay.create<NavDirections>()

    override fun observeDestinations(): Observable<NavDirections> = navigationRelay

    fun navigateToAlerts() {
        navigationRelay.accept(SandboxNavDirections.Actions.toSandboxAlertsScreen())
    }

    fun navigateToButtons() {
        navigationRelay.accept(SandboxNavDirections.Actions.toSandboxButtonsScreen())
    }

    fun navigateToInputFields() {
        navigationRelay.accept(SandboxNavDirections.Actions.toInputFieldsScreen())
    }

    fun navigateToMoney() {
        navigationRelay.accept(SandboxNavDirections.Actions.toSandboxMoneyScreen())
    }

}
