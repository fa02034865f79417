/*
 * Passes through to the wrapped scan-and-pay condition, so a gift check gives whatever result the
 * session check gives.
 */
package dk.meldenia.coopplus.gifts.session

import dk.meldenia.coopplus.gifts.data.Condition
import dk.meldenia.coopplus.scanpay.ScanPayCondition

class SessionGiftCheck(
    private val sessionChecker: ScanPayCondition
): Condition {
    override fun invoke(): Boolean = sessionChecker.invoke()
}
