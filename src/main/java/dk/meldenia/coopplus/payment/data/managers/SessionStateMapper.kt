/*
 * Maps a session manager to its state stream; stateStream's switchMap applies it each time the
 * relay changes.
 */
package dk.meldenia.coopplus.payment.data.managers

import io.reactivex.ObservableSource
import io.reactivex.functions.Function

object SessionStateMapper : Function<PaymentSessionManager, ObservableSource<out PaymentSessionController.SessionState>> {
    override fun apply(it: PaymentSessionManager): ObservableSource<out PaymentSessionController.SessionState> = it.state()
}
