/*
 * Backs the screen for editing one shopping list item. activate() needs productId set first; it
 * loads the item and the category list, binds the item, then picks the matching category, unit and
 * quantity positions. The bound spinners and fields are read back by saveItem() to decide whether
 * an update is needed. The remaining actions delete the item after a confirmation dialog, add a
 * category locally, and open the item's offer through the feature callbacks, the navigator or the
 * gifts repository.
 */
package dk.meldenia.coopplus.shoppinglist.edit

import android.graphics.Color
import dk.meldenia.coopplus.core.arch.dialogs.DialogPresenter
import dk.meldenia.coopplus.core.arch.commands.OverlayCommands
import dk.meldenia.coopplus.core.error.exception.DataNotFoundException
import dk.meldenia.coopplus.core.error.toAppError
import dk.meldenia.coopplus.core.resources.StringResolver
import dk.meldenia.coopplus.core.store.OfferCatalogue
import dk.meldenia.coopplus.core.tracking.TrackingManager
import dk.meldenia.coopplus.gifts.data.reward.GiftsRepository
import dk.meldenia.coopplus.shoppinglist.BR
import dk.meldenia.coopplus.shoppinglist.R
import dk.meldenia.coopplus.shoppinglist.ShoppingListFeatureCallbacks
import dk.meldenia.coopplus.shoppinglist.extractTrackingParams
import dk.meldenia.coopplus.shoppinglist.defaultUnitType
import dk.meldenia.coopplus.shoppinglist.formatToQuantity
import dk.meldenia.coopplus.shoppinglist.longFormatResId
import dk.meldenia.coopplus.shoppinglist.quantityValues
import dk.meldenia.coopplus.shoppinglist.data.ShoppingListRepository
import dk.meldenia.coopplus.shoppinglist.data.models.ShoppingListCategory
import dk.meldenia.coopplus.shoppinglist.data.models.ShoppingListItem
import dk.meldenia.coopplus.shoppinglist.data.models.ShoppingListOfferType.CAMPAIGN_OFFER
import dk.meldenia.coopplus.shoppinglist.data.models.ShoppingListOfferType.EPAPER_OFFERS
import dk.meldenia.coopplus.shoppinglist.data.models.ShoppingListOfferType.GIFT_OFFER
import dk.meldenia.coopplus.shoppinglist.data.models.ShoppingListOfferType.LOCAL_OFFER
import dk.meldenia.coopplus.shoppinglist.data.models.ShoppingListOfferType.MEMBER_OFFER
import dk.meldenia.coopplus.shoppinglist.data.models.ShoppingListOfferType.PERSONAL_OFFER
import dk.meldenia.coopplus.shoppinglist.data.models.ShoppingListUnitType
import dk.meldenia.coopplus.shoppinglist.data.models.isOfferItem
import dk.meldenia.coopplus.shoppinglist.data.models.isPossibleOfferItem
import dk.meldenia.coopplus.shoppinglist.navigation.ShoppingListNavigator
import dk.meldenia.coopplus.shoppinglist.ShoppingListEvents
import io.brivafen.utils.createBindableField
import io.brivafen.utils.createBindableFields
import io.brivafen.mvvm.BaseViewModel
import io.brivafen.mvvm.recycler.DiffableItem
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.rxkotlin.Singles
import timber.log.Timber

/**
 * Each screen action needs an item loaded by activate(); until then selectedItem is null and most
 * public methods return early or report no offer.
 */
