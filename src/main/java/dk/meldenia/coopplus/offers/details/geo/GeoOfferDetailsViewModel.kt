/*
 * Presents one geo store offer through the OfferDisplay getters. activate checks that offerId is
 * set, then watches the repository offer with a 50 ms timeout and delivers results on the main
 * thread. Each emitted offer is stored in loadedOffer, bindings are refreshed and a view is
 * tracked. An error is logged, shown as a dialog and then pops the back stack. Most getters read
 * loadedOffer on demand, so they give null or false until an offer arrives.
 */
package dk.meldenia.coopplus.offers.details.geo

import android.net.Uri
import dk.meldenia.coopplus.core.arch.commands.OverlayCommands
import dk.meldenia.coopplus.core.arch.dialogs.DialogPresenter
import dk.meldenia.coopplus.core.error.GenericDataLoadError
import dk.meldenia.coopplus.core.resources.StringResolver
import dk.meldenia.coopplus.offers.BindingIds
import dk.meldenia.coopplus.offers.OffersTracker
import dk.meldenia.coopplus.offers.R
import dk.meldenia.coopplus.offers.analytics.OffersRouter
import dk.meldenia.coopplus.offers.base.OfferDisplay
import dk.meldenia.coopplus.offers.data.GeoStoreOfferRepository
import dk.meldenia.coopplus.offers.data.model.GeoStoreOffer
import io.brivafen.utils.createBindableField
import io.brivafen.mvvm.BaseViewModel
import io.reactivex.android.schedulers.AndroidSchedulers
import java.util.concurrent.TimeUnit
import timber.log.Timber

