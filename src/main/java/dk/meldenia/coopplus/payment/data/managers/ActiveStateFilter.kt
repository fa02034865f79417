/*
 * Passes every session state except Inactive, so takeWhile ends a state stream at its first
 * Inactive.
 */
package dk.meldenia.coopplus.payment.data.managers

import io.reactivex.functions.Predicate

object ActiveStateFilter : Predicate<PaymentSessionController.SessionState> {
    override fun test(it: PaymentSessionController.SessionState): Boolean = it != PaymentSessionController.SessionState.Inactive
}
