/*
 * Loads the stores for the given ids and shows them as a selectable list that allows one selection
 * at a time. activate fetches the stores and wraps each one in a StoreItem that carries a selected
 * flag. Tapping an item calls select, and updateCurrentStore then rebuilds every item with the new
 * flag. confirmSelection and cancel pass the outcome to the attached view. storeIds must be
 * assigned before activate runs.
 */
package dk.meldenia.coopplus.scanpay.selfscan.location

import dk.meldenia.coopplus.scanpay.BR
import dk.meldenia.coopplus.scanpay.R
import dk.meldenia.coopplus.stores.factory.Store
import dk.meldenia.coopplus.stores.factory.StoresRepository
import io.brivafen.utils.createBindableField
import io.brivafen.mvvm.BaseViewModel
import io.brivafen.mvvm.recycler.DiffableItem
import io.reactivex.android.schedulers.AndroidSchedulers
import timber.log.Timber

class StoreChooserViewModel(private val storesRepository: StoresRepository) : BaseViewModel<StoreChooserViewModel.StoreChooserView>() {

    /**
     * Must be set before activate, otherwise reading it throws
     * UninitializedPropertyAccessException.
     */
    lateinit var storeIds: List<String>
    var viewModelItems: List<StoreItem> by createBindableField(emptyList(), BR.viewModelItems)
        private set
    private var currentStore: Store? = null
    /**
     * The loaded stores are kept so that a change of selection can rebuild the items without
     * fetching again.
     */
    private var loadedStores: List<Store> = emptyList()

    override fun activate() {
        super.activate()

        storesRepository.getStoresByIds(storeIds)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe({ stores ->
                    loadedStores = stores
                    viewModelItems = stores.map {
                        // The comparison is by reference. On the first load currentStore is null,
                        // so no item starts selected.
                        StoreItem(it, it === currentStore)
                    }
                }, { Timber.e(it, "Could not load stores.") }).disposeOnInactive()
    }

    fun hasSelection() = currentStore != null

    fun confirmSelection() {
        // Does nothing when no store has been selected yet.
        val currentStore = currentStore ?: return
        content?.onStoreSelected(currentStore)
    }

    private fun updateCurrentStore(store: Store?) {
        // Selecting the store that is already current does nothing, so repeated taps cause no
        // rebinding.
        if (store == currentStore) return

        currentStore = store
        // For example, with three loaded stores and the second one chosen, the flags become false,
        // true, false.
        viewModelItems = loadedStores.map { StoreItem(it, it === store) }
        notifyPropertyChanged(BR.viewModelItems)
        // hasSelection has no backing field, so its change has to be announced by hand.
        notifyPropertyChanged(BR.hasSelection)
    }

    fun cancel() {
        content?.onCancel()
    }

    interface StoreChooserView : StoreChooserListener<Store>

    interface StoreChooserListener<T> {
        fun onStoreSelected(result: T)
        fun onCancel()
    }

    /**
     * The class is inner so that select can reach updateCurrentStore in the enclosing view model.
     */
    inner class StoreItem(private val item: Store, val isSelected: Boolean) : DiffableItem {
        val name = item.name
        val isEnabled = item.hasScanPay

        /**
         * Stores without Scan & Pay get the disabled radio icon.
         */
        fun getIconRes(): Int = if (isEnabled) R.drawable.button_radio else R.drawable.button_radio_disabled

        @SuppressWarnings("unused")
        fun select() {
            // Stores without Scan & Pay cannot be selected.
            if (!isEnabled) return
            updateCurrentStore(item)
        }

        override fun isSameItem(other: DiffableItem): Boolean {
            // Items count as the same row when the underlying store ids match.
            return other is StoreItem &&
                    other.item.id == this.item.id
        }

        override fun hasSameContents(other: DiffableItem): Boolean {
            // Only the selected and enabled flags are compared, so a change to the name alone does
            // not rebind the row.
            return other is StoreItem &&
                    other.isSelected == this.isSelected &&
                    other.isEnabled == this.isEnabled
        }
    }
}
