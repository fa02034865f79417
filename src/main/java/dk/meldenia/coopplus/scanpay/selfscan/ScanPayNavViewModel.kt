/*
 * Keeps back navigation consistent. Both goBack and the back-press listener registered in activate
 * call startCheckoutSession, and the listener is released when the model becomes inactive.
 */
package dk.meldenia.coopplus.scanpay.selfscan

import dk.meldenia.coopplus.scanpay.factories.ScanPayNavigator
import io.brivafen.mvvm.BaseViewModel

class ScanPayNavViewModel(private val navigator: ScanPayNavigator) : BaseViewModel<Unit>() {

    fun goBack() {
        navigator.startCheckoutSession()
    }

    override fun activate() {
        super.activate()

            navigator.registerBackPressedListener {
                navigator.startCheckoutSession()
                true
            }.disposeOnInactive()
    }
}
