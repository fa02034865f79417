/*
 * Drives the product changes screen shown before a time slot is reserved. At construction it
 * merges the repository's changed and unavailable products into one row list. Each inner
 * ProductChangeItem derives its colours, texts and prices from its ProductChange. onReserveClick
 * reserves the slot, refreshes the basket and then opens recipes, while toggling a bindable
 * loading flag.
 */
package dk.meldenia.coopplus.coopfood.basket.changes

import androidx.databinding.library.baseAdapters.BR
import dk.meldenia.coopplus.coopfood.R
import dk.meldenia.coopplus.coopfood.data.basket.BasketManager
import dk.meldenia.coopplus.coopfood.data.timeslot.ProductChange
import dk.meldenia.coopplus.coopfood.data.timeslot.TimeSlotRepository
import dk.meldenia.coopplus.coopfood.data.timeslot.UnavailableProductState
import dk.meldenia.coopplus.coopfood.main.FoodMainViewModel
import dk.meldenia.coopplus.coopfood.navigation.FeatureNavigator
import dk.meldenia.coopplus.core.arch.dialogs.DialogPresenter
import dk.meldenia.coopplus.core.error.toAppError
import dk.meldenia.coopplus.core.resources.StringResolver
import dk.meldenia.coopplus.coopfood.data.search.formatPrice
import io.brivafen.utils.createBindableField
import io.brivafen.mvvm.BaseViewModel
import io.brivafen.mvvm.recycler.DiffableItem
import io.reactivex.android.schedulers.AndroidSchedulers
import timber.log.Timber

class ProductChangesViewModel(
    private val navigator: FeatureNavigator,
    private val basketManager: BasketManager,
    private val dialogManager: DialogPresenter,
    private val timeSlotRepository: TimeSlotRepository,
    private val stringResources: StringResolver
) : BaseViewModel<FoodMainViewModel.View>() {

    /**
     * Bindable, so the layout sees changes through BR.loading; only reservation toggles it.
     */
    var isLoading by createBindableField(initialValue = false, bindableFieldId = BR.loading)
        private set

    /**
     * Both hold -1 until the fragment assigns its navigation arguments.
     */
    var timeSlotId = -1
    var zipCode = -1
    private var changeItems: List<ProductChangeItem> = emptyList()

    init {
        // The rows are built once from the repository's current snapshot, and nothing rebuilds
        // them later.
        buildChangeItems()
    }

    fun getChangeItems(): List<ProductChangeItem> = changeItems

    private fun buildChangeItems() {
        with(timeSlotRepository.timeSlotChanges) {
            // Changed products come first, then unavailable ones, and isFirst marks index 0 of
            // each group. For example, two changes and one unavailable product give three rows,
            // where rows one and three are first. A null list contributes no rows.
            changeItems = (changedProducts?.mapIndexed { index, item -> ProductChangeItem(item, index == 0) } ?: emptyList()) +
                    (unavailableProducts?.mapIndexed { index, item -> ProductChangeItem(item, index == 0) } ?: emptyList())
        }
    }

    private fun reserveTimeSlot() {
        // The reservation must succeed before the basket refresh runs. isLoading is set on
        // subscribe and cleared when the chain ends either way.
        timeSlotRepository
            .reserveTimeSlot(timeSlotId, zipCode)
            .observeOn(AndroidSchedulers.mainThread())
            .flatMapCompletable { basketManager.refreshBasket() }
            .doOnSubscribe { isLoading = true }
            .doFinally { isLoading = false }
            .subscribe(
                { navigator.openRecipes() },
                {
                    Timber.e(it, "Failed to reserve timeslot")
                    // The dialog's result is subscribed only to trigger it and is not kept.
                    dialogManager.showError(it.toAppError()).subscribe()
                }
            ).disposeOnInactive()
    }

    fun onReserveClick() =
        reserveTimeSlot()

    fun onCloseClick() =
        navigator.shouldPopBackStack()

    /**
     * inner, so each row can use the view model's stringResources to format its texts.
     */
    inner class ProductChangeItem(
        private val change: ProductChange,
        val isFirst: Boolean
    ) : DiffableItem {

        // A product with no unavailability state counts as available, which picks the price-change
        // texts and white background.
        val isAvailable: Boolean get() = change.state == null

        val priceColor: Int
            get() = when {
                // Green when the product got cheaper, otherwise red.
                change.isCheaper -> R.color.coop_success_green
                else -> R.color.text_color_red
            }

        val backgroundColor: Int
            get() = when (isAvailable) {
                true -> R.color.white
                false -> R.color.coop_warning_red_light
            }

        val headerText: Int
            get() = when (isAvailable) {
                true -> R.string.cf_product_changes_price_change_header
                false -> R.string.cf_product_changes_unavailable_header
            }

        val subtitleText: Int
            get() = when (isAvailable) {
                true -> R.string.cf_product_changes_price_change_subtitle
                false -> R.string.cf_product_changes_unavailable_subtitle
            }

        val displayName: String?
            get() = change.displayName

        val pricePerItemText: String
            get() = total?.let {
                stringResources.getStringFormatted(R.string.cf_basket_price_per_item, formatPrice(it / quantity))
            } ?: ""

        val priceChangeLabel: Int
            get() = when {
                change.isCheaper -> R.string.cf_product_changes_price_fall
                else -> R.string.cf_product_changes_price_rise
            }

        val productId: String?
            get() = change.productId

        val quantity: Int
            get() = change.quantityInBasket

        val quantityText: String
            get() = quantity.toString()

        val total: Double?
            get() = change.total

        val imageUrl: String?
            get() = change.imageUrl

        val unavailableText: String
            get() = when (state) {
                // Fills the message with the available quantity and then the basket quantity.
                UnavailableProductState.NotEnoughInStock -> stringResources.getStringFormatted(R.string.cf_basket_not_enough_in_stock, change.availableQuantity, change.quantityInBasket)
                UnavailableProductState.OutOfStock -> stringResources.getString(R.string.cf_product_sold_out)
                UnavailableProductState.NotInAssortment -> stringResources.getString(R.string.cf_product_not_in_assortment)
                else -> ""
            }

        // Never matches another item, so any comparison treats each row as different.
        override fun isSameItem(other: DiffableItem): Boolean {
            return false
        }

        override fun hasSameContents(other: DiffableItem): Boolean {
            return false
        }

        private val state: UnavailableProductState?
            get() = change.state
    }
}
