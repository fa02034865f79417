/*
 * Builds the argument-free navigation action that opens the Quick Coop main screen.
 */
package dk.meldenia.coopplus.quickcoop.directions

import androidx.navigation.ActionOnlyNavDirections
import androidx.navigation.NavDirections
import dk.meldenia.coopplus.quickcoop.R

class QuickCoopNavGraph {
    companion object {
        fun toMain(): NavDirections =
            ActionOnlyNavDirections(R.id.quickCoopMainScreen)
    }
}