class GeoOfferDetailsViewModel(
    private val repository: GeoStoreOfferRepository,
    private val dialogManager: DialogPresenter,
    private val offersNavigator: OffersRouter,
    private val stringResources: StringResolver,
    private val trackingManager: OffersTracker
) : BaseViewModel<OverlayCommands>(), OfferDisplay {

    private var loadedOffer: GeoStoreOffer? = null

    private var isNewField: Boolean = false

    private var footer: String? = null

    private var discountPrice: Double? = null

    private var shortDescription: String? = null

    private var currencyText: String? = null

    private var available: Boolean = false

    private var category: String? = null

    private var isFavourite: Boolean = false

    private var badge: String? = null

    private var highlighted: Boolean = false

    private val enabled: Boolean = true

    /**
     * Must be assigned before activate runs; the fragment sets it from the navigation arguments
     * when it builds this view model.
     */
    lateinit var offerId: String

    override var isLoading: Boolean by createBindableField(false, BindingIds.loading)

    private fun loadOffer(offerId: String) {
        // The timeout window restarts after each emission, so a gap over 50 ms between updates
        // also stops repository updates. A timeout passes no error to processError, and only a
        // delivered offer clears isLoading.
        val disposable = repository.watchOffer(offerId)
            // Switch to a source that never emits if the offer is not delivered within 50 ms
            .timeout(50L, TimeUnit.MILLISECONDS, NeverEmitter.NEVER)
            .observeOn(AndroidSchedulers.mainThread())
            .doOnSubscribe { isLoading = true }
            .doOnNext { isLoading = false }
            .subscribe(
                { offer ->
                    setOffer(offer)
                    // Runs after setOffer because trackView reads loadedOffer; every emission of
                    // the watch is tracked, not only the first.
                    trackView()
                }, { e -> processError(e)
                }
            )

        // Each activate call subscribes anew through loadOffer; this subscription goes to
        // disposeOnInactive, while the dialog below uses disposeOnDestroy.
        disposable.disposeOnInactive()
    }

    /**
     * Show error dialog and navigate to previous screen
     */
    private fun processError(e: Throwable) {
        Timber.e(e, "Failed to bind GeoStoreOffer id=%s", offerId)

        // The back stack is popped in the subscriber, so only once the dialog's observable emits.
        val disposable = dialogManager.showErrorDialog(GenericDataLoadError)
            .subscribe { offersNavigator.shouldPopBackStack() }

        disposable.disposeOnDestroy()
    }

    private fun setOffer(offer: GeoStoreOffer) {
        loadedOffer = offer

        // The getters compute from loadedOffer when read, so one general notifyChange makes the
        // bindings pick up the new offer.
        notifyChange()
    }

    private fun trackView() {
        loadedOffer?.let { offer ->
            trackingManager.trackRetailItemViewed(offer.store.chain.name, offer.localOffer.title)
        }
    }

    override fun activate() {
        super.activate()

        // Throws IllegalStateException when offerId was never assigned, before loadOffer or the
        // log in processError can read it.
        if (!::offerId.isInitialized) throw IllegalStateException("Geo OfferId must be set before `onActive()`")
        loadOffer(offerId)
    }

    override val isRead: Boolean
        get() = available
    override val rating: Double?
        get() = discountPrice
    /**
     * Returns a string resource ID as an Int, which validityTextRes passes on.
     */
    val offerCount: Int
        get() = R.string.empty
    override val isOpen: Boolean
        get() = loadedOffer?.localOffer?.priceDescription?.isNotEmpty() ?: false
    override val isFavorite: Boolean
        get() = false
    val isMemberOnly: Boolean
        get() = false
    val priceUnit: String?
        get() = null
    val savingsText: String?
        get() = null
    val isActivated: Boolean
        get() = false
    val isLocalOffer: Boolean
        get() = true
    fun onActionClicked() {}
    val isActivatable: Boolean
        get() = false
    val isRemovable: Boolean
        get() = false
    override val subtitle: String?
        get() = loadedOffer?.store?.location?.street
    /**
     * Gives the local price only when isExpired is true, that is when the price is 0.0 or more.
     * For example, a price of 12.5 gives 12.5, and a missing price gives null.
     */
    override val discount: Double?
        get() = if (!isExpired) null else loadedOffer?.localOffer?.price
    override val currency: String?
        get() = currencyText
    override val status: String?
        get() = badge
    override val expiry: String?
        get() = shortDescription
    override val code: String?
        get() = loadedOffer?.localOffer?.priceDescription
    override val isRedeemable: Boolean
        get() = isNewField
    override val headline: String?
        get() = category
    /**
     * Null when the offer, store, chain or logo URL is missing; otherwise Uri.parse turns the URL
     * string into a Uri without validating it.
     */
    override val logoUri: Uri?
        get() = loadedOffer?.store?.chain?.logoUrl?.let { Uri.parse(it) }
    override val periodText: String?
        get() = loadedOffer?.localOffer?.formattedDatePeriod
    override val title: String?
        get() = loadedOffer?.localOffer?.title
    /**
     * A missing offer or price falls back to -1.0, so the result is false; any price of 0.0 or
     * above makes it true.
     */
    override val isExpired: Boolean
        get() = (loadedOffer?.localOffer?.price ?: -1.0) >= 0
    override val priceText: String?
        get() = loadedOffer?.store?.name
    override val imageUrl: String?
        get() = loadedOffer?.localOffer?.imageUrl
    override val subheading: String?
        get() = footer
    override val isNew: Boolean
        get() = isFavourite
    /**
     * Null until an offer is loaded. Otherwise it is the long description, a newline, then the
     * resolved disclaimer string.
     */
    override val formattedPrice: String?
        get() = loadedOffer?.let {
            "${loadedOffer?.localOffer?.longDescription}\n" +
                    stringResources.getString(R.string.disclaimer_for_errors)
        }
    override val isPremium: Boolean
        get() = highlighted
    override val isSponsored: Boolean
        get() = enabled
    /**
     * Each read returns a new lambda that pops the back stack, as the error path does.
     */
    override val onClickAction: () -> Unit
        get() = { offersNavigator.shouldPopBackStack() }

    // OfferDisplay members a geo offer has no own value for: it cannot be favourited from here,
    // so the favourite card stays hidden and refresh does nothing.
    override val isExpanded: Boolean
        get() = isFavorite
    override val isSelected: Boolean
        get() = false
    override fun refresh() {}
    override val validityTextRes: Int
        get() = offerCount
    override val isRestricted: Boolean = false
    override val itemLogo2Url: String? = null
    override val itemLogo1Url: String? = null
    override val isCollapsible: Boolean = false
    override val isNew2: Boolean = false
}
