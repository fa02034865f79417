/*
 * Emits bonus navigation requests as NavDirections on a relay, which BaseNavigationHost
 * subscribers read through observeDestinations. Each navigate method builds one directions object
 * and pushes it. The two details methods also give the details screen a start bundle and return
 * the directions they pushed. A PublishRelay keeps no history, so a request sent before anyone
 * observes is never replayed.
 */
package dk.meldenia.coopplus.bonus.factories

import androidx.navigation.NavDirections
import com.jakewharton.rxrelay2.PublishRelay
import dk.meldenia.coopplus.bonus.BonusNavDirections
import dk.meldenia.coopplus.bonus.R
import dk.meldenia.coopplus.bonus.history.BonusDetailsFragmentArgs
import dk.meldenia.coopplus.core.navigation.BaseNavigationHost
import dk.meldenia.coopplus.core.navigation.startWith
import io.reactivex.Observable

class BonusNavigator : BaseNavigationHost() {

  private val navigationRelay = PublishRelay.create<NavDirections>()

  override fun observeDestinations(): Observable<NavDirections> = navigationRelay

  /**
   * The card id goes to accountItemId and a null date becomes -1 in transactionId, e.g.
   * navigateToDetails(7, null) starts details with accountItemId 7 and transactionId -1.
   */
  fun navigateToDetails(cardId: Long, date: Long?): NavDirections =
    BonusNavDirections.bonusDetailsAction()
      .startWith(R.id.bonusDetailsScreen, BonusDetailsFragmentArgs(
        accountItemId = cardId,
        transactionId = date ?: -1
      ).toBundle())
      .also(navigationRelay::accept)

  fun navigateToBonusOverview() {
    navigationRelay.accept(BonusNavDirections.accountBonusHistoryAction())
  }

  fun navigateToBonusFreemium() {
    navigationRelay.accept(BonusNavDirections.partnerBonusHistoryAction())
  }

  fun navigateToBonusSummary() {
    navigationRelay.accept(BonusNavDirections.bonusProgressInfoAction())
  }

  /**
   * Sends the same action as navigateToBonusOverview, just as navigateToSummaryFromTab matches
   * navigateToBonusSummary.
   */
  fun navigateToOverviewFromTab() {
    navigationRelay.accept(BonusNavDirections.accountBonusHistoryAction())
  }

  fun navigateToSummaryFromTab() {
    navigationRelay.accept(BonusNavDirections.bonusProgressInfoAction())
  }

  /**
   * Same as navigateToDetails except the first id is stored as partnerItemId instead of
   * accountItemId; a null date again becomes -1.
   */
  fun navigateToDetailsByDate(transactionId: Long, date: Long?): NavDirections =
    BonusNavDirections.bonusDetailsAction()
      .startWith(R.id.bonusDetailsScreen, BonusDetailsFragmentArgs(
        partnerItemId = transactionId,
        transactionId = date ?: -1
      ).toBundle())
      .also(navigationRelay::accept)
}
