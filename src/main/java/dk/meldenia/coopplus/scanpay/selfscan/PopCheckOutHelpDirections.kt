/*
 * Supplies the single argument-free navigation action that pops the check-out help screen. The
 * class cannot be instantiated.
 */
package dk.meldenia.coopplus.scanpay.selfscan

import androidx.navigation.ActionOnlyNavDirections
import androidx.navigation.NavDirections
import dk.meldenia.coopplus.scanpay.R

class PopCheckOutHelpDirections private constructor() {
  companion object {
    fun popCheckOutHelpAction(): NavDirections = ActionOnlyNavDirections(R.id.popCheckOutHelpScreen)
  }
}
