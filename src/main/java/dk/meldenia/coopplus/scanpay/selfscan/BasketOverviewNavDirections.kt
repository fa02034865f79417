/*
 * Builds argument-free navigation actions for the basket overview screen: one opens check-out
 * help, the other pops back to the overview.
 */
package dk.meldenia.coopplus.scanpay.selfscan

import androidx.navigation.ActionOnlyNavDirections
import androidx.navigation.NavDirections
import dk.meldenia.coopplus.scanpay.R

class BasketOverviewNavDirections private constructor() {
  companion object {
    fun toCheckOutHelpAction(): NavDirections = ActionOnlyNavDirections(R.id.toCheckOutHelpScreen)

    fun popToBasketOverviewAction(): NavDirections = ActionOnlyNavDirections(R.id.popToBasketOverviewScreen)
  }
}
