/*
 * Builds navigation directions for the four sandbox screens. Each direction is action-only,
 * carrying a navigation action id and no arguments.
 */
package dk.meldenia.coopplus.sandbox

import androidx.navigation.ActionOnlyNavDirections
import androidx.navigation.NavDirections

class SandboxNavDirections {
    /**
     * The companion is named, so callers write SandboxNavDirections.Actions, and each call builds
     * a new direction object.
     */
    companion object Actions {
        fun toSandboxAlertsScreen(): NavDirections = ActionOnlyNavDirections(R.id.toSandboxAlertsScreen)

        fun toSandboxButtonsScreen(): NavDirections = ActionOnlyNavDirections(R.id.toSandboxButtonsScreen)

        fun toInputFieldsScreen(): NavDirections = ActionOnlyNavDirections(R.id.toInputFieldsScreen)

        fun toSandboxMoneyScreen(): NavDirections = ActionOnlyNavDirections(R.id.toSandboxMoneyScreen)
    }
}
