/*
 * Turns map camera moves into store searches and sends the results back to the view as markers.
 * Moves are debounced, and each one either asks the user to zoom in or starts a search limited to
 * chains the user has not hidden. Found stores are cached by id so that a tapped marker can be
 * resolved to open its detail page or to confirm it as a selection. `availableChainIds` must be
 * assigned before `activate`, `loadChains`, `hasMultipleChains` or `openChainFilter` run, because
 * reading it earlier throws.
 */
package dk.meldenia.coopplus.storefinder.map

import dk.meldenia.coopplus.core.arch.dialogs.DialogPresenter
import dk.meldenia.coopplus.core.arch.commands.OverlayCommands
import dk.meldenia.coopplus.core.auth.user.Role
import dk.meldenia.coopplus.core.auth.user.UserSession
import dk.meldenia.coopplus.core.navigation.target.NavTargets
import dk.meldenia.coopplus.core.resources.StringResolver
import dk.meldenia.coopplus.storefinder.BR
import dk.meldenia.coopplus.storefinder.getMaxSearchRadius
import dk.meldenia.coopplus.storefinder.R
import dk.meldenia.coopplus.storefinder.StoreFinderType
import dk.meldenia.coopplus.storefinder.navigation.StoreFinderNavigator
import dk.meldenia.coopplus.storefinder.preferences.FilterPreferences
import dk.meldenia.coopplus.stores.factory.Chain
import dk.meldenia.coopplus.stores.factory.ChainRepository
import dk.meldenia.coopplus.stores.factory.Coordinates
import dk.meldenia.coopplus.stores.factory.Store
import dk.meldenia.coopplus.stores.factory.StoresRepository
import io.brivafen.utils.createBindableField
import io.brivafen.mvvm.BaseViewModel
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.Disposable
import io.reactivex.subjects.BehaviorSubject
import java.util.concurrent.TimeUnit
import timber.log.Timber

