/*
 * Keeps a local copy of a shopping list, its favorites and its offline search items in a database,
 * and reconciles that copy with a remote web service. Every user edit becomes a
 * ShoppingListCommand. submitUpdateCommand2 stores it in a command queue and applies it to the
 * local tables in one transaction, then notifySyncEmitter refreshes observers from the database
 * and requests a throttled sync. A sync uploads the queued commands and deletes them once the
 * service answers. It then saves the returned list after replaying any commands queued since, so
 * local edits not yet sent are not overwritten. Reads go through three cache loaders backed by the
 * DAO, and the init block assigns the emitter that notifySyncEmitter pushes to.
 */
package dk.meldenia.coopplus.shoppinglist.data

import android.content.Context
import dk.meldenia.coopplus.core.cache.CacheLoader as AutoLoadingLiveData
import dk.meldenia.coopplus.core.database.CleanableDatabase
import dk.meldenia.coopplus.core.database.ListSynchronizer
import dk.meldenia.coopplus.core.error.exception.DataNotFoundException
import dk.meldenia.coopplus.core.error.exception.IllegalDataFormatException
import dk.meldenia.coopplus.core.di.Destroyable
import dk.meldenia.coopplus.core.optional.Optional
import dk.meldenia.coopplus.core.optional.Optionals
import dk.meldenia.coopplus.core.prefs.StorePreferences
import dk.meldenia.coopplus.core.services.NetworkManager
import dk.meldenia.coopplus.core.store.RetailGroup
import dk.meldenia.coopplus.core.suppliers.Function
import dk.meldenia.coopplus.core.suppliers.Supplier
import dk.meldenia.coopplus.core.utils.DateFormats
import dk.meldenia.coopplus.core.utils.extensions.formatOrEmpty
import dk.meldenia.coopplus.shoppinglist.data.models.ShoppingList
import dk.meldenia.coopplus.shoppinglist.data.models.ShoppingListCategory
import dk.meldenia.coopplus.shoppinglist.data.models.ShoppingListCommand
import dk.meldenia.coopplus.shoppinglist.data.models.ShoppingListCommandType
import dk.meldenia.coopplus.shoppinglist.data.models.ShoppingListFavoriteItem
import dk.meldenia.coopplus.shoppinglist.data.models.ShoppingListItem
import dk.meldenia.coopplus.shoppinglist.data.models.ShoppingListSearchItem
import dk.meldenia.coopplus.shoppinglist.data.models.ShoppingListUnitType
import dk.meldenia.coopplus.shoppinglist.data.models.applyMarkAsBoughtCommand
import dk.meldenia.coopplus.shoppinglist.data.models.applyUpdateCommand
import io.reactivex.Completable
import io.reactivex.Emitter
import io.reactivex.Observable
import io.reactivex.Single
import io.reactivex.rxkotlin.subscribeBy
import io.reactivex.schedulers.Schedulers
import java.util.concurrent.Callable
import java.util.concurrent.TimeUnit
import timber.log.Timber

/**
 * Implements Destroyable so its owner can stop the background sync pipeline. Every service call
 * sends the guest id from shoppingListPreferences, and the list id stored there names the local
 * list.
 */
