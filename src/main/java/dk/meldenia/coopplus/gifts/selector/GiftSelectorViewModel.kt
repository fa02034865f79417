/*
 * Loads a ticket's offers once activated, lists two or more of them and picks a lone one
 * automatically, then claims the chosen offer and navigates on. ticketId must be set before
 * activate runs. A failed load or claim is logged, shows an error dialog, and pops the back stack
 * once the dialog completes.
 */
package dk.meldenia.coopplus.gifts.selector

import androidx.databinding.Bindable
import dk.meldenia.coopplus.core.arch.commands.OverlayCommands
import dk.meldenia.coopplus.core.arch.dialogs.DialogPresenter
import dk.meldenia.coopplus.core.prefs.StorePreferences
import dk.meldenia.coopplus.gifts.BR
import dk.meldenia.coopplus.gifts.R
import dk.meldenia.coopplus.gifts.data.CampaignRepository
import dk.meldenia.coopplus.gifts.navigation.GiftsNavigationViewModel
import dk.meldenia.coopplus.gifts.selector.retail.OfferListItem
import dk.meldenia.coopplus.offers.data.model.Offer
import io.brivafen.utils.createBindableField
import io.brivafen.mvvm.BaseViewModel
import io.brivafen.mvvm.recycler.DiffableItem
import io.reactivex.android.schedulers.AndroidSchedulers
import timber.log.Timber

class GiftSelectorViewModel(
  private val giftsManager: CampaignRepository,
  private val giftsNavigator: GiftsNavigationViewModel,
  private val dialogManager: DialogPresenter,
  private val userPreferences: StorePreferences
) : BaseViewModel<OverlayCommands>() {

  @get:Bindable
  var isInProgress by createBindableField(false, BR.inProgress)
    private set

  @get:Bindable
  var items by createBindableField(emptyList<DiffableItem>(), BR.items)
    private set

  /**
   * Read in activate and handleSelected, so accessing it before it is assigned throws.
   */
  lateinit var ticketId: String

  override fun activate() {
    super.activate()

    val disposable = giftsManager.getRewards(ticketId)
      .observeOn(AndroidSchedulers.mainThread())
      .subscribe(this::handleOptions, this::handleNetworkError)
    // This subscription is tied to the inactive lifecycle, so the load is cancelled when the
    // screen goes inactive and starts again on each activation.
    disposeOnInactive(disposable)
  }

  fun navigateBack() {
    giftsNavigator.shouldPopBackStack()
  }

  private fun handleNetworkError(e: Throwable) {
    Timber.e(e, "[GAME] There was a error retrieving data")

    isInProgress = false
    val disposable = dialogManager.showCompletable(
      titleRes = R.string.gifts_error_title,
      messageRes = R.string.gifts_error_text,
      positiveRes = R.string.button_ok
    )
      .subscribe {
        giftsNavigator.shouldPopBackStack()
      }
    disposeOnDestroy(disposable)
  }

  private fun handleOptions(list: List<Offer>) {
    // An empty list falls through to the else branch, selects nothing, and leaves items as they
    // were.
    if (1 < list.size) {
      items = list.map { OfferListItem(it, onClick = ::handleSelected) }
    } else {
      // With a single option there is nothing to choose, so it is selected right away
      list.firstOrNull()?.let(::handleSelected)
    }
  }

  private fun handleSelected(offer: Offer) {
    val offerId = offer.id

    val disposable = giftsManager.selectReward(ticketId, offerId)
      .observeOn(AndroidSchedulers.mainThread())
      .doOnSubscribe { isInProgress = true }
      .doFinally { isInProgress = false }
      .subscribe(
        {
          // Users already aware of the gifts flow go straight to the gift details, while others go
          // through openGift; both get the claimed offer id.
          if (userPreferences.isUserAwareOfGiftsFlow()) {
            giftsNavigator.navigateToGiftDetails(offerId, true)
          } else {
            giftsNavigator.openGift(offerId, true)
          }
        },
        this::handleNetworkError
      )
    disposeOnDestroy(disposable)
  }
}
