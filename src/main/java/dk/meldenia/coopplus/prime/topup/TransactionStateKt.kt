/*
 * Maps a nullable transaction state to the string resource shown for it. Null, or any value
 * besides WAITING, SUCCESSFUL and CANCELLED, is logged and throws in debuggable builds. Other
 * builds fall back to the unknown string.
 */
package dk.meldenia.coopplus.prime.topup

import dk.meldenia.coopplus.core.services.AppInfo
import dk.meldenia.coopplus.prime.R
import dk.meldenia.coopplus.prime.topup.data.TransactionState
import timber.log.Timber

internal fun TransactionState?.transactionStateToResId(): Int = when (this) {
    TransactionState.WAITING -> R.string.topup_transaction_state_waiting
    TransactionState.SUCCESSFUL -> R.string.topup_transaction_state_successful
    TransactionState.CANCELLED -> R.string.topup_transaction_state_cancelled
    else -> {
        if (AppInfo.instance.isDebuggable) {
            Timber.d("Parsing TransactionState failed, server returned: %s", this)
            error("This statement holds no valid state. In Production this will return UNKNOWN")
        } else {
            R.string.topup_transaction_state_unknown
        }
    }
}
