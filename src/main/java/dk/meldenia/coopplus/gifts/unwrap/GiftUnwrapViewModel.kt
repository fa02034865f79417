/*
 * Drives unwrapping a reward ticket. setTicketId must come first; loadVouchers then fetches the
 * ticket's rewards and keeps a single result in offer. openVoucher selects that reward and adds it
 * to the shopping list, with isInProgress blocking a second call while the request runs. Errors
 * from either request show a dialog and then pop the back stack, and showVoucher navigates to the
 * details of the loaded offer.
 */
package dk.meldenia.coopplus.gifts.unwrap

import dk.meldenia.coopplus.core.arch.dialogs.DialogPresenter
import dk.meldenia.coopplus.core.error.toAppError
import dk.meldenia.coopplus.core.prefs.StorePreferences
import dk.meldenia.coopplus.core.tracking.TrackingManager
import dk.meldenia.coopplus.gifts.GiftBindingVariables
import dk.meldenia.coopplus.gifts.R
import dk.meldenia.coopplus.gifts.data.CampaignRepository
import dk.meldenia.coopplus.gifts.data.voucher.VoucherChain
import dk.meldenia.coopplus.gifts.data.voucher.VoucherStore
import dk.meldenia.coopplus.gifts.navigation.GiftsNavigationViewModel
import dk.meldenia.coopplus.offers.data.ShoppingListOfferAdapter
import dk.meldenia.coopplus.offers.data.model.Offer
import io.brivafen.utils.createBindableFields
import io.reactivex.android.schedulers.AndroidSchedulers
import javax.inject.Inject
import timber.log.Timber

class GiftUnwrapViewModel @Inject constructor(
    private val giftsManager: CampaignRepository,
    private val giftsNavigator: GiftsNavigationViewModel,
    private val shoppingListOfferManager: ShoppingListOfferAdapter,
    private val dialogManager: DialogPresenter,
    userPreferences: StorePreferences,
    tracker: TrackingManager
) : GiftUnwrapPresenter(userPreferences, tracker) {

    private var ticketId: String? = null

    /**
     * The getters below read from offer or return constants, and writes to offer are tied to these
     * binding ids.
     */
    private var offer by createBindableFields<Offer?>(
        initialValue = null,
        bindableFieldIds = intArrayOf(
            GiftBindingVariables.headline,
            GiftBindingVariables.backgroundColor,
            GiftBindingVariables.description,
            GiftBindingVariables.title,
            GiftBindingVariables.voucherItems,
            GiftBindingVariables.termsAndConditions,
            GiftBindingVariables.subheadline,
            GiftBindingVariables.voucherBenefits,
            GiftBindingVariables.usageInfo
        )
    )

    fun setTicketId(id: String?) {
        ticketId = id
    }

    override fun loadVouchers() {
        // Throws NullPointerException unless setTicketId was given a non-null id first.
        // isGiftLoaded is set only on success, and the subscription is disposed when the view
        // model becomes inactive.
        giftsManager.getRewards(ticketId!!)
            .observeOn(AndroidSchedulers.mainThread())
            .doOnSubscribe { isInProgress = true }
            .doFinally { isInProgress = false }
            .doOnSuccess { isGiftLoaded = true }
            .subscribe(
                { handleRewardsResponse(it) },
                ::handleNetworkError
            )
            .disposeOnInactive()
    }

    private fun handleRewardsResponse(offers: List<Offer>) {
        // Example: zero rewards show the error dialog, one reward becomes offer, and three rewards
        // hand the ticket to openTicket instead of unwrapping here.
        when {
            offers.isEmpty() -> handleNetworkError(
                IllegalArgumentException("Received reward for ticketId $ticketId was empty")
            )
            offers.size == 1 -> offer = offers[0]
            else -> ticketId?.let {
                giftsNavigator.openTicket(it)
            }
        }
    }

    private fun handleNetworkError(e: Throwable) {
        Timber.d(e)
        dialogManager.showErrorDialog(e.toAppError())
            .subscribe { giftsNavigator.shouldPopBackStack() }
            .disposeOnDestroy()
    }

    override fun openVoucher() {
        if (isInProgress) {
            return
        }
        // Both ticketId and offer must be set, so this needs a single loaded reward; the shopping
        // list add starts only after selectReward completes.
        giftsManager.selectReward(ticketId!!, offer!!.id)
            .andThen(shoppingListOfferManager.addOffer(offer!!))
            .observeOn(AndroidSchedulers.mainThread())
            .doOnSubscribe { isInProgress = true }
            .doOnComplete { isInProgress = false }
            .subscribe(::onGiftOpened, ::handleNetworkError)
            .disposeOnDestroy()
    }

    override fun showVoucher() {
        offer?.let {
            // The view is told first so the fragment clears its return transition before the
            // clearTop navigation to the offer's details.
            content?.onNavigateToVoucher()

            giftsNavigator.navigateToGiftDetails(
                id = it.id,
                clearTop = true
            )
        }
    }

    override val usageInfo: String? get() = offer?.description

    override val headline: String? get() = null

    override val title: String? get() = offer?.title

    override val terms: String? get() = null

    override val subheadline: String? get() = offer?.firstImageUrl

    override val description: String? get() = null

    /**
     * The background color is the same resource for every offer, and subheadline carries the
     * offer's first image URL.
     */
    override val backgroundColor: Int? get() = R.color.coop_bluecheese

    override val voucherItems: List<VoucherChain>? get() = null

    override val voucherBenefits: List<VoucherStore>? get() = null
}
