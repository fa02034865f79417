/*
 * Holds the state for the local offer details screen. Once offerId is set, activate opens
 * main-thread subscriptions, all disposed on destroy: the offer stream fills offer, whose setter
 * refreshes every binding; the shopping list stream fills shoppingListItem, which is the favourite
 * state; the profile stream fills associatedStore. The getters derive every shown value from these
 * three fields. refresh toggles the favourite by removing the offer from the shopping list or
 * adding it. Most OfferDisplay members are fixed constants.
 */
package dk.meldenia.coopplus.offers.details.local

import android.net.Uri
import dk.meldenia.coopplus.core.arch.dialogs.DialogPresenter
import dk.meldenia.coopplus.core.arch.commands.OverlayCommands
import dk.meldenia.coopplus.core.error.GenericDataLoadError
import dk.meldenia.coopplus.core.optional.Optional
import dk.meldenia.coopplus.core.store.RetailGroup
import dk.meldenia.coopplus.core.resources.StringResolver
import dk.meldenia.coopplus.offers.BindingIds
import dk.meldenia.coopplus.offers.R
import dk.meldenia.coopplus.offers.OffersTracker
import dk.meldenia.coopplus.offers.analytics.OffersRouter
import dk.meldenia.coopplus.offers.base.OfferDisplay
import dk.meldenia.coopplus.offers.data.ShoppingListOfferAdapter
import dk.meldenia.coopplus.offers.data.core.OffersRepository
import dk.meldenia.coopplus.offers.domain.models.LocalOfferItem
import dk.meldenia.coopplus.profile.data.ProfileRepository
import dk.meldenia.coopplus.shoppinglist.data.models.ShoppingListItem
import dk.meldenia.coopplus.stores.factory.Store
import dk.meldenia.coopplus.stores.factory.toRetailGroup
import io.brivafen.utils.createBindableField
import io.brivafen.utils.createBindableFields
import io.brivafen.mvvm.BaseViewModel
import io.reactivex.android.schedulers.AndroidSchedulers
import timber.log.Timber