class ShoppingListRepository(
        private val context: Context,
        private val networkManager: NetworkManager,
        private val database: CleanableDatabase,
        private val service: ShoppingListWebService,
        private val shoppingListDao: ShoppingListDao,
        private val userPreferences: StorePreferences,
        private val shoppingListPreferences: ShoppingListPreferences
) : Destroyable {

    /**
     * Cache for the whole list. A load runs syncShoppingListInternal and hands the result to
     * syncShoppingList, which stores it and reports whether anything changed. Reads fall back to
     * buildShoppingList over the database. The expiry is 30 seconds converted to 30,000
     * milliseconds.
     */
    private val shoppingListLiveData: AutoLoadingLiveData<ShoppingList> = AutoLoadingLiveData.Builder<ShoppingList>(CACHE_KEY_SHOPPING_LIST)
            .loader(::syncShoppingListInternal)
            .cache(Function { syncShoppingList(it) }, Supplier { buildShoppingList() })
            .expiry(TimeUnit.MILLISECONDS.convert(30L, TimeUnit.SECONDS), userPreferences)
            .build()

    /**
     * Takes a snapshot of the queued commands, uploads it with bulkUpdate2 and deletes exactly
     * that snapshot on success. Commands queued while the request is in flight therefore stay in
     * the queue, and syncShoppingList replays them. If the upload fails, nothing is deleted and
     * the same commands are sent with the next load.
     */
    private fun syncShoppingListInternal(): Single<ShoppingList> {
        return Single
                .fromCallable { shoppingListDao.getCommands() }
                .flatMap { commands ->
                    service.bulkUpdate2(commands, true, false, null, getAuthToken(), getRetailGroupNames())
                            .doOnSuccess {
                                shoppingListDao.deleteCommands(commands)
                            }
                }
    }

    /**
     * Favorites cache: it loads from the service, stores through saveFavoriteItems and reads back
     * from the DAO, with the same 30,000 ms expiry as the list.
     */
    private val favoritesLiveData: AutoLoadingLiveData<List<ShoppingListFavoriteItem>> = AutoLoadingLiveData.Builder<List<ShoppingListFavoriteItem>>(CACHE_KEY_FAVORITES)
            .loader { service.fetchFavorites2(null, getAuthToken()) }
            .cache(Function { saveFavoriteItems(it) }, Supplier { shoppingListDao.getFavoriteItems() })
            .expiry(TimeUnit.MILLISECONDS.convert(30L, TimeUnit.SECONDS), userPreferences)
            .build()

    // Stores search items for offline search
    private val offlineSearchLiveData: AutoLoadingLiveData<List<ShoppingListSearchItem>> = AutoLoadingLiveData.Builder<List<ShoppingListSearchItem>>(CACHE_KEY_OFFLINE_SEARCH)
            .loader { service.getOfflineItems2(null, getAuthToken()) }
            .cache(Function { saveSearchItems(it) }, Supplier { shoppingListDao.getSearchItems() })
            .expiry(TimeUnit.MILLISECONDS.convert(3L, TimeUnit.HOURS), userPreferences)
            .build()

    /**
     * Rebuilds the list from local state only: items and categories come from the DAO and sharing
     * info from preferences. The id is empty when no list id has been stored yet.
     */
    private fun buildShoppingList(): ShoppingList {
        return ShoppingList(
                id = getListName().orEmpty(),
                items = shoppingListDao.getItems(),
                categories = shoppingListDao.getCategories(),
                sharingInfo = shoppingListPreferences.sharingInfo
        )
    }

    /**
     * The stored guest id is what every service call in this class sends as its auth token, and it
     * may be null.
     */
    private fun getAuthToken(): String? = shoppingListPreferences.shoppingListGuestId
    private fun getListName(): String? = shoppingListPreferences.shoppingListId
    /**
     * Plain concatenation of the fixed groups with the user's filtered groups, so a group present
     * in both is sent twice.
     */
    private fun getRetailGroupNames(): List<String> {
        return retailGroupNames + userPreferences.getFilteredRetailGroups().map { it.canonicalName }
    }

    /**
     * Passes the offer id to getItemByName and wraps a missing row as an absent Optional; only
     * removeOfferItem uses it.
     */
    private fun findItemByOfferId(offerId: String): Optional<ShoppingListItem> {
        return Optionals.fromNullable(shoppingListDao.getItemByName(offerId))
    }

    /**
     * Answers from the first list emitted by the cached items stream rather than querying the DAO.
     * An unknown id gives an absent Optional, and firstOrError fails if the stream completes
     * without emitting.
     */
    fun findItemById(id: String): Single<Optional<ShoppingListItem>> {
        return observeItems()
                .map { items -> Optional.fromNullable(items.firstOrNull { it.id == id }) }
                .firstOrError()
    }

    /**
     * Cache writer for the list. It runs in one transaction, so the queued commands it reads,
     * replays and possibly deletes cannot change between the read and the save. It returns whether
     * the saved data changed; a new list id or new sharing info also counts as a change.
     */
    private fun syncShoppingList(shoppingList: ShoppingList): Boolean {
        return database.runInTransaction(Callable {

            // After a successful syncShoppingListInternal, commands still queued here were not
            // part of the upload that produced shoppingList, so they are replayed on top of it.
            val pendingCommands = shoppingListDao.getCommands()

            // A null item list from the service is treated as empty before merging.
            val mergedItems = mergePendingItems(shoppingList.items.orEmpty(), pendingCommands)
            // Categories are merged only when the service sent some. With null, mergedCategories
            // stays null and saveCategories is not called.
            val mergedCategories = shoppingList.categories?.let { mergePendingCategories(it, pendingCommands) }

            // saveItems always runs first; the category result is or-ed in, and a skipped category
            // save counts as unchanged.
            var hasChanged = saveItems(mergedItems)
            hasChanged = hasChanged or (mergedCategories?.let { saveCategories(it) } ?: false)

            // A changed list id or sharing info is written to preferences and reported as a change
            // at once, which returns before the offer check below runs.
            if (shoppingListPreferences.shoppingListId != shoppingList.id || shoppingListPreferences.sharingInfo != shoppingList.sharingInfo) {
                shoppingListPreferences.shoppingListId = shoppingList.id
                shoppingListPreferences.sharingInfo = shoppingList.sharingInfo
                return@Callable true
            }

            // Collects items whose offer is present but has an unknown retail group or no type.
            // These items are still saved and are only logged.
            val badItems = shoppingList.items?.filter {
                val offer = it.offer
                offer != null && (offer.retailGroup == RetailGroup.UNKNOWN || offer.type == null)
            }

            if (!badItems.isNullOrEmpty()) {
                Timber.e(IllegalDataFormatException("[ShoppingList] Received badly formatted ShoppingListItemOfferMetadata: $badItems"))
            }

            hasChanged
        })
    }

    /**
     * Forces a list load with a fixed true second argument to loadData, while the favorites and
     * search syncs call load. The init pipeline and every sharing call use this to pull a fresh
     * list.
     */
    fun syncShoppingListNow(throttle: Boolean): Completable = shoppingListLiveData.loadData(throttle, true)

    fun syncFavorites(throttle: Boolean): Completable = favoritesLiveData.load(throttle)

    /**
     * Refreshes the items that findItemsByName searches when offline; that cache's expiry is 3
     * hours, i.e. 10,800,000 ms.
     */
    fun syncOfflineSearchItems(throttle: Boolean): Completable = offlineSearchLiveData.load(throttle)

    /**
     * Reloads the list cache from the database so observers see a local edit at once, then pushes
     * a sync request. The init pipeline keeps only the last request in each 15-second window, so a
     * burst of edits leads to one sync.
     */
    private fun notifySyncEmitter() {
        shoppingListLiveData.reloadFromCache()
        syncEmitter.onNext(true)
    }

    /**
     * Queues the command and applies its local effect within the same transaction, and calls
     * notifySyncEmitter only if the action completes without throwing. No scheduler is set here;
     * every caller except submitUpdateCommandForItem adds subscribeOn(Schedulers.io()).
     */
    private fun submitUpdateCommand2(command: ShoppingListCommand): Completable {
        return Completable
                .fromAction {
                    database.runInTransaction(Runnable {
                        // The command is queued before its local effect. For an unsupported type,
                        // the exception below propagates out of runInTransaction and the
                        // Completable reports it as an error.
                        shoppingListDao.createOrUpdateCommand(command)

                        Timber.d("Submit command %s", command)
                        // SET_ITEM and SET_OFFER both insert a row built from the command.
                        // CLEAR_LIST only updates sharing info here; items are marked bought if a
                        // later sync replays it in mergePendingItems while it is still queued.
                        when (command.type) {
                            ShoppingListCommandType.SET_ITEM,
                            ShoppingListCommandType.SET_OFFER -> applyAddItem(command)

                            ShoppingListCommandType.SET_CATEGORY -> applySetCategory(command)

                            ShoppingListCommandType.UPDATE_ITEM -> applyUpdateItem(command)

                            ShoppingListCommandType.MARK_ITEM_BOUGHT -> applyMarkItemBought(command)

                            ShoppingListCommandType.DELETE_ITEM -> applyDeleteItem(command)

                            ShoppingListCommandType.CLEAR_LIST -> applyClearList(command)

                            else -> throw UnsupportedOperationException("Unsupported command: ${command.type}")
                        }
                    })
                }
                .doOnComplete { notifySyncEmitter() }
    }

    /**
     * Throws NullPointerException when the command has no lir; a missing row is ignored.
     */
    private fun applyDeleteItem(command: ShoppingListCommand) {
        val lir = command.lir!!
        val item = shoppingListDao.getItemById(lir)
        if (item != null) {
            shoppingListDao.deleteItem(item)
        }
    }

    /**
     * The row is built entirely from the command through fromCommand and passed to
     * createOrUpdateItem.
     */
    private fun applyAddItem(command: ShoppingListCommand) {
        shoppingListDao.createOrUpdateItem(ShoppingListItem.fromCommand(command))
    }

    /**
     * Passes status true, the command time formatted with DateFormats.isoDateTimeSeconds as the
     * date, and the same commandTs unconverted as the timestamp; item rows are not touched.
     */
    private fun applyClearList(command: ShoppingListCommand) {
        shoppingListDao.updateSharingInfo(status = true, date = org.threeten.bp.Instant.ofEpochMilli(command.commandTs).formatOrEmpty(DateFormats.isoDateTimeSeconds), timestamp = command.commandTs)
    }

    /**
     * Same preconditions as applyDeleteItem: lir is required and a missing row is ignored. The
     * stored row is the result of applyMarkAsBoughtCommand.
     */
    private fun applyMarkItemBought(command: ShoppingListCommand) {
        val lir = command.lir!!
        val item = shoppingListDao.getItemById(lir)
        if (item != null) {
            shoppingListDao.createOrUpdateItem(item.applyMarkAsBoughtCommand(command))
        }
    }

    /**
     * Replays queued commands onto freshly downloaded items. Commands are grouped by lir, with a
     * null lir under the key "N/A". Each group whose key matches a server item is applied to that
     * item in queue order, and the remaining groups are handled after all items. With nothing
     * queued, the input list is returned as is.
     */
    private fun mergePendingItems(items: List<ShoppingListItem>, pendingCommands: List<ShoppingListCommand>): List<ShoppingListItem> {
        if (pendingCommands.isEmpty()) {
            return items
        }

        // groupBy keeps first-seen key order and, within a group, the order of getCommands, and
        // toMutableMap keeps that order. Leftover groups are therefore replayed below in the order
        // their first command appeared.
        val commandsPerItem = pendingCommands
                .groupBy { it.lir ?: "N/A" }
                .toMutableMap()

        // Sized for the server items; items added from leftover commands grow it.
        val resultingItems = ArrayList<ShoppingListItem>(items.size)

        for (item in items) {
            var resultingItem = item
            var hasBeenDeleted = false

            // Find all pending commands for these items
            val pendingItemCommands = commandsPerItem[item.id]

            if (pendingItemCommands != null) {

                itemCommands@ for (pendingCommand in pendingItemCommands) {

                    // A command older than the item's server timestamp is covered by a newer
                    // server change. Example: for an item with timestamp 1000 and commands at 900
                    // and 1100, the 900 one is skipped and only the 1100 one is applied. Skipped
                    // commands stay in the queue.
                    if (pendingCommand.commandTs < item.timestamp) {
                        Timber.d("Skipping pending command = %s, found recent update for item=%s", pendingCommand, item)
                        continue
                    }

                    Timber.d("Applying pendingCommand=%s to item=%s ", pendingCommand, item)
                    when (pendingCommand.type) {

                        // A pending delete drops the item from the result and ends this group, so
                        // later commands for the same item are not applied.
                        ShoppingListCommandType.DELETE_ITEM -> {
                            hasBeenDeleted = true
                            break@itemCommands // It is deleted, so no need op applying mode ops
                        }
                        ShoppingListCommandType.MARK_ITEM_BOUGHT -> {
                            resultingItem = resultingItem.applyMarkAsBoughtCommand(command = pendingCommand)
                        }
                        ShoppingListCommandType.UPDATE_ITEM, ShoppingListCommandType.SET_CATEGORY -> {
                            resultingItem = resultingItem.applyUpdateCommand(pendingCommand)
                        }
                        else -> {
                            // Any other type keyed to an existing item, such as SET_ITEM or
                            // SET_OFFER with a matching lir, throws here and out of
                            // syncShoppingList's transaction.
                            throw IllegalStateException("Item command could not be handled!")
                        }
                    }
                    Timber.d("Applied pendingCommand=%s to item=%s ", pendingCommand, resultingItem)
                }

                // Remove all handled commands
                commandsPerItem.remove(item.id)
            }

            // Kept items, changed or not, stay in server order.
            if (!hasBeenDeleted) {
                resultingItems.add(resultingItem)
            }
        }

        // Apply any ungrouped commands, which could not be merged in with other items
        commandsPerItem
                .values
                .flatten()
                .forEach { command ->

                    when (command.type) {
                        // Leftover groups are the commands whose lir matches no server item, plus
                        // the "N/A" group. Items created from SET_ITEM or SET_OFFER are appended
                        // after the server items.
                        ShoppingListCommandType.SET_ITEM,
                        ShoppingListCommandType.SET_OFFER -> resultingItems.add(ShoppingListItem.fromCommand(command))

                        // Marks as bought each item already in resultingItems whose timestamp is
                        // not after the clear; items appended later in this loop are not affected.
                        // Example: commandTs 2000 marks items stamped 1500 or 2000 and leaves one
                        // stamped 2500 as it is.
                        ShoppingListCommandType.CLEAR_LIST -> {
                            for (i in resultingItems.indices) {
                                val item = resultingItems[i]
                                if (item.timestamp <= command.commandTs) {
                                    resultingItems[i] = item.copy(modifiedDate = org.threeten.bp.Instant.ofEpochMilli(command.commandTs).formatOrEmpty(DateFormats.isoDateTimeSeconds), isBought = true)
                                }
                            }
                        }
                        else -> {
                            // There are no items for this command, so delete it
                            Timber.d("Deleted command that was not applied command=%s", command)
                            // Any other leftover, for example a delete or update for an item the
                            // server no longer has, matches nothing and is removed from the queue
                            // inside the caller's transaction.
                            shoppingListDao.deleteCommand(command)
                        }
                    }
                }

        // Return a list of the resulting items that where not deleted
        return resultingItems
    }

    /**
     * Adds categories named by queued SET_CATEGORY commands that the server list lacks, so a
     * category assigned locally is kept when the server list is saved.
     */
    private fun mergePendingCategories(categories: List<ShoppingListCategory>, pendingCommands: List<ShoppingListCommand>): List<ShoppingListCategory> {
        // There is one new category, or more, that we need to add
        val pendingCategories = pendingCommands
                .filter { it.type == ShoppingListCommandType.SET_CATEGORY && it.categoryName != null }

        // Returns the server list untouched when no queued command names a category.
        if (pendingCategories.isEmpty()) {
            return categories
        }

        // Find all categories that has not been loaded yet from server
        val newCategories = pendingCategories
                .map { it.categoryName }
                .filter { name -> categories.none { it.name == name } }
                .map { ShoppingListCategory.create(it!!) }
        // Example: server [A] plus two queued SET_CATEGORY commands for B gives [A, B, B].
        // distinct() collapses the two B entries only if ShoppingListCategory.create results
        // compare equal.
        return (categories + newCategories).distinct()
    }

    /**
     * Local effect of SET_CATEGORY: it creates the category row if it is missing, then applies the
     * same item update as UPDATE_ITEM.
     */
    private fun applySetCategory(command: ShoppingListCommand) {

        val category = command.categoryName
        val id = command.lir

        // check throws IllegalStateException, which propagates out of submitUpdateCommand2's
        // transaction.
        check(id != null) { "Could not apply update for unknown id" }
        check(category != null) { "Could not apply update for unknown category name" }

        // Ensure that we have a category to assign item to
        if (shoppingListDao.getCategory(category) == null) {
            shoppingListDao.createOrUpdateCategory(ShoppingListCategory.create(category))
        }

        // Now apply update
        applyUpdateItem(command)
    }

    /**
     * A missing lir throws IllegalStateException through error(); a missing row is ignored, as in
     * applyDeleteItem.
     */
    private fun applyUpdateItem(command: ShoppingListCommand) {

        val id = command.lir ?: error("Could not apply id for unknown id")

        val item = shoppingListDao.getItemById(id)

        if (item != null) {
            shoppingListDao.createOrUpdateItem(item.applyUpdateCommand(command))
        }
    }

    /**
     * Emits only when the category list differs by equals from the previous one; a null list
     * becomes empty.
     */
    fun observeCategories(): Observable<List<ShoppingListCategory>> {
        return shoppingListLiveData.values()
                .map { it.categories.orEmpty() }
                .distinctUntilChanged()
    }

    /**
     * Fixed to bought = true; setItemBought is the variant that takes the flag.
     */
    fun submitItemBought(item: ShoppingListItem): Completable {
        return submitUpdateCommand2(ShoppingListCommand.createMarkItemBought(item, true))
                .subscribeOn(Schedulers.io())
    }

    /**
     * The found item is marked bought rather than deleted. When getItemByName finds no row for the
     * offer id, the Completable fails with DataNotFoundException.
     */
    fun removeOfferItem(offerId: String): Completable {
        return Single
                .fromCallable { findItemByOfferId(offerId) }
                .flatMapCompletable { optionalItem ->
                    if (!optionalItem.isPresent) {
                        throw DataNotFoundException(offerId)
                    }
                    submitItemBought(optionalItem.get())
                }
                .subscribeOn(Schedulers.io())
    }

    /**
     * Only parameters that are non-null and differ from the item produce commands. A category
     * change becomes SET_CATEGORY, and any change of name, quantity or unit becomes one
     * UPDATE_ITEM carrying all three values as passed, nulls included. Example: an item with
     * quantity 1 and quantity = 2 gives one UPDATE_ITEM; no effective change gives no commands.
     */
    fun updateItem(item: ShoppingListItem,
                   name: String? = null,
                   quantity: Float? = null,
                   unitType: ShoppingListUnitType? = null,
                   category: String? = null): Completable {

        val commands = mutableListOf<ShoppingListCommand>()

        // Move items to correct category
        if (category != null && item.category != category) {
            commands += ShoppingListCommand.createSetCategory(item, category)
        }

        // Name, quantity or unitType has changed, so send it to the service
        if ((name != null && item.name != name) || (quantity != null && item.quantity != quantity) || (unitType != null && item.unitType != unitType)) {
            commands += ShoppingListCommand.createUpdateItem(item, itemName = name, unitType = unitType, quantity = quantity)
        }

        // mergeArrayDelayError subscribes to every command and reports an error only after all
        // have finished, so a failing category change does not stop the update. With no commands
        // it completes at once, and notifySyncEmitter still runs on top of each command's own
        // notify.
        return commands
                .map { submitUpdateCommand2(it) }
                .let { Completable.mergeArrayDelayError(*it.toTypedArray()) }
                .subscribeOn(Schedulers.io())
                .doOnComplete { notifySyncEmitter() }
    }

    /**
     * Emits only when the favorites list changes by equals.
     */
    fun observeFavorites(): Observable<List<ShoppingListFavoriteItem>> {
        return favoritesLiveData.values()
                .distinctUntilChanged()
    }

    /**
     * Online, the service is searched with a limit of 20. Offline, the DAO searches the stored
     * search items with % appended to the name as a prefix wildcard, and no limit is applied here.
     * Connectivity is read when this method is called, not when the Single is subscribed.
     */
    fun findItemsByName(name: String): Single<List<ShoppingListSearchItem>> {
        return if (networkManager.isConnected) {
            service.findItems2(name, 20, null, getAuthToken())
        } else {
            Single.fromCallable { shoppingListDao.findSearchItems("$name%") }
        }
    }

    /**
     * Assigned during construction, because subscribe in init runs the create lambda on the
     * calling thread.
     */
    private lateinit var syncEmitter: Emitter<Boolean>

    /**
     * Each notifySyncEmitter pushes true, and throttleLast forwards only the last value in each
     * 15-second window on the io scheduler. Each forwarded value forces a list sync. Subscribing
     * also schedules ShoppingListWorker once.
     */
    init {
        // Sync requests are throttled, at most one sync every 15 seconds
        Observable.create<Boolean> { syncEmitter = it }
                .doOnSubscribe { ShoppingListWorker.scheduleSync(context) }
                .throttleLast(15, TimeUnit.SECONDS, Schedulers.io())
                .subscribe {
                    // A failed sync schedules ShoppingListWorker instead of erroring the outer
                    // pipeline, so later requests are still processed.
                    syncShoppingListNow(true)
                            .subscribeBy(onError = {
                                ShoppingListWorker.scheduleSync(context)
                            })
                }
    }

    /**
     * Accepts without retry, drops the Boolean answer and then forces a sync. Completable.defer
     * builds the sync only after the accept succeeded, and a failed accept skips the sync.
     */
    fun acceptSharedListCompletable(sharingCode: String, split: Boolean): Completable {
        return acceptSharedList3(sharingCode, split, retry = false)
                .ignoreElement()
                .andThen(Completable.defer { syncShoppingListNow(true) })
                .subscribeOn(Schedulers.io())
    }

    /**
     * Returns the service's Boolean answer as is, with no sync afterwards.
     */
    fun acceptSharedList3(sharingCode: String, split: Boolean, retry: Boolean): Single<Boolean> {
        return service.acceptSharedList2(sharingCode, split, retry, getAuthToken())
                .subscribeOn(Schedulers.io())
    }

    /**
     * Fixed to split = false and retry = true, with no sync afterwards, unlike
     * acceptSharedListCompletable.
     */
    fun acceptSharedList(sharingCode: String): Single<Boolean> {
        return acceptSharedList3(sharingCode, false, true)
                .subscribeOn(Schedulers.io())
    }

    /**
     * Queues a SET_OFFER for the item and returns the same item instance; no scheduler is set
     * here.
     */
    fun submitUpdateCommandForItem(item: ShoppingListItem): Single<ShoppingListItem> {
        return submitUpdateCommand2(ShoppingListCommand.createSetOffer(item))
                .toSingle { item }
    }

    /**
     * Adds the favorite's id, name, category and unit as a list item with no quantity. Only after
     * that succeeds does it remove the favorite from the DAO and reload the favorites cache from
     * the database.
     */
    fun addFavoriteItem(item: ShoppingListFavoriteItem): Completable {
        return addItem3(itemId = item.id, name = item.name, category = item.category, unitType = item.unitType)
                .doOnComplete {
                    // Clear out the item
                    shoppingListDao.deleteFavoriteItem(item)
                    favoritesLiveData.reloadFromCache()
                    notifySyncEmitter() // Just to ensure we send it to server, immediately
                }
    }

    /**
     * Adds a new item or raises the quantity of an unbought item with the same name. With a unit
     * type the match must also have that unit; otherwise findItemWithFlag matches on name and
     * bought = false.
     */
    fun addItem3(itemId: Long?, name: String, category: String? = null, quantity: Float? = null, unitType: ShoppingListUnitType? = null): Completable {
        return Single.fromCallable {

            // Try to find existing item
            val item = if (unitType != null) {
                shoppingListDao.findItem(name = name, bought = false, type = unitType)
            } else {
                shoppingListDao.findItemWithFlag(name = name, bought = false)
            }
            Optional.fromNullable(item)
        }.flatMapCompletable {
            // New quantity is the requested quantity or 1, plus the found quantity or 1 when the
            // found item is not bought. Example: found 2 and quantity null gives 3; found null and
            // quantity 4 gives 5.
            if (it.isPresent) {
                val item = it.get()
                // We found an item already in the shopping list, so increment its quantity
                updateItem(item, quantity = (quantity ?: 1F) + (if (item.isBought) 0F else item.quantity ?: 1F))
            } else {
                // Item was not found, so just create a new one
                submitUpdateCommand2(ShoppingListCommand.createSetItem(itemId = itemId, itemName = name, categoryName = category, unitType = unitType, quantity = quantity))
            }
        }.subscribeOn(Schedulers.io())
                .doOnComplete {
                    // Requests a sync again after the nested updateItem or submitUpdateCommand2
                    // already did; the 15-second throttle in init folds these requests together.
                    notifySyncEmitter()
                }
    }

    /**
     * For an item with an offer id, looks for an unbought item with that offer and adds 1 to its
     * quantity, where null counts as 0, so the result is 1. Otherwise it queues a SET_OFFER, first
     * taking id, unit and category from a stored search item with the same name when one exists.
     * Only the DAO lookups run inside the transaction; defer subscribes the returned Single after
     * runInTransaction returns.
     */
    fun addItemOrIncrement(item: ShoppingListItem): Single<ShoppingListItem> {
        return Single.defer {
            database.runInTransaction(Callable {
                val offerId = item.offer?.id
                val existingItem = if (item.offer != null && offerId != null) {
                    shoppingListDao.findItemByOfferId(offerId, false)
                } else {
                    null
                }
                Timber.d("[SL] Trying to add item: %s, found %s", item, existingItem)
                // On the increment path the emitted item is existingItem as read, before its
                // quantity changes.
                if (existingItem == null) {
                    // Check if offline metadata is available
                    val searchItem = shoppingListDao.getSearchItem(item.name)

                    val metaDataAwareItem = if (searchItem != null) {
                        item.copy(
                                itemId = searchItem.id,
                                unitType = searchItem.unitType,
                                category = searchItem.category
                        )
                    } else {
                        item
                    }

                    submitUpdateCommand2(ShoppingListCommand.createSetOffer(metaDataAwareItem))
                            .toSingle { metaDataAwareItem }
                } else {
                    // Item already exists, simply increment its quantity
                    updateItem(existingItem, quantity = (existingItem.quantity ?: 0F) + 1)
                            .toSingle { existingItem }
                }
            })
        }.subscribeOn(Schedulers.io())
    }

    /**
     * Emits every list the cache emits, with no distinct filtering, unlike observeItems and
     * observeCategories.
     */
    fun observeShoppingList(): Observable<ShoppingList> {
        return shoppingListLiveData.values()
    }

    /**
     * Stops sharing for the stored list id, then forces a sync so the returned sharing info is
     * stored through syncShoppingList; a service error skips the sync.
     */
    fun stopSharingList(): Completable {
        return service.stopSharingList2(getListName(), getAuthToken())
                .andThen(Completable.defer { syncShoppingListNow(true) })
                .subscribeOn(Schedulers.io())
    }

    /**
     * Requests a sharing code through a call handled as a Completable, then syncs the list; the
     * sync is skipped if the request fails.
     */
    fun createSharingList(): Completable {
        return service.getSharingListCode2(null, getAuthToken())
                .andThen(Completable.defer { syncShoppingListNow(true) })
                .subscribeOn(Schedulers.io())
    }

    /**
     * True while any command is still queued, i.e. not yet removed after an upload or by the
     * merge; it runs on the subscriber's thread.
     */
    fun hasPendingCommands(): Single<Boolean> {
        return Single.fromCallable {
            shoppingListDao.getCommands().isNotEmpty()
        }
    }

    /**
     * Item list of each cached list, emitted only when it changes by equals; a null list becomes
     * empty. findItemById reads from this stream.
     */
    fun observeItems(): Observable<List<ShoppingListItem>> {
        return shoppingListLiveData.values()
                .map { it.items.orEmpty() }
                .distinctUntilChanged()
    }

    /**
     * The local effect touches only sharing info; see applyClearList and the CLEAR_LIST branch of
     * mergePendingItems.
     */
    fun clearList(): Completable {
        return submitUpdateCommand2(ShoppingListCommand.createClearList())
                .subscribeOn(Schedulers.io())
    }

    /**
     * Deletes the local row at once, and if the command is still queued at the next sync,
     * mergePendingItems also drops the server copy.
     */
    fun deleteItem(item: ShoppingListItem): Completable {
        return submitUpdateCommand2(ShoppingListCommand.createDeleteItem(item))
                .subscribeOn(Schedulers.io())
    }

    /**
     * bought is passed to createMarkItemBought, so this can also unmark an item.
     */
    fun setItemBought(item: ShoppingListItem, bought: Boolean): Completable {
        return submitUpdateCommand2(ShoppingListCommand.createMarkItemBought(item, bought))
                .subscribeOn(Schedulers.io())
    }

    /**
     * Each save helper hands the new list, a loader for the stored list and a replacer to
     * ListSynchronizer. The Boolean from build() is what syncShoppingList reports as changed, or
     * what the favorites and search caches receive.
     */
    private fun saveCategories(categories: List<ShoppingListCategory>): Boolean =
            ListSynchronizer.Builder(
                    items = categories,
                    tag = ShoppingListCategory::class.java.simpleName)
                    .withLoader(shoppingListDao::getCategories)
                    .withReplacer(shoppingListDao::saveCategories)
                    .build()

    private fun saveFavoriteItems(items: List<ShoppingListFavoriteItem>): Boolean =
            ListSynchronizer.Builder(
                    items = items,
                    tag = ShoppingListFavoriteItem::class.java.simpleName)
                    .withLoader(shoppingListDao::getFavoriteItems)
                    .withReplacer(shoppingListDao::saveFavoriteItems)
                    .build()

    private fun saveItems(items: List<ShoppingListItem>): Boolean =
            ListSynchronizer.Builder(items, ShoppingListItem::class.java.simpleName)
                    .withLoader(shoppingListDao::getItems)
                    .withReplacer(shoppingListDao::saveItems)
                    .build()

    /**
     * Replaces the stored search items that the offline branch of findItemsByName and
     * addItemOrIncrement read.
     */
    private fun saveSearchItems(items: List<ShoppingListSearchItem>): Boolean =
            ListSynchronizer.Builder(items, ShoppingListSearchItem::class.java.simpleName)
                    .withLoader(shoppingListDao::getSearchItems)
                    .withReplacer(shoppingListDao::saveSearchItems)
                    .build()

    companion object {

        const val CACHE_KEY_SHOPPING_LIST = "shopping-list"
        const val CACHE_KEY_FAVORITES = "shopping-list-favorites"
        const val CACHE_KEY_OFFLINE_SEARCH = "shopping-list-offline-search-items"

        // Sent with every list upload together with the user's filtered groups; one entry is a
        // literal string rather than a RetailGroup canonical name.
        private val retailGroupNames = listOf(
                RetailGroup.KVICKLY.canonicalName,
                RetailGroup.IRMA.canonicalName,
                RetailGroup.FAKTA.canonicalName,
                RetailGroup.SUPER_BRUGSEN.canonicalName,
                RetailGroup.DAGLI_BRUGSEN.canonicalName,
                RetailGroup.COOP_DK_MAD.canonicalName,
                RetailGroup.FAKTA_GERMANY.canonicalName,
                RetailGroup.SHOPPING.canonicalName,
                "coopshopping",
                RetailGroup.COOP365.canonicalName
        )
    }

    /**
     * Completes the sync emitter so the throttled pipeline from init ends, then cancels the
     * scheduled worker.
     */
    override fun onDestroy() {
        syncEmitter.onComplete()
        ShoppingListWorker.cancelWork(context)
    }
}
