/*
 * Backs the shopping list screen: it holds the list items, categories and the user's offers in
 * memory, groups items into ordered category sections and flattens them into one or two columns
 * for the view. activate starts a one-off resync, a sync repeated every minute and a combined
 * stream of the shopping list and six offer sources. Each emission stores the offer lists and
 * calls handleNewData, which rebuilds data through updateListData. The view reads rows through
 * getListItems, which uses viewMode as the column count. Moving an item needs startMove, then
 * confirmMove, then completeMove, which share the pending id and category fields.
 */
package dk.meldenia.coopplus.shoppinglist.overview

import android.graphics.Color
import dk.meldenia.coopplus.core.arch.commands.OverlayCommands
import dk.meldenia.coopplus.core.arch.dialogs.DialogPresenter
import dk.meldenia.coopplus.core.arch.dialogs.HintManager
import dk.meldenia.coopplus.core.arch.list.IndexedItem
import dk.meldenia.coopplus.core.error.toAppError
import dk.meldenia.coopplus.core.prefs.StorePreferences
import dk.meldenia.coopplus.core.resources.StringResolver
import dk.meldenia.coopplus.core.suppliers.RxFunctions
import dk.meldenia.coopplus.core.tracking.TrackingManager
import dk.meldenia.coopplus.core.ui.hintview.Hint
import dk.meldenia.coopplus.core.utils.extensions.indexOfMin
import dk.meldenia.coopplus.gifts.data.reward.GiftsRepository
import dk.meldenia.coopplus.offers.data.core.OffersRepository
import dk.meldenia.coopplus.offers.data.model.ActivatedOffer
import dk.meldenia.coopplus.offers.data.model.LocalOffer
import dk.meldenia.coopplus.offers.data.model.Offer
import dk.meldenia.coopplus.offers.data.model.Reward
import dk.meldenia.coopplus.shoppinglist.BR
import dk.meldenia.coopplus.shoppinglist.R
import dk.meldenia.coopplus.shoppinglist.ShoppingListContext
import dk.meldenia.coopplus.shoppinglist.ShoppingListFeatureCallbacks
import dk.meldenia.coopplus.shoppinglist.extractTrackingParams
import dk.meldenia.coopplus.shoppinglist.data.ShoppingListPreferences
import dk.meldenia.coopplus.shoppinglist.data.ShoppingListRepository
import dk.meldenia.coopplus.shoppinglist.data.models.ShoppingListCategory
import dk.meldenia.coopplus.shoppinglist.data.models.ShoppingListItem
import dk.meldenia.coopplus.shoppinglist.data.models.ShoppingListItemOfferMetadata
import dk.meldenia.coopplus.shoppinglist.data.models.ShoppingListOfferType
import dk.meldenia.coopplus.shoppinglist.data.models.ShoppingListSharingInfo
import dk.meldenia.coopplus.shoppinglist.navigation.ShoppingListNavigator
import dk.meldenia.coopplus.shoppinglist.ShoppingListEvents
import io.brivafen.utils.createBindableField
import io.brivafen.utils.createBindableFields
import io.brivafen.mvvm.BaseViewModel
import io.brivafen.mvvm.recycler.DiffableItem
import io.reactivex.Completable
import io.reactivex.Observable
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.rxkotlin.Observables
import java.util.TreeMap
import java.util.TreeSet
import java.util.concurrent.TimeUnit
import timber.log.Timber

