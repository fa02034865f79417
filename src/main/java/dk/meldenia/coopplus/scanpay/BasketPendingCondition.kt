package dk.meldenia.coopplus.scanpay

import dk.meldenia.coopplus.scanpay.core.ScanPayController
import dk.meldenia.coopplus.scanpay.data.BasketState

/**
 * Holds while there is a session whose basket is not in the [BasketState.PURCHASED] state.
 */
class BasketPendingCondition(
	private val scanPayManager: ScanPayController
) : ScanPayCondition {

	/**
	 * hasSession() is checked first so session is only read when one exists. A null basket still
	 * counts as pending.
	 */
	override fun invoke(): Boolean =
		scanPayManager.hasSession() && scanPayManager.session.basket?.state != BasketState.PURCHASED
}
