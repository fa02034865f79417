package dk.meldenia.coopplus.scanpay

/**
 * A condition which may be checked.
 */
fun interface ScanPayCondition {
	/**
	 * Evaluated fresh on every call, returning true while the condition holds.
	 */
	operator fun invoke(): Boolean
}