class LocalOfferDetailsViewModel(
    private val offerRepository: OffersRepository,
    private val shoppingListOfferManager: ShoppingListOfferAdapter,
    private val profileRepository: ProfileRepository,
    private val dialogManager: DialogPresenter,
    private val offersNavigator: OffersRouter,
    private val stringResources: StringResolver,
    private val trackerManager: OffersTracker
) : BaseViewModel<OverlayCommands>(), OfferDisplay {

    /**
     * The error dialog appears, and the screen then pops back, only while no offer has loaded yet.
     * Errors after an offer is shown are only logged.
     */
    private fun processError(e: Throwable) {
        Timber.e(e, "Failed to bind LocalOffer id=%s", offerId)
        if (offer == null) {
            dialogManager.showError(GenericDataLoadError)
                .subscribe { offersNavigator.shouldPopBackStack() }
        }
    }

    /**
     * Assigning this notifies BindingIds.favourite, which refreshes isFavourite and the members
     * derived from it.
     */
    private var shoppingListItem: ShoppingListItem? by createBindableField(null, BindingIds.favourite)
    /**
     * A single store change notifies three binding ids at once: store id, store image and store
     * address.
     */
    private var associatedStore: Store? by createBindableFields(
        null,
        *intArrayOf(BindingIds.storeId, BindingIds.storeImage, BindingIds.storeAddress)
    )

    /**
     * Starts three independent streams. toggleOffers(false) is subscribed only to report its
     * errors. The shopping list stream wraps the first item whose offer id equals offerId in an
     * Optional, because Rx streams cannot carry null. When no item matches, shoppingListItem is
     * cleared to null.
     */
    private fun loadOffer(offerId: String) {
        (
            offerRepository.toggleOffers(false)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe({}, { this.processError(it) })
        ).disposeOnDestroy()

        (
            offerRepository
                .getOfferById(offerId)
                .observeOn(AndroidSchedulers.mainThread())
                .doOnSubscribe {
                    // Only update loading status one we get data.
                    // Syncing is a side-effect that happens in the background.
                    isLoading = true
                }
                .doOnNext { isLoading = false }
                .doOnError { isLoading = false }
                .subscribe({
                    // Every emission replaces offer, which notifies all bindings, and logs the
                    // viewed summary again.
                    offer = it
                    trackerManager.trackOfferSummaryViewed(it)
                }, this::processError)
        ).disposeOnDestroy()

        (
            shoppingListOfferManager.offerItems
                .map { items -> Optional.fromNullable(items.firstOrNull { it.offer?.id == offerId }) }
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe { shoppingListItem = it.orNull() }
        ).disposeOnDestroy()
    }

    // Start: Configuration
    val showBadge: Boolean = false

    /**
     * Expiry time
     */
    override val expiry: String? = null

    val storeName: String? = null

    val validity: String?
        get() = offer?.activationPeriod

    override val priceText: String? = null

    val offerIdText: String? = null

    override val subtitle: String?
        get() = offer?.priceDescription

    /**
     * The value is null when there is no associated store, no chain or no logo URL.
     */
    val imageUri: Uri?
        get() = associatedStore?.chain?.logoUrl?.let(Uri::parse)

    val brand: String? = null

    override val title: String?
        get() = offer?.title

    /**
     * Is offer enabled.
     */
    val isEnabled: Boolean = true

    /**
     * Is offer favoritable.
     */
    val isFavouritable: Boolean = true

    /**
     * Is offer saved.
     */
    val isSaved: Boolean = false

    /**
     * Offer is favorite.
     */
    val isFavourite: Boolean
        get() = shoppingListItem?.offer != null

    /**
     * Set only through setFavourite, and read only by retryAction.
     */
    private var favouriteStatus = false

    fun setFavourite(status: Boolean) {
        favouriteStatus = status
    }

    /**
     * Is offer promoted.
     */
    val isPromoted: Boolean = false

    val description: String? = null

    val disclaimer: String?
        get() = if (offer != null) {
            // For a long description "X", this produces "X", a blank line, the offer disclaimer,
            // then on the next line the errors disclaimer.
            StringBuilder()
                .append(offer?.priceLongDescription)
                .append("\n\n")
                .append(
                    stringResources.getString(R.string.offer_disclaimer)
                )
                .append(
                    "\n"
                )
                .append(
                    stringResources.getString(R.string.disclaimer_for_errors)
                )
                .toString()
        } else {
            null
        }

    val disclaimerTitle: String? = null

    override val imageUrl: String?
        get() = offer?.imageUrl

    val saveEnabled: Boolean = false

    /**
     * Checks priceDescription, the same field as subtitle. It is false when there is no offer,
     * because a null value counts as blank.
     */
    val hasDisclaimerText: Boolean
        get() = !offer?.priceDescription.isNullOrBlank()

    val emptyText: Int
        get() = R.string.empty

    /**
     * check throws IllegalStateException if the fragment has not assigned offerId. A failure of
     * the store stream is only logged, and associatedStore then keeps its previous value.
     */
    override fun activate() {
        super.activate()

        check(this::offerId.isInitialized) {
            "Local OfferId must be set before `onActive()`"
        }

        loadOffer(offerId)

        (
            profileRepository.associatedStoreStream
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe({
                    associatedStore = it
                },
                    {
                        Timber.e("Could not load associated store")
                    })
        ).disposeOnDestroy()
    }

    val isOfferAvailable: Boolean = false

    /**
     * Does nothing before the offer loads. The new state !isFavourite is tracked before the change
     * is requested. A store without a chain falls back to RetailGroup.UNKNOWN. The log lines read
     * isFavourite when the call completes.
     */
    override fun refresh() {
        val offer = this.offer ?: return

        trackerManager.trackDetailSummaryState(offer, !isFavourite)

        (if (isFavourite) {
            shoppingListOfferManager.removeOffer(offer)
        } else {
            shoppingListOfferManager.addOfferForStore(
                offer,
                associatedStore?.chain?.toRetailGroup() ?: RetailGroup.UNKNOWN
            )
        }).observeOn(AndroidSchedulers.mainThread())
            .subscribe(
                { Timber.d("Successfully marked as favorite=%s offer=%s", isFavourite, this.offer) },
                { error ->
                    Timber.e(error, "Failed to mark as favorite=%s offer=%s", isFavourite, this.offer)
                }
            )
    }

    val isLoaded: Boolean
        get() = false

    /**
     * Becomes true on subscribe to the offer stream and false on its first item or on an error.
     * Each change notifies BindingIds.loading.
     */
    override var isLoading: Boolean by createBindableField(false, BindingIds.loading)

    val isBlocked: Boolean = false

    /**
     * When the screen was opened from a list item (favouriteStatus true), there is no action.
     * Otherwise the action pops the back stack.
     */
    val retryAction: (() -> Unit)?
        get() = if (favouriteStatus) null else {
            { offersNavigator.shouldPopBackStack() }
        }

    val isAvailable: Boolean = false

    val price: Double? = null

    val priceValue: Double?
        get() {
            offer ?: return null

            // The elvis operator binds tighter than >=. A missing price becomes -1.0 and gives
            // null, while a mainPrice of 0.0 passes and returns 0.0.
            if (offer?.mainPrice ?: -1.0 >= 0.0) {
                return offer?.mainPrice
            }

            return null
        }

    /**
     * Uses the same test as priceValue, so it is true exactly when priceValue is non-null.
     */
    val hasPriceValue: Boolean
        get() = offer?.mainPrice ?: -1.0 >= 0.0

    /**
     * Gives the store's name, not an identifier.
     */
    val storeId: String?
        get() = associatedStore?.name

    val storeAddress: String?
        get() = associatedStore?.location?.street

    // OfferDisplay members this screen has no own value for, and the favourite state under the
    // interface's names.
    override val isExpanded: Boolean
        get() = isFavourite
    /**
     * Follows isFavouritable, which is always true.
     */
    override val isSelected: Boolean
        get() = isFavouritable
    override val isFavorite: Boolean
        get() = isFavourite
    override val validityTextRes: Int = R.string.empty
    override val isRestricted: Boolean = false
    override val itemLogo2Url: String? = null
    override val itemLogo1Url: String? = null
    override val isCollapsible: Boolean = false
    override val logoUri: Uri?
        get() = imageUri
    override val periodText: String?
        get() = validity
    override val isNew2: Boolean = false
    override val formattedPrice: String? = null
    /**
     * Falls back to an empty lambda when retryAction is null, so callers can always invoke it.
     */
    override val onClickAction: () -> Unit
        get() = retryAction ?: {}
    override val currency: String? = null
    /**
     * Shows the main price through the discount slot, under the same non-negative rule as
     * priceValue.
     */
    override val discount: Double?
        get() = priceValue
    override val status: String? = null
    override val code: String? = null
    override val isRedeemable: Boolean = false
    override val isExpired: Boolean = false
    override val isOpen: Boolean = true
    override val isNew: Boolean = false
    override val rating: Double? = null
    override val isRead: Boolean = false
    /**
     * Reuses the composed disclaimer text as the headline.
     */
    override val headline: String?
        get() = disclaimer
    override val subheading: String? = null
    override val isPremium: Boolean = false
    override val isSponsored: Boolean = false

    /**
     * notifyChange refreshes every binding, because most of the getters read this field.
     */
    private var offer: LocalOfferItem? = null
        set(value) {
            field = value
            notifyChange()
        }

    /**
     * Must be assigned before activate. loadOffer uses it to choose the offer and its shopping
     * list item.
     */
    lateinit var offerId: String
}