class ShoppingListEditViewModel(
    private val shoppingListRepository: ShoppingListRepository,
    private val giftsRepository: GiftsRepository,
    private val stringResources: StringResolver,
    private val shoppingListFeatureCallbacks: ShoppingListFeatureCallbacks,
    private val dialogManager: DialogPresenter,
    private val shoppingListNavigator: ShoppingListNavigator,
    private val tracker: TrackingManager
) : BaseViewModel<OverlayCommands>() {

    /**
     * Only bindItem() assigns this, from the item that activate() loaded; it is null when the
     * lookup yields no item.
     */
    private var selectedItem: ShoppingListItem? = null

    /**
     * One delegate serves three binding ids, so assigning isError also refreshes views bound to
     * hasError and offerValid, which derive from it.
     */
    private val isErrorBinding = createBindableFields<Boolean?>(
        null, BR.isError, BR.hasError, BR.offerValid
    )
    var isError by isErrorBinding

    private val productNameBinding = createBindableField<String?>(null, BR.productName)
    var productName by productNameBinding

    private val categoriesBinding = createBindableField(emptyList<CategoryListItem>(), BR.categories)
    var categories by categoriesBinding
        private set

    private val unitTypesBinding = createBindableField(emptyList<UnitTypeListItem>(), BR.unitTypes)
    var unitTypes by unitTypesBinding

    private val quantitiesBinding = createBindableField(emptyList<QuantityListItem>(), BR.quantities)
    var quantities by quantitiesBinding

    /**
     * Position -1 means nothing is selected; the derived getters below turn it into null through
     * getOrNull.
     */
    private val selectedCategoryPositionBinding = createBindableField(-1, BR.selectedCategoryPosition)
    var selectedCategoryPosition by selectedCategoryPositionBinding

    private val selectedUnitTypePositionBinding = createBindableField(-1, BR.selectedUnitTypePosition)
    var selectedUnitTypePosition by selectedUnitTypePositionBinding

    private val selectedQuantityPositionBinding = createBindableField(-1, BR.selectedQuantityPosition)
    var selectedQuantityPosition by selectedQuantityPositionBinding

    /**
     * Derived from the list and the position, so the value changes whenever either binding is
     * reassigned; an index outside the list gives null.
     */
    private val selectedCategory: ShoppingListCategory?
        get() = categories.getOrNull(selectedCategoryPosition)?.category

    private val selectedQuantity: Float?
        get() = quantities.getOrNull(selectedQuantityPosition)?.quantityValue

    private val selectedUnitType: ShoppingListUnitType?
        get() = unitTypes.getOrNull(selectedUnitTypePosition)?.unitType

    /**
     * Must be assigned before activate(), whose check() throws IllegalStateException otherwise;
     * openOffer also passes it to the search callback.
     */
    lateinit var productId: String

    init {
        // Unit types and quantities come from fixed package-level lists, while categories stay
        // empty until activate() loads them.
        this.unitTypes = dk.meldenia.coopplus.shoppinglist.unitTypes.map { UnitTypeListItem(it) }
        this.quantities = quantityValues.map { QuantityListItem(it) }
    }

    /**
     * The offer and image properties are computed from selectedItem rather than stored, so their
     * binding ids are notified by hand for views to re-read them.
     */
    private fun bindItem(item: ShoppingListItem?) {
        selectedItem = item
        productName = item?.name
        notifyPropertyChanged(BR.imageUrl)
        notifyPropertyChanged(BR.offerDescription)
        notifyPropertyChanged(BR.isError)
        notifyPropertyChanged(BR.possibleOffer)
        notifyPropertyChanged(BR.offerButtonLabel)
        notifyPropertyChanged(BR.hasError)
        notifyPropertyChanged(BR.offerValid)
    }

    /**
     * Positions are indexes into the current lists, so this must run after the lists are final; an
     * unmatched value leaves the position at -1.
     */
    private fun selectUnitAndQuantity() {
        val selectedItem = selectedItem ?: return

        // A quantity outside the predefined values is appended so it can be selected
        selectedItem.quantity?.let { quantity ->
            if (quantity !in quantityValues) {
                // The list is rebuilt from quantityValues, not from the current list, so binding
                // again never stacks extra entries. For example, a stored quantity of 7.5 not
                // among the predefined values ends up as the last entry, and the next line selects
                // that index.
                val newList = buildList {
                    addAll(quantityValues.map { QuantityListItem(it) })
                    add(QuantityListItem(quantity))
                }
                quantities = newList.toList()
            }
        }

        // An item with no quantity is shown as 1, and with no unit type as defaultUnitType.
        selectedQuantityPosition =
                quantities.indexOfFirst { it.quantityValue == (selectedItem.quantity ?: 1f) }

        selectedUnitTypePosition =
                unitTypes.indexOfFirst { it.unitType == (selectedItem.unitType ?: defaultUnitType) }
    }

    private fun selectCategory() {
        val selectedItem = selectedItem ?: return
        // Categories are matched by name, so a stored category missing from the filtered list
        // leaves the position at -1.
        selectedCategoryPosition = categories.indexOfFirst { it.category.name == selectedItem.category }
    }

    override fun activate() {
        super.activate()

        check(::productId.isInitialized) { "Product id not set before onActive() method call" }

        // zip emits only once both the item lookup and the first category emission arrive;
        // firstOrError fails the Single if the category stream completes empty.
        val disposable = Singles
            .zip(shoppingListRepository.findItemById(productId), shoppingListRepository.observeCategories().firstOrError())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe({ pair ->
                bindItem(pair.first.orNull())
                // Predefined categories are removed; a category is kept only if its type is above
                // 0 or it is the item's own category. A category with type null counts as 0, so it
                // is dropped unless the item uses it.
                categories = pair.second
                    .minus(ShoppingListCategory.predefined())
                    .filter { (it.type ?: 0L) > 0 || it.name == selectedItem?.category }
                    .map { CategoryListItem(it) }

                // Selection runs after categories is assigned, because positions index into the
                // freshly built lists.
                selectUnitAndQuantity()
                selectCategory()
            }, {
                // Any failure in the lookup or category load closes the screen instead of showing
                // a partial form.
                Timber.e(it, "Error while binding details for item %s", productId)
                shoppingListNavigator.goBack()
            })

        // Tied to the inactive lifecycle, so leaving the screen cancels a pending load.
        disposeOnInactive(disposable)
    }

    /**
     * A possible offer counts as valid even without an offer object, but any error makes the
     * result false.
     */
    fun isOfferValid(): Boolean {
        val offer = selectedItem?.offer
        return ((offer?.isValid() ?: false) || isPossibleOffer()) && !hasError()
    }

    fun saveItem() {
        val itemToUpdate = selectedItem ?: return
        val quantity = selectedQuantity
        val unitType = selectedUnitType
        val category = selectedCategory?.name

        // When name, quantity, unit and category all equal the stored values, the screen closes
        // without a repository call. An item stored with no quantity shows 1, so that quantity
        // compares 1 against null and counts as a change.
        if (productName == itemToUpdate.name && quantity == itemToUpdate.quantity && unitType == itemToUpdate.unitType
            && itemToUpdate.category == selectedCategory?.name
        ) {
            shoppingListNavigator.goBack()
            return
        }

        // The screen closes only after a successful update; on failure the error is logged and the
        // user stays on the form.
        shoppingListRepository.updateItem(itemToUpdate, productName, quantity, unitType, category)
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe({
                shoppingListNavigator.goBack()
            }, {
                Timber.e(it, "Failed to submit update command for item=%s", itemToUpdate)
            })
    }

    fun getOfferButtonLabel(): String? {
        // A possible offer takes priority over any real offer; a non-offer item returns null.
        if (isPossibleOffer()) return stringResources.getString(R.string.shopping_list_edit_view_possible_offer_button)

        val isOfferItem = selectedItem?.isOfferItem() ?: false
        if (!isOfferItem) return null

        // Unlisted offer types, including a null type, fall back to the generic offer details
        // label.
        return stringResources.getString(
            when (selectedItem?.offer?.type) {
                CAMPAIGN_OFFER -> R.string.shopping_list_edit_view_campaign_offer_button
                PERSONAL_OFFER -> R.string.shopping_list_edit_view_personal_offer_button
                MEMBER_OFFER -> R.string.shopping_list_edit_view_member_offer_button
                LOCAL_OFFER -> R.string.shopping_list_edit_view_local_offer_button
                EPAPER_OFFERS -> R.string.shopping_list_edit_view_epaper_offer_button
                GIFT_OFFER -> R.string.shopping_list_edit_view_gift_button
                else -> R.string.shopping_list_edit_view_offer_details_button
            }
        )
    }

    /**
     * Only four offer types have error text; for any other type the else branch returns null from
     * the whole method, and getString is not called.
     */
    fun getOfferErrorText(): String? {
        val type = selectedItem?.offer?.type ?: return null

        return stringResources.getString(
            when (type) {
                CAMPAIGN_OFFER -> R.string.shopping_list_edit_view_campaign_offer_error
                PERSONAL_OFFER -> R.string.shopping_list_edit_view_personal_offer_error
                LOCAL_OFFER -> R.string.shopping_list_edit_view_local_offer_error
                GIFT_OFFER -> R.string.shopping_list_edit_view_gift_error
                else -> return null
            }
        )
    }

    fun getOfferDescription(): String? {
        // Hidden for non-offer items and while isError is true; otherwise shows the offer period
        // when valid, else the expired text.
        if (!isOfferItem() || isError == true) return null

        return if (isOfferValid()) {
            selectedItem?.offer?.formattedDatePeriod
        } else {
            stringResources.getString(R.string.shopping_list_offer_expired)
        }
    }

    fun hasError(): Boolean {
        return isError == true
    }

    fun isPossibleOffer(): Boolean {
        return selectedItem?.isPossibleOfferItem() ?: false
    }

    fun isOfferItem(): Boolean {
        return selectedItem?.isOfferItem() ?: false
    }

    /**
     * The dialog's Optional result is ignored when empty or blank. A new category exists only in
     * this list until saveItem sends its name with the item update.
     */
    fun showAddCategoryDialog() {
        val disposable = dialogManager.showOptionalDialog(
            titleRes = R.string.shopping_list_edit_add_new_category_dialog_title,
            messageRes = R.string.shopping_list_edit_add_new_category_dialog_message,
            neutralRes = R.string.shopping_list_edit_add_new_category_input_hint,
            positiveRes = R.string.button_ok,
            negativeRes = R.string.button_cancel_annuller
        )
            .subscribe({ newCategory ->
                if (newCategory.isPresent && newCategory.get().isNotBlank()) {
                    val newCategoryItem = CategoryListItem(ShoppingListCategory.create(newCategory.get()))
                    categories = buildList {
                        addAll(categories)
                        add(newCategoryItem)
                    }
                    // After appending, the new entry is the last index, so it becomes the
                    // selection. For example, with three categories, position 3 is selected.
                    selectedCategoryPosition = categories.size - 1
                }
            }, { e ->
                Timber.e(e, "Failed to add categories")
            })

        // Disposed on destroy rather than on inactive, so an open dialog's result still arrives
        // while the screen is inactive.
        disposeOnDestroy(disposable)
    }

    fun goBack() {
        shoppingListNavigator.goBack()
    }

    fun confirmDelete() {
        val item = selectedItem ?: return

        // The delete event is tracked before the dialog opens, so it is recorded even if the user
        // cancels.
        tracker.trackEventWithParams(ShoppingListEvents.itemDeletedEvent, item.extractTrackingParams())

        val disposable = dialogManager.showConfirmBooleanDialog(
            title = stringResources.getString(R.string.shopping_list_edit_delete_title),
            message = stringResources.getStringFormatted(R.string.shopping_list_edit_delete_description, item.name),
            confirmText = stringResources.getString(R.string.button_ok),
            cancelText = stringResources.getString(R.string.button_cancel_annuller)
        )
            .subscribe {
                // Only a true confirmation deletes; a false result does nothing.
                if (it) {
                    deleteItem(item)
                }
            }

        disposeOnDestroy(disposable)
    }

    /**
     * Removal goes through submitItemBought; on success the screen closes, on failure it only
     * logs.
     */
    private fun deleteItem(item: ShoppingListItem) {
        shoppingListRepository.submitItemBought(item)
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe({
                Timber.i("Deleted shopping list item: %s", item)
                shoppingListNavigator.goBack()
            }, {
                Timber.e(it, "Failed to submit delete command for item=%s", item)
            })
    }

    fun openOffer() {
        // A possible offer with a product name opens a search for that name and stops; without a
        // name it falls through to the stored offer.
        productName?.let {
            if (isPossibleOffer()) {
                tracker.trackEventWithParams(ShoppingListEvents.offersListEvent, mapOf("searchTerm" to it))
                shoppingListFeatureCallbacks.openSearch(it, productId, 5600)
                return
            }
        }
        // Missing item, offer, offer id or type each end the method silently, with no error shown.
        val item = selectedItem ?: return
        val offer = item.offer ?: return
        val offerId = offer.id ?: return

        when (offer.type ?: return) {
            EPAPER_OFFERS -> {
                // Epaper offers need a catalogue id and page; the catalogue is derived from the
                // offer's retail group.
                val catId = offer.catId ?: return
                val catPage = offer.catPage ?: return
                val catalogue = OfferCatalogue.fromRetailGroup(offer.retailGroup)

                shoppingListFeatureCallbacks.openEpaperOffer(catalogue, catId, catPage)
            }
            MEMBER_OFFER -> {
                shoppingListFeatureCallbacks.openMemberOffer(offerId)
            }
            LOCAL_OFFER -> {
                shoppingListFeatureCallbacks.openLocalOffer(offerId)
            }
            PERSONAL_OFFER -> {
                shoppingListFeatureCallbacks.openPersonalOffer(offerId, true)
            }
            CAMPAIGN_OFFER -> {
                shoppingListFeatureCallbacks.openCampaignOffer(offerId, true)
            }
            // Gifts need an extra lookup, because the reward id differs from the offer id used on
            // the list.
            GIFT_OFFER -> loadGiftOffer(offerId)
            else -> {}
        }
    }

    /**
     * Finds the reward whose activityInfo carries this id; if none matches, DataNotFoundException
     * routes to the error path.
     */
    private fun loadGiftOffer(shoppingListId: String) {
        val disposable = giftsRepository.getRewards()
            .map { rewards ->
                rewards.firstOrNull { it.activityInfo?.shoppingListId == shoppingListId }
                    ?: throw DataNotFoundException(shoppingListId)
            }
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe({
                shoppingListFeatureCallbacks.openReward(it.id)
            }, {
                // The error dialog closes the screen once it emits, and its subscription is also
                // tied to the inactive lifecycle.
                disposeOnInactive(dialogManager.showError(it.toAppError()).subscribe { shoppingListNavigator.goBack() })
            })

        disposeOnInactive(disposable)
    }

    /**
     * Wraps a category for the category list, with a color and a display name read by the views.
     */
    inner class CategoryListItem(val category: ShoppingListCategory) : DiffableItem {
        /**
         * Color.parseColor throws IllegalArgumentException when "#" plus the stored color is not a
         * valid color string.
         */
        val colorInt: Int
            get() = Color.parseColor("#" + category.color)

        val displayName: String
            get() =
                if (category.name != "NOT_DEFINED") category.name
                else stringResources.getString(R.string.shopping_list_undefined_category)

        /**
         * Here hasSameContents only checks the type, while isSameItem compares display name and
         * color.
         */
        override fun hasSameContents(item: DiffableItem): Boolean = item is CategoryListItem

        override fun isSameItem(item: DiffableItem): Boolean = item is CategoryListItem &&
                displayName == item.displayName && colorInt == item.colorInt
    }

    /**
     * The display name is resolved from the unit type's long-format string resource each time it
     * is read.
     */
    inner class UnitTypeListItem(val unitType: ShoppingListUnitType) : DiffableItem {
        val displayName: String
            get() = stringResources.getString(unitType.longFormatResId)

        override fun hasSameContents(item: DiffableItem): Boolean = item is UnitTypeListItem

        override fun isSameItem(item: DiffableItem): Boolean = item is UnitTypeListItem &&
                displayName == item.displayName
    }

    /**
     * The display text is recomputed from the float on each read; items compare equal by exact
     * float value, which selectUnitAndQuantity also relies on.
     */
    inner class QuantityListItem(val quantityValue: Float) : DiffableItem {
        val displayText: String
            get() = quantityValue.formatToQuantity()

        override fun hasSameContents(item: DiffableItem): Boolean = item is QuantityListItem

        override fun isSameItem(item: DiffableItem): Boolean = item is QuantityListItem &&
                quantityValue == item.quantityValue
    }
}
