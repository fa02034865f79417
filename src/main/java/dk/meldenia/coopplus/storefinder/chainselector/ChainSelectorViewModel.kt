/*
 * Holds the state of the chain selection screen. The fragment sets the title, description, id
 * lists and tracking arguments before activation. activate then loads the Chain objects for the
 * available ids, and each result rebuilds items. A chain counts as selected when its id is missing
 * from the working filtered set or is fixed. Clicks toggle ids in that set. confirmSelection
 * tracks any change, rejects a result that filters out every available id, and otherwise hands the
 * filtered ids back through the navigator.
 */
package dk.meldenia.coopplus.storefinder.chainselector

import dk.meldenia.coopplus.core.arch.commands.OverlayCommands
import dk.meldenia.coopplus.core.arch.dialogs.DialogPresenter
import dk.meldenia.coopplus.core.arch.helpers.ColorResources
import dk.meldenia.coopplus.core.tracking.TrackingEvent
import dk.meldenia.coopplus.storefinder.BR
import dk.meldenia.coopplus.storefinder.StoreFinderTracker
import dk.meldenia.coopplus.storefinder.chainselector.list.ChainSelectorItem
import dk.meldenia.coopplus.storefinder.navigation.ChainSelectorTrackingArgs
import dk.meldenia.coopplus.storefinder.navigation.StoreFinderNavigator
import dk.meldenia.coopplus.stores.factory.Chain
import dk.meldenia.coopplus.stores.factory.ChainRepository
import io.brivafen.utils.createBindableField
import io.brivafen.mvvm.BaseViewModel
import io.brivafen.mvvm.recycler.DiffableItem
import io.reactivex.android.schedulers.AndroidSchedulers
import javax.inject.Inject
import timber.log.Timber

internal class ChainSelectorViewModel @Inject constructor(
    private val getChainsByIdUseCase: ChainRepository,
    private val navigator: StoreFinderNavigator,
    private val dialogManager: DialogPresenter,
    private val colorResources: ColorResources,
    private val trackerManager: StoreFinderTracker
) : BaseViewModel<OverlayCommands>() {
    var title by createBindableField("", BR.title)
    var description by createBindableField("", BR.description)
    lateinit var availableChainIds : Collection<String>
    lateinit var fixedChainIds: Collection<String>
    var trackingArgs: ChainSelectorTrackingArgs? = null
    private var originalFilteredChainIds: Set<String>? = null
    /**
     * Working copy of the filtered ids, changed by onClick. It is assigned only when
     * setOriginalFilteredChainIds gets a non-null set, and reading it before that throws.
     */
    private lateinit var updatedFilteredChainIds: MutableSet<String>
    /**
     * Keeps the initial filter tracking to one call per view model even when activate runs again
     * and reloads the chains.
     */
    private var trackingSent = false
    var items: List<DiffableItem> by createBindableField(emptyList(), BR.items)
        private set

    private var chains: List<Chain> = emptyList()

    override fun activate() {
        super.activate()
        // Every activation reloads the chains. Results are observed on the main thread because
        // they replace the bindable items.
        disposeOnInactive(getChainsByIdUseCase.getChains(availableChainIds)
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(::handleAvailableChains, { error ->
                Timber.e(error, "Error while loading chains")
                // A load failure leaves nothing to choose from, so the error is logged and the
                // screen closes.
                onClose()
            }))
    }

    /**
     * Example: chains a, b and c, filtered set {b, c}, fixed set {c}; b is excluded while a and c
     * stay, so the result is {a, c}.
     */
    private fun getSelectedChains() = chains.filter {
        !updatedFilteredChainIds.contains(it.id) || fixedChainIds.contains(it.id)
    }.toSet()

    private fun handleAvailableChains(list: List<Chain>) {
        this.chains = list
        rebuildItems()

        trackingArgs?.let {// Only update if first time
            if(!trackingSent) {
                trackerManager.trackFilter(it, getSelectedChains())
                trackingSent = true
            }
        }
    }

    private fun rebuildItems() {
        items = chains.map {
             // Same rule as getSelectedChains, so the highlighted items match what gets tracked.
             val isSelected = !updatedFilteredChainIds.contains(it.id) || fixedChainIds.contains(it.id)
            ChainSelectorItem(
                it,
                isSelected,
                colorResources,
                ::onClick
            )
        }
    }

    fun onClick(chain: Chain) {
        val chainId = chain.id
        // Fixed ids count as selected whatever the filtered set holds, so toggling them would
        // change nothing visible.
        if(fixedChainIds.contains(chainId)) return // fixed chain, cannot be toggled
        if(updatedFilteredChainIds.contains(chainId)) {
            updatedFilteredChainIds.remove(chainId)
        } else {
            updatedFilteredChainIds.add(chainId)
        }
        // Items capture isSelected when they are built, so the list must be rebuilt to show the
        // toggle.
        rebuildItems()
    }

    fun onClose() {
        navigator.navigateBack()
    }

    fun confirmSelection() {
        trackingArgs?.let {
            it.updateEvent?.let { event ->
                // Only track when the selection differs from the original one
                val original = originalFilteredChainIds
                // Sets compare by content, so turning an id off and back on again counts as
                // unchanged and is not tracked.
                if(original == null || original != updatedFilteredChainIds) {
                    trackerManager.trackUpdate(it.segment, TrackingEvent(event), getSelectedChains())
                }
            }
        }

        // Don't allow empty filter selections
        val diff = availableChainIds.intersect(updatedFilteredChainIds).size
        // Example: available ids {a, b} and filtered set {a, b} give an intersection of size 2,
        // which equals 2, so the error dialog is shown and the screen stays open.
        if(diff == availableChainIds.size) {
            dialogManager.showError(
                error = EmptyResultError()
            ).subscribe()
            return
        }

        // The navigator receives the filtered ids, that is, the excluded chains, not the selected
        // ones.
        navigator.returnSelectedChains(updatedFilteredChainIds)
        onClose()
    }

    /**
     * A null set only clears the original, which makes any later confirmation count as changed.
     * The working copy then stays uninitialized unless it was set before.
     */
    fun setOriginalFilteredChainIds(set: Set<String>?) {
        originalFilteredChainIds = set
        if(set != null) {
            updatedFilteredChainIds = set.toMutableSet()
        }
    }
}