class ShoppingListViewModel(
  private val shoppingListRepository: ShoppingListRepository,
  private val offerRepository: OffersRepository,
  private val giftsRepository: GiftsRepository,
  private val userPreferences: StorePreferences,
  private val shoppingListPreferences: ShoppingListPreferences,
  private val stringResources: StringResolver,
  private val hintManager: HintManager,
  private val tracker: TrackingManager,
  private val shoppingListFeatureCallbacks: ShoppingListFeatureCallbacks,
  private val shoppingListNavigator: ShoppingListNavigator,
  private val dialogManager: DialogPresenter,
) : BaseViewModel<ShoppingListViewModel.ShoppingListView>() {

  /**
   * Set only when the first combined emission arrives, so isInitialized on it also serves as the
   * "something has loaded" test in activate.
   */
  private lateinit var items: List<ShoppingListItem>
  /**
   * Categories keyed by name; associateBy keeps the last category when two share a name.
   */
  private lateinit var categories: Map<String, ShoppingListCategory>

  private var showBoughtItems = false
  private var sharingInfo: ShoppingListSharingInfo? = null
  /**
   * Filled by startMove and cleared by completeMove; confirmMove requires the item it is given to
   * match this id.
   */
  private var pendingMoveItemId: String? = null
  private var pendingMoveCategory: String? = null
  private var searchQuery: String? = null
  /**
   * These offer lists are written by the combined stream in activate and read by
   * isOfferItemVisible when rows are built.
   */
  private var campaignOffers: List<Offer> = emptyList()
  private var campaignActivatedOffers: List<ActivatedOffer> = emptyList()
  private var personalOffers: List<Offer> = emptyList()
  private var personalActivatedOffers: List<ActivatedOffer> = emptyList()
  private var giftRewards: List<Reward> = emptyList()
  private var localOffers: List<LocalOffer> = emptyList()

  /**
   * Read once at construction, so later changes to the feature flag are not seen by this instance.
   */
  private val featureEnabled: Boolean = shoppingListFeatureCallbacks.isFeatureEnabled()

  /*Bindable Properties*/

  var isInSearchMode by createBindableField(false, BR.inSearchMode)
  var isRefreshing by createBindableField(false, BR.refreshing)
  /**
   * One field backs both the sort icon and the menu flag, so a change notifies both bindings.
   */
  var isOptionsMenuVisible by createBindableFields(false, BR.sortIconRes, BR.optionsMenuVisible)
  private val userSetViewMode = shoppingListPreferences.shoppingListDisplayLayoutMode
  var isInProgress by createBindableField(false, BR.inProgress)
    private set
  var data by createBindableField(ListData(emptyMap(), null, null), BR.listItems, false)
    private set

  /**
   * Stored in preferences so it survives restarts; the value is also the column count that
   * buildListItems uses.
   */
  var viewMode: Int
    get() = shoppingListPreferences.shoppingListDisplayLayoutMode
    set(value) {
      shoppingListPreferences.shoppingListDisplayLayoutMode = value
      notifyPropertyChanged(BR.viewIconRes)
    }

  /**
   * Each subscription here is tied to the inactive state, so a later activate call starts all of
   * them again.
   */
  override fun activate() {
    super.activate()
    resync().subscribe().disposeOnInactive()

    //Trigger background sync every minute
    Observable.interval(0, 1, TimeUnit.MINUTES)
        .switchMapSingle {
          // switchMapSingle drops a sync still running when the next minute ticks, and
          // onErrorReturn below keeps the interval alive after a failed sync.
          shoppingListRepository.syncShoppingListNow(false)
            .toSingleDefault(0)
            .observeOn(AndroidSchedulers.mainThread())
            .doOnError {
              // Only report the failure while nothing has been loaded yet
              if (!::items.isInitialized) {
                // The back stack is popped once the error dialog's stream emits, leaving a screen
                // that has no data.
                dialogManager.showErrorDialog(it.toAppError())
                    .subscribe { shoppingListNavigator.onTriggerBackStackPop() }
                    .disposeOnDestroy()
              }
          }.onErrorReturn { 0 }
        }
        .subscribe().disposeOnInactive()

    //Subscribe to local repository changes to update UI
    val dataStream = Observables.combineLatest(
        shoppingListRepository.observeShoppingList(),
        offerRepository.getCampaignOffersList(),
        offerRepository.getCampaignActivatedOffers(),
        offerRepository.getPersonalOffers(),
        offerRepository.getPersonalActivatedOffers(),
        giftsRepository.getRewards(),
        offerRepository.getLocalOffers()) { shoppingList, campaignOffers, activatedCampaignOffers, personalOffers,
                                                                activatedPersonalOffers, rewards, localOffers ->
      this.localOffers = localOffers
      giftRewards = rewards
      personalActivatedOffers = activatedPersonalOffers
      this.personalOffers = personalOffers
      campaignActivatedOffers = activatedCampaignOffers
      this.campaignOffers = campaignOffers
      // The pair lets distinctUntilChanged drop emissions where neither the list nor any offer
      // list changed, before only the list is passed on.
      shoppingList to listOf(campaignOffers, activatedCampaignOffers, personalOffers,
          activatedPersonalOffers, rewards, localOffers)
    }.distinctUntilChanged().map { it.first }
    // The progress flag is raised only when the stream is subscribed before any items have
    // arrived.
    val localDataDisposable = dataStream
        .doOnSubscribe { isInProgress = !::items.isInitialized }
        .observeOn(AndroidSchedulers.mainThread())
        .subscribe {
          // A list with null categories or items becomes empty here, so later code never handles
          // null collections.
          categories = it.categories?.associateBy { it.name } ?: emptyMap()
          sharingInfo = it.sharingInfo
          items = it.items ?: emptyList()
          isInProgress = false
          handleNewData()
        }
    localDataDisposable.disposeOnInactive()

    observeFirstLaunch()
  }

  fun getIsFeatureEnabled() = featureEnabled

  fun startSearch() {
    isInSearchMode = true
  }

  fun toggleViewMode() {
    // Cycles between 1 and 2: 1 gives 2 and 2 gives 1; a stored 0 gives 1 and a stored 3 gives 2.
    viewMode = viewMode % 2 + 1
    content?.onViewModeChanged()
  }

  fun getViewIconRes() = if (viewMode > 1) R.drawable.ic_view_list else R.drawable.ic_view_grid

  fun getSortIconRes() = if (isOptionsMenuVisible) R.drawable.ic_arrow_up else R.drawable.ic_arrow_down

  fun navigateBack() {
    shoppingListNavigator.onTriggerBackStackPop()
  }

  fun onItemChecked(item: ShoppingListItem, isChecked: Boolean) {
    // Stops when the state is unchanged, so a rebind that reports the current value writes nothing
    // and tracks nothing.
    if (item.isBought == isChecked) return
    Timber.d("Marking shopping list item checked as $isChecked: %s", item)
    val disposable = shoppingListRepository.setItemBought(item, isChecked)
        .observeOn(AndroidSchedulers.mainThread())
        .subscribe(
            {
              Timber.i("Marked ShoppingList item isChecked=%s on item=%s", isChecked, item)
              if (isChecked) {
                tracker.trackEventWithParams(ShoppingListEvents.itemCheckedEvent,
                    item.extractTrackingParams())
              } else {
                // Unchecking a bought item is tracked as adding it again, in the previously
                // purchased context.
                tracker.trackEventWithParams(ShoppingListEvents.itemAddedEvent,
                    item.extractTrackingParams(context = ShoppingListContext.PREV_PURCHASED_ITEM))
              }
            },
            { throwable ->
              Timber.e(throwable, "Failed to mark isChecked=%s on item=%s", isChecked, item)
            }
        )
    disposable.disposeOnDestroy()
  }

  fun onItemClicked(item: ShoppingListItemRow) {
    shoppingListNavigator.openItemDetails(item.id, item.isOfferError)
  }

  fun confirmMove(item: ShoppingListItem, categoryName: String) {
    // Throws IllegalStateException when no move was started for this item, which enforces the
    // order startMove, then confirmMove.
    check(item.id == pendingMoveItemId) {
      "pendingMoveItemId=$pendingMoveItemId not same as moving itemId=${item.id}"
    }
    pendingMoveCategory = categoryName
  }

  fun deleteItem(item: ShoppingListItem) {
    Timber.d("Deleting shopping list item: %s", item)
    val disposable = shoppingListRepository.deleteItem(item)
        .observeOn(AndroidSchedulers.mainThread())
        .subscribe(
            {
              Timber.i("Deleted shopping list item: %s", item)
              tracker.trackEventWithParams(ShoppingListEvents.itemDeletedEvent, item.extractTrackingParams())
            },
            { throwable ->
              Timber.e(throwable, "Failed to delet shopping list item: %s", item)
            }
        )
    disposable.disposeOnDestroy()
  }

  fun completeMove() {
    // Returns without effect when no move is pending.
    val pendingItemId = pendingMoveItemId ?: return
    Timber.d("Move action completed for item %s to category = %s", pendingItemId,
        pendingMoveCategory)
    // The item is looked up again so the category is compared against stored data rather than the
    // row being dragged.
    val disposable = shoppingListRepository.findItemById(pendingItemId)
        .flatMapCompletable { list ->
          val itemToUpdate = list.orNull()

          if (itemToUpdate != null && itemToUpdate.category != pendingMoveCategory) {
            Timber.d("Setting new category=%s for item=%s", pendingMoveCategory, list)
            return@flatMapCompletable shoppingListRepository.updateItem(itemToUpdate, category = pendingMoveCategory)
          }
          return@flatMapCompletable Completable.complete()
        }
        .doFinally {
          // The pending move is cleared whether the update succeeds, fails or does nothing.
          pendingMoveItemId = null
          pendingMoveCategory = null
        }
        .observeOn(AndroidSchedulers.mainThread())
        .subscribe(
            RxFunctions.EMPTY_ACTION,
            RxFunctions.emptyConsumer()
        )
    disposable.disposeOnDestroy()
  }

  fun startMove(item: ShoppingListItem) {
    Timber.d("Move action started for item %s", item)
    this.pendingMoveItemId = item.id
    // The current category is used as the starting target, so completeMove without confirmMove
    // writes nothing.
    this.pendingMoveCategory = item.category
  }

  fun onSharingClicked() {
    // A missing sharing info or a count of zero opens the share flow instead of the members list.
    if ((sharingInfo?.count ?: 0) > 0) {
      shoppingListNavigator.openSharingMembers()
    } else {
      shoppingListNavigator.openShareList()
    }
  }

  private fun updateListData() {
    // TreeMap keeps the category buckets ordered by name; all bought items share one bucket, held
    // as a reverse-ordered set.
    val orderedItemMap: MutableMap<String, TreeSet<ShoppingListItemRow>> = TreeMap()
    orderedItemMap[BOUGHT_ITEMS] = TreeSet(reverseOrder())
    for (item in items) {

      // Items whose category is unknown are dropped, bought ones included, which lets getValue
      // below find every key.
      if (!categories.containsKey(item.category)) {
        continue
      }

      val category = if (item.isBought) BOUGHT_ITEMS else item.category
      orderedItemMap.getOrPut(category) { TreeSet() }
          .apply {
            val offerItem = item.offer
            // A valid offer that the user currently has no access to
            val isOfferUnavailable =
              offerItem != null && offerItem.isValid() && !isOfferItemVisible(offerItem)
            add(
                ShoppingListItemRow(
                    item,
                    checkable = true,
                    offerError = isOfferUnavailable,
                    onClickCallback = { onItemClicked(this) },
                    onCheckCallback = { it, isChecked ->
                      onItemChecked(it, isChecked)
                    }
                ))
          }
    }

    searchQuery = null
    // The bought bucket has to be removed before the header mapping, because categories has no
    // entry for its key and getValue would throw.
    val boughtItems = orderedItemMap.remove(BOUGHT_ITEMS) ?: emptySet()
    // Each category keeps the first saved timestamp of its first row, in the set's order, until
    // the category empties. Example: rows first seen with 1000 store 1000, and a later row at 5000
    // still yields 1000; once the category is empty it is saved as -1, so its next row stores a
    // fresh value.
    val categoryTimestamps = categories.keys
        .map { key ->
          val updatedTimestamp = orderedItemMap[key]
              ?.firstOrNull()
              ?.item
              ?.modifiedDateInstant
              ?.toEpochMilli()
          if (updatedTimestamp == null) {
            shoppingListPreferences.setCategoryDisplayTimestamp(key, -1)
            key to -1L
          } else {
            val savedTimestamp = shoppingListPreferences.getCategoryDisplayTimestamp(key)
            if (savedTimestamp < 0) {
              shoppingListPreferences.setCategoryDisplayTimestamp(key, updatedTimestamp)
              key to updatedTimestamp
            } else {
              key to savedTimestamp
            }
          }
        }.toMap()

    // Keys become CategoryHeader objects, and toSortedMap reorders them by
    // CategoryHeader.compareTo instead of by name.
    val newItemList = orderedItemMap.mapKeys { (key, _) ->
      val category = categories.getValue(key)
      CategoryHeader(category, categoryTimestamps.getValue(key))
    }.toSortedMap()

    data = ListData(
        items = newItemList,
        boughtItems = if (showBoughtItems) boughtItems else null,
        boughtItemsButton = if (boughtItems.isNotEmpty()) BoughtItemsButton(showBoughtItems) else null
    )
  }

  /**
   * Each category block, a header followed by its rows, goes into the column that indexOfMin picks
   * from the running counts. The columns are then read row by row. Example with 2 columns [H1,a,b]
   * and [H2,c]: rowCount is 3 and the output is H1,H2,a,c,b, then IndexedItem(2*3+1 = 7) for the
   * empty cell.
   */
  private fun buildListItems(listData: ListData, columns: Int): List<DiffableItem> {
    val columnCounts = IntArray(columns)
    val itemColumns: MutableList<MutableList<Any>> = mutableListOf()
    for (i in 0 until columns) {
      itemColumns.add(mutableListOf())
    }
    var rowCount = 0

    for ((key, value) in listData.items) {
      val minIndex = columnCounts.indexOfMin()
      itemColumns[minIndex].add(key) // add header to column first
      itemColumns[minIndex].addAll(value)
      columnCounts[minIndex] += 1 + value.size
      if (rowCount < columnCounts[minIndex]) {
        rowCount = columnCounts[minIndex]
      }
    }

    return ArrayList<DiffableItem>().apply {
      for (i in 0 until rowCount) {
        for (j in 0 until columns) {
          add((itemColumns[j].getOrNull(i) ?: IndexedItem(i * rowCount + j)) as DiffableItem)
        }
      }

      // The bought button and bought rows follow the grid as single full entries, not spread over
      // columns.
      listData.boughtItemsButton?.let { add(it) }
      listData.boughtItems?.let { addAll(it) }
    }
  }

  private fun resync(): Completable {
    // All eight refreshes run together, and errors wait until every one has finished;
    // onErrorComplete then turns any failure into completion.
    return Completable.mergeArrayDelayError(
        shoppingListRepository.syncShoppingListNow(false),
        shoppingListRepository.syncOfflineSearchItems(false),
        offerRepository.updatePreference(false),
        offerRepository.updateOffers(false),
        offerRepository.setOffersEnabled(false),
        offerRepository.refreshOffers(false),
        giftsRepository.refreshRewards(false),
        offerRepository.reloadOffers(false)
    ).onErrorComplete().observeOn(AndroidSchedulers.mainThread())
  }

  private fun observeFirstLaunch() {
    // The listener returns whether the view is active, and false when no view is attached.
    shoppingListNavigator.registerBackPressedListener { content?.isViewActive ?: false }
        .disposeOnDestroy()
  }

  private fun handleNewData() {
    // Both fields are set in the same subscriber, and this check keeps rebuilding from running
    // before the first load.
    if (::items.isInitialized && ::categories.isInitialized) {
      // A first-time user with an empty list sees a hint on the add button and is marked aware
      // only once the hint completes; with items present the user is marked aware at once.
      if (!userPreferences.isUserAwareOfShoppingList()) {
        if (items.isEmpty()) {
          val hint = Hint.HintBuilder().apply {
            setMessageRes(R.string.hint_shopping_list_body)
          }.build(R.id.add_fab)

          hintManager.showHint(hint)
              .subscribe({
                userPreferences.setUserAwareOfShoppingList(true)
              }, { Timber.e(it, "Could not show shopping list hint") })
              .disposeOnDestroy()
        } else {
          userPreferences.setUserAwareOfShoppingList(true)
        }
      }

      updateListData()
    }
  }

  /**
   * Whether the offer linked to a list item is available to the user.
   * A local offer must exist in the localOffers list.
   * A campaign offer must be present in campaignOffers and campaignActivatedOffers.
   * A personal offer must be an activated campaign offer or be present in personalOffers and personalActivatedOffers.
   * A gift offer must be an activated campaign offer or be present in the giftRewards list.
   * Any other offer type is always available.
   */
  private fun isOfferItemVisible(offerData: ShoppingListItemOfferMetadata): Boolean {
    // Offer types that are not named here fall through to true.
    when (offerData.type) {
      ShoppingListOfferType.LOCAL_OFFER -> return localOffers.any { it.id == offerData.id }
      ShoppingListOfferType.CAMPAIGN_OFFER -> return isCampaignOffer(offerData)
      ShoppingListOfferType.PERSONAL_OFFER -> {
        if (!isCampaignOffer(offerData)) {
          if (!hasPersonalOffer(offerData)) {
            return false
          }
        }
      }
      ShoppingListOfferType.GIFT_OFFER -> {
        if (!isCampaignOffer(offerData)) {
          if (!isGiftOffer(offerData)) {
            return false
          }
        }
      }
      else -> {}
    }
    return true
  }

  private fun hasPersonalOffer(offerData: ShoppingListItemOfferMetadata): Boolean {
    // An offer matches on its own id or its shopping list id, but activation is checked by the
    // matched offer's id. Example: metadata id "S1" matches an offer with id "O9" and
    // shoppingListId "S1", and then needs an activated offer "O9".
    val offer = personalOffers.firstOrNull { it.id == offerData.id || it.shoppingListId == offerData.id }
        ?: return false
    return personalActivatedOffers.any { it.id == offer.id }
  }

  private fun isCampaignOffer(offerData: ShoppingListItemOfferMetadata): Boolean {
    val offer = campaignOffers.firstOrNull { it.id == offerData.id || it.shoppingListId == offerData.id }
        ?: return false
    return campaignActivatedOffers.any { it.id == offer.id }
  }

  private fun isGiftOffer(offerData: ShoppingListItemOfferMetadata): Boolean {
    // Matches a reward by its id or by its activity info's shopping list id; a reward without
    // activity info can match only by id.
    return giftRewards.any { reward ->
      reward.id == offerData.id
          || reward.activityInfo?.shoppingListId == offerData.id
    }
  }

  /**
   * Built on demand from the current data, so it reflects the latest viewMode.
   */
  fun getListItems() = buildListItems(data, viewMode)

  fun toggleBoughtItems() {
    showBoughtItems = !showBoughtItems
    // The list is rebuilt at once from the in-memory items, with no repository call.
    updateListData()
  }

  fun reload() {
    resync()
        .doOnSubscribe { isRefreshing = true }
        .doFinally {
          isRefreshing = false
        }
        .subscribe(
            {
              Timber.d("Successfully reloaded shopping list items")
            },
            { throwable ->
              Timber.e(throwable, "Failed to reload shopping list items")
            }
        )
  }

  fun toggleOptionsMenu() {
    isOptionsMenuVisible = !isOptionsMenuVisible
  }

  fun setSearchQuery(query: String?) {
    searchQuery = query
  }

  inner class CategoryHeader(
    val item: ShoppingListCategory,
    categoryTimestamp: Long
  ) : DiffableItem, Comparable<CategoryHeader> {

    /**
     * The undefined category always sorts last; other categories sort by the sort field and then
     * by name. Example: sort 1 before sort 2, and on equal sort "Bread" before "Milk".
     */
    override fun compareTo(other: CategoryHeader): Int {
      return when {
        item.name == UNDEFINED_CATEGORY_KEY -> 1
        other.item.name == UNDEFINED_CATEGORY_KEY -> -1
        else -> {
          val sortResult = item.sort.compareTo(other.item.sort)
          if (sortResult != 0) sortResult else item.name.compareTo(other.item.name)
        }
      }
    }

    /**
     * The stored color is expected without a leading '#'; Color.parseColor throws
     * IllegalArgumentException on a value it cannot parse.
     */
    val colorInt get() = Color.parseColor("#${item.color}")

    val displayName: String
      get() =
        if (item.name != UNDEFINED_CATEGORY_KEY) {
          item.name
        } else {
          stringResources.getString(R.string.shopping_list_undefined_category)
        }

    override fun isSameItem(otherItem: DiffableItem): Boolean {
      // The same category is recognised by id, while a change of name or color counts as changed
      // contents.
      return otherItem is CategoryHeader && item.id == otherItem.item.id
    }

    override fun hasSameContents(otherItem: DiffableItem): Boolean {
      return otherItem is CategoryHeader &&
          item.name == otherItem.item.name &&
          item.color == otherItem.item.color
    }
  }

  inner class BoughtItemsButton(
    private val hideBought: Boolean
  ) : DiffableItem {

    /**
     * hideBought is passed showBoughtItems, so the label offers to hide bought rows while they are
     * shown.
     */
    val labelRes get() =
      if (hideBought) R.string.shopping_list_hide_bought_button
      else R.string.shopping_list_show_bought_button

    override fun isSameItem(otherItem: DiffableItem): Boolean {
      return otherItem is BoughtItemsButton
    }

    fun onClick() {
      toggleBoughtItems()
    }

    override fun hasSameContents(otherItem: DiffableItem): Boolean {
      return hideBought == (otherItem as BoughtItemsButton).hideBought
    }
  }

  data class ListData(
    val items: Map<CategoryHeader, Set<ShoppingListItemRow>>,
    val boughtItems: Set<ShoppingListItemRow>?,
    val boughtItemsButton: BoughtItemsButton?
  ) {
    /**
     * Bought rows are not checked, since the button exists whenever there are any.
     */
    val isEmpty: Boolean
      get() = items.isEmpty() && boughtItemsButton == null
  }

  interface ShoppingListView : OverlayCommands {
    val isViewActive: Boolean

    fun onViewModeChanged()
  }

  companion object {

    /**
     * Bucket key for bought rows; it is never a real category and is removed before headers are
     * built.
     */
    private const val BOUGHT_ITEMS = "_INTERNAL_BOUGHT_ITEMS"
    /**
     * Category name that is sorted last and shown with a localized label instead of its name.
     */
    private const val UNDEFINED_CATEGORY_KEY = "NOT_DEFINED"
  }
}
