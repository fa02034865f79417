package dk.meldenia.coopplus

import android.os.Bundle
import androidx.navigation.ActionOnlyNavDirections
import androidx.navigation.NavDirections

/**
 * The screen actions AppDirections reaches through NavigationActions.factory: the graph-level
 * actions to single screens rather than to a feature's graph.
 */
class NavigationActionsFactory {

    /**
     * The scan-start screens carry whether scanning starts at once under "startScan".
     */
    private data class ToScanStart(private val actionId: Int, private val startScan: Boolean) : NavDirections {
        override fun getActionId() = actionId

        override fun getArguments() = Bundle().apply {
            putBoolean("startScan", startScan)
        }
    }

    fun toTwoDigit(startScan: Boolean): NavDirections = ToScanStart(R.id.toTwoDigit, startScan)
    fun toFourDigit(startScan: Boolean): NavDirections = ToScanStart(R.id.toFourDigit, startScan)
    fun toChangePinCreation(): NavDirections = ActionOnlyNavDirections(R.id.toChangePinCreation)
    fun toTransaction(): NavDirections = ActionOnlyNavDirections(R.id.toTransaction)
    fun toShoppingNoteOverview(): NavDirections = ActionOnlyNavDirections(R.id.toShoppingNoteOverview)
    fun toIdScanner(): NavDirections = ActionOnlyNavDirections(R.id.toIdScanner)
    fun toQrCodeHelp(): NavDirections = ActionOnlyNavDirections(R.id.toQrCodeHelp)
}