class StoreMapViewModel(
    private val getChainsByIdUseCase: ChainRepository,
    private val storesRepository: StoresRepository,
    private val navigator: StoreFinderNavigator,
    private val dialogManager: DialogPresenter,
    private val storeFinderPreferences: FilterPreferences,
    private val userRepository: UserSession,
    private val stringResources: StringResolver
) : BaseViewModel<StoreMapViewModel.StoreMapView>() {

    private var storeFinderType = StoreFinderType.DETAIL
    /**
     * `lateinit`: any read before assignment throws `UninitializedPropertyAccessException`,
     * including the filtering done for every search.
     */
    lateinit var availableChainIds: Collection<String>

    // ---------------------------------------------------------------------------------------------
    // properties
    // ---------------------------------------------------------------------------------------------

    var isInProgress: Boolean by createBindableField(true, BR.inProgress)
    /**
     * True while the last requested radius was above the maximum, so no search ran; starts true
     * until the first fetch decides.
     */
    var isInZoomOut: Boolean by createBindableField(true, BR.secondaryButtonVisible)

    /**
     * Each fetch adds or overwrites entries by store id and nothing removes them, so markers from
     * earlier searches still resolve in `onStoreClicked`.
     */
    private var storesById = mutableMapOf<String, Store>()

    /**
     * Holds the in-flight search so a newer camera position can cancel it.
     */
    private var storesDisposable: Disposable? = null

    // ---------------------------------------------------------------------------------------------
    // events
    // ---------------------------------------------------------------------------------------------

    private val mapCameraSubject = BehaviorSubject.create<Pair<Coordinates, Int>>()

    override fun activate() {
        super.activate()
        // Runs before the camera subscription so the first search already excludes the chains
        // stored here.
        navigator.selectedChainIds?.let { saveHiddenChains(it) }

        // Only the last position after 500 ms without moves triggers a fetch. Because the subject
        // is a `BehaviorSubject`, re-activation replays the latest position and searches again.
        mapCameraSubject
            .debounce(500, TimeUnit.MILLISECONDS, AndroidSchedulers.mainThread())
            .subscribe { fetchStores(it.first, it.second) }
            .disposeOnInactive()
    }

    private fun fetchStores(coordinates: Coordinates, radius: Int) {
        // The previous request is cancelled even when the new radius is too large, and its
        // `doOnDispose` clears the spinner.
        storesDisposable?.dispose()
        // Strict comparison: a radius equal to `getMaxSearchRadius()` still searches; only larger
        // ones show the prompt.
        if (radius > getMaxSearchRadius()) {
            content?.showZoomInPrompt()
            isInZoomOut = true
        } else {
            isInZoomOut = false
            // `doOnDispose` is needed as well as `doOnTerminate`, because a cancelled request
            // never terminates and would leave `isInProgress` true.
            storesDisposable = storesRepository.getStores(coordinates, radius, getFilteredChainIds())
                .observeOn(AndroidSchedulers.mainThread())
                .doOnSubscribe { isInProgress = true }
                .doOnTerminate { isInProgress = false }
                .doOnDispose { isInProgress = false }
                .subscribe(::handleStores, ::handleFailedRequest)
                .also { it.disposeOnInactive() }
        }
    }

    /**
     * Example: available `[a, b, c]` with hidden `{b}` gives `[a, c]`; with nothing hidden, every
     * available id is used.
     */
    private fun getFilteredChainIds(): List<String> {
        return availableChainIds.filter { id ->
            !storeFinderPreferences.filteredStoresChainIds.contains(id)
        }
    }

    private fun handleFailedRequest(error: Throwable) {
        Timber.e(error, "Fetching stores failed permanently:")
        // The dialog's result is subscribed to but ignored.
        dialogManager.showError(StoresDownloadError()).subscribe()
    }

    private fun saveHiddenChains(collection: Collection<String>) {
        // `toSet` drops duplicate ids, and the whole stored set is replaced, not merged.
        val availableChains = collection.toSet()
        storeFinderPreferences.filteredStoresChainIds = availableChains
    }

    private fun handleStores(stores: List<Store>) {
        stores.forEach { store ->
            storesById[store.id] = store
        }
        // Markers are sent only for this batch, even though the cache keeps older stores.
        content?.showStoreMarkers(stores)
        content?.showAvailableChains(getFilteredChainIds())
    }

    /**
     * Returns the live cache, typed read-only, so later fetches show up in it.
     */
    fun getStoresById(): Map<String, Store> = storesById

    fun hasMultipleChains(): Boolean = availableChainIds.size > 1

    fun openChainFilter() {
        val title = stringResources.getString(R.string.retail_filter_stores_header)
        val description = stringResources.getString(R.string.retail_filter_stores_description)
        // Passes the hidden ids so the selector can show the current filter state.
        navigator.navigateChainSelector(title, description, availableChainIds, storeFinderPreferences.filteredStoresChainIds)
    }

    /**
     * Only queues the position; nothing is fetched unless the view model is active and the
     * debounce window passes.
     */
    fun onCameraMoved(coordinates: Coordinates, radius: Int) {
        mapCameraSubject.onNext(Pair(coordinates, radius))
    }

    fun navigateToHome() {
        content?.navigateTo(NavTargets.secondTarget)
    }

    /**
     * Uses `disposeOnDestroy`, unlike store searches, so chain loading survives deactivation;
     * failures are only logged.
     */
    fun loadChains() {
        Timber.d("onMapReady: $availableChainIds")
        getChainsByIdUseCase.getChains(availableChainIds)
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe({ chains ->
                content?.showChains(chains)
            }, { error ->
                Timber.e(error, "Error while loading chains")
            })
            .disposeOnDestroy()
    }

    fun showInfoDialog() {
        dialogManager.showError(MapPermissionError()).subscribe()
    }

    fun onStoreClicked(storeId: String) {
        // Ids not present in the cache are ignored.
        val store = storesById[storeId] ?: return
        // The default type is `DETAIL`; any type other than `SELECTION` or `DETAIL` makes taps do
        // nothing.
        when (storeFinderType) {
            StoreFinderType.SELECTION -> confirmStoreSelection(store)
            StoreFinderType.DETAIL -> onStoreDetail(store)
            else -> Unit
        }
    }

    private fun onStoreDetail(store: Store) {
        Timber.d("storeMarkerClickedForDetail: $store")
        navigator.navigateStoreDetail(store.id)
    }

    private fun confirmStoreSelection(store: Store) {
        // For anonymous users a tap in selection mode does nothing: no dialog appears.
        if (userRepository.getRole() == Role.ANONYMOUS) {
            return
        }
        val strModalQuestion = stringResources.getStringFormatted(
            R.string.stores_choose_store_text,
            store.name
        )
        dialogManager.showConfirmBooleanDialog(
            store.name,
            strModalQuestion,
            stringResources.getString(R.string.button_yes),
            stringResources.getString(R.string.button_no)
        ).subscribe({ result ->
            if (result) {
                // Only on "yes": the store is handed back first, then the back stack is popped.
                navigator.returnSelectedStore(store)
                navigator.shouldPopBackStack()
            }
        })
    }

    /**
     * Affects only taps made after the call.
     */
    fun setStoreFinderType(type: StoreFinderType) {
        storeFinderType = type
    }

    // ---------------------------------------------------------------------------------------------
    // contracts
    // ---------------------------------------------------------------------------------------------

    interface StoreMapView : OverlayCommands {
        fun showStoreMarkers(stores: List<Store>)
        fun showChains(chains: List<Chain>)
        fun showAvailableChains(chainIds: List<String>)
        /**
         * Called instead of a search when the radius is above the maximum.
         */
        fun showZoomInPrompt()
    }
}
