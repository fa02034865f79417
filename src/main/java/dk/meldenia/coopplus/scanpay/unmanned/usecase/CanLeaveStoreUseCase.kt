/*
 * Allows leaving when no scan-and-pay session exists, or when the session basket is PURCHASED; no
 * basket or any other state blocks leaving.
 */
package dk.meldenia.coopplus.scanpay.unmanned.usecase

import dk.meldenia.coopplus.scanpay.core.ScanPayController
import dk.meldenia.coopplus.scanpay.data.BasketState

class CanLeaveStoreUseCase(private val scanPayManager: ScanPayController) {
    fun canLeaveStore(): Boolean {
        if (scanPayManager.hasSession()) {
            val state = scanPayManager.session.basket?.state
            return state == BasketState.PURCHASED
        }
        return true
    }
}
