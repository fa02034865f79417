/*
 * Builds ExtendedNavDirectionsArgs that open the bonus flow at a chosen start destination. The
 * freemium and overview targets take optional transition settings. The details target instead
 * carries a bundle holding the transaction id.
 */
package dk.meldenia.coopplus.bonus.factories

import dk.meldenia.coopplus.bonus.R
import dk.meldenia.coopplus.bonus.history.BonusDetailsFragmentArgs
import dk.meldenia.coopplus.core.navigation.ExtendedNavDirectionsArgs
import dk.meldenia.coopplus.core.navigation.transition.TransitionSettings

class BonusNavigationTargets {
  fun freemiumScreen(transitionSettings: TransitionSettings?): ExtendedNavDirectionsArgs {
    return ExtendedNavDirectionsArgs(
      transitionSettings = transitionSettings,
      startDestination = R.id.bonusFreemiumScreen
    )
  }

  fun overviewScreen(transitionSettings: TransitionSettings?): ExtendedNavDirectionsArgs {
    return ExtendedNavDirectionsArgs(
      transitionSettings = transitionSettings,
      startDestination = R.id.bonusOverviewScreen
    )
  }

  /**
   * Only transactionId is passed to BonusDetailsFragmentArgs, so its other fields stay at their
   * defaults, and no transition settings are given.
   */
  fun detailsScreen(transactionID: Long): ExtendedNavDirectionsArgs = ExtendedNavDirectionsArgs(
    args = BonusDetailsFragmentArgs(transactionId = transactionID).toBundle(),
    startDestination = R.id.bonusDetailsScreen
  )
}
