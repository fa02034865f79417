/*
 * Backs the stamp card offer details screen: loadOffer fetches the offer, picks the chain that
 * matches the requested chain id and then refreshes every binding, while activateOffer sends the
 * loaded offer to the activator. Most displayed values are computed on each read by
 * StampCardItemHelper extensions called with this view model as receiver, so they follow
 * stampCardOffer and store only after notifyChange. isInProgress starts true, is cleared when
 * loading emits or fails, and is raised again around an activation. When isListItem is set, the
 * back click and tutorial actions are null.
 */
package dk.meldenia.coopplus.offers.details.stampcard

import android.text.Spanned
import android.view.View
import androidx.databinding.Bindable
import dk.meldenia.coopplus.core.arch.commands.OverlayCommands
import dk.meldenia.coopplus.core.arch.dialogs.DialogPresenter
import dk.meldenia.coopplus.core.arch.helpers.ColorResources
import dk.meldenia.coopplus.core.error.GenericDataLoadError
import dk.meldenia.coopplus.core.resources.StringResolver
import dk.meldenia.coopplus.offers.BindingIds
import dk.meldenia.coopplus.offers.analytics.OffersRouter
import dk.meldenia.coopplus.offers.domain.models.StampCardOffer
import dk.meldenia.coopplus.offers.domain.providers.StampCardOfferUseCase
import dk.meldenia.coopplus.offers.stampcard.StampCardItem
import dk.meldenia.coopplus.offers.stampcard.StampCardItem.StampCardItemHelper
import dk.meldenia.coopplus.offers.activation.OfferActivator
import dk.meldenia.coopplus.offers.presentation.summary.showTutorial
import dk.meldenia.coopplus.stores.factory.Chain
import io.brivafen.utils.createBindableField
import io.brivafen.mvvm.BaseViewModel
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.rxkotlin.subscribeBy
import timber.log.Timber

class StampCardOfferDetailsViewModel(
    private val getStampCardOfferByIdUseCase: StampCardOfferUseCase,
    private val activationManager: OfferActivator,
    override val stringResources: StringResolver,
    override val colorResources: ColorResources,
    private val offersNavigator: OffersRouter,
    private val dialogManager: DialogPresenter
) : BaseViewModel<OverlayCommands>(), StampCardItem {

    /**
     * Only loadOffer's onNext sets this; it stays null until the first offer arrives, and while it
     * is null activateOffer does nothing.
     */
    override var stampCardOffer: StampCardOffer? = null
        private set
    /**
     * Holds the offer's chain whose id equals the chainId given to loadOffer, or null when no
     * chain matches.
     */
    private var store: Chain? = null

    @get:Bindable
    var isListItem by createBindableField(false, BindingIds.isListItem)
        private set

    val resources: StringResolver
        get() = stringResources

    val offer: StampCardOffer?
        get() = stampCardOffer

    override val chain: Chain?
        get() = store

    override val stampsCollected: Int
        get() = with(StampCardItemHelper) { this@StampCardOfferDetailsViewModel.getStampsCollected() }

    override val stampsRequired: Int
        get() = with(StampCardItemHelper) { this@StampCardOfferDetailsViewModel.getStampsRequired() }

    /**
     * Starts true so the screen shows progress before loadOffer's first result arrives.
     */
    @get:Bindable
    var isInProgress by createBindableField(true, BindingIds.isInProgress)
        private set

    @get:Bindable
    val onClickListener: View.OnClickListener?
        get() = if (isListItem) {
            null
        } else {
            View.OnClickListener {
                offersNavigator.shouldPopBackStack()
            }
        }

    // Opens the stamp card tutorial dialog; not offered on list items
    @get:Bindable
    val retryAction: (() -> Unit)?
        get() = if (isListItem) {
            null
        } else {
            {
                showStampCardDialog()
            }
        }

    /**
     * Passes false to showTutorial and ignores whatever the dialog emits.
     */
    private fun showStampCardDialog() {
        dialogManager.showTutorial(false)
            .subscribe()
            .disposeOnDestroy()
    }

    // What the stamp card details screen's binding (stamp_card_offer_details_screen) shows, built
    // with the same helpers as the list cells.
    val cover: String? get() = stampCardOffer?.image
    /**
     * True once any offer has loaded, whether or not that offer has an image.
     */
    val coverPresent: Boolean get() = stampCardOffer != null
    val title: String? get() = with(StampCardItemHelper) { getOfferTitle() }
    val subtitle: String get() = with(StampCardItemHelper) { getProgressText() }
    val chainGroup: List<Chain>? get() = with(StampCardItemHelper) { getChains() }
    val chainsGetName: Chain? get() = chain
    val detailsExpiryLabel: String get() = with(StampCardItemHelper) { getEndDateText() }
    /**
     * current and goal repeat the stamp counts under the names the layout binds; for example, 3 of
     * 10 stamps gives current 3 and goal 10.
     */
    val current: Int get() = stampsCollected
    val goal: Int get() = stampsRequired
    val detailsDescriptionTitle: String get() = with(StampCardItemHelper) { getFreeProductsText() }
    val detailsPrice: Spanned get() = with(StampCardItemHelper) { getProductDescription() }
    val detailsDescription: Spanned get() = with(StampCardItemHelper) { getRenewedDescription() }
    val detailsTermsTitle: String? get() = with(StampCardItemHelper) { getOfferUrl() }
    val hintOrShowAllText: String get() = with(StampCardItemHelper) { getRenewedTimesText() }
    val themeColor: Int get() = with(StampCardItemHelper) { getChainColor() }
    val timeLineVisible: Boolean get() = with(StampCardItemHelper) { isActive() }
    val handleClick: View.OnClickListener? get() = onClickListener
    val onBack: (() -> Unit)? get() = retryAction
    val loading: Boolean get() = isInProgress

    fun onActionClick() = activateOffer()

    fun activateOffer() {
        offer?.let { offer ->
            activationManager.activate(offer)
                .observeOn(AndroidSchedulers.mainThread())
                .doOnSubscribe {
                    isInProgress = true
                }
                .doFinally {
                    isInProgress = false
                }
                .subscribeBy(
                    onError = {
                        Timber.e(it, "Activating stamp card offer by id %s failed", offer)
                        dialogManager.showErrorDialog(GenericDataLoadError).subscribe().disposeOnDestroy()
                    }
                )
                .disposeOnDestroy()
        }
    }

    /**
     * The fragment's factory calls this right after it builds the view model. isListItem is stored
     * before the fetch starts, so the click and tutorial getters are already correct before the
     * offer arrives.
     */
    fun loadOffer(stampCardOfferId: String, chainId: String?, isListItem: Boolean) {
        this.isListItem = isListItem
        getStampCardOfferByIdUseCase.getStampCardOffer(stampCardOfferId)
            .observeOn(AndroidSchedulers.mainThread())
            .subscribeBy(
                onError = {
                    isInProgress = false
                    Timber.e(it, "Finding stamp card offer by id $stampCardOfferId failed")

                    dialogManager.showErrorDialog(GenericDataLoadError).subscribe {
                        // Leaves the screen only once the error dialog's stream signals, so the
                        // user sees the error first.
                        offersNavigator.shouldPopBackStack()
                    }.disposeOnDestroy()
                },
                onNext = { stampCardOffer ->
                    isInProgress = false
                    store = stampCardOffer.chains.firstOrNull { chain ->
                        chain.id == chainId
                    }
                    this.stampCardOffer = stampCardOffer

                    notifyChange()
                }
            )
            .disposeOnDestroy()
    }
}
