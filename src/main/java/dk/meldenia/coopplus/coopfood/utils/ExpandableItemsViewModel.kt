/*
 * A base class for data-bound lists that holds the ids of expanded items. Expanding an item starts
 * a two-second main-thread timer that collapses it again, and expanding it again cancels the old
 * timer and starts a new one. Every change calls onExpandedStateChanged, which subclasses
 * implement. Subclasses also fill itemViewModels, a field bound to BR.itemViewModels, and rebuild
 * it in invalidateViewModels from source items of type C.
 */
package dk.meldenia.coopplus.coopfood.utils

import androidx.databinding.BaseObservable
import dk.meldenia.coopplus.coopfood.BR
import dk.meldenia.coopplus.coopfood.ShopTracking
import dk.meldenia.coopplus.coopfood.data.basket.BasketManager
import dk.meldenia.coopplus.coopfood.navigation.FeatureNavigator
import dk.meldenia.coopplus.core.resources.StringResolver
import io.reactivex.Completable
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.Disposable
import java.util.concurrent.TimeUnit

/**
 * Base view model for a list of items which support expand/collapse behaviour
 */

abstract class ExpandableItemsViewModel<T, C>(
    override val basketManager: BasketManager,
    override val navigator: FeatureNavigator,
    override val tracker: ShopTracking,
    override val stringResources: StringResolver
) : BaseObservable(), ExpandableHost {
    /**
     * Holds at most one pending collapse timer per id. Entries stay in the map after their timer
     * fires, and disposing a timer that has already completed does nothing.
     */
    private val expandTimers = mutableMapOf<String, Disposable>()

    /**
     * The item view models of the list
     */
    var itemViewModels: List<T> by io.brivafen.utils.createBindableField(emptyList(), BR.itemViewModels, false)
        protected set

    private val expandedIds = mutableSetOf<String>()

    /**
     * The timer emits on the main thread, so the collapse and the onExpandedStateChanged callback
     * run there.
     */
    private fun scheduleAutoCollapse(id: String): Disposable {
        return Completable
            .timer(2, TimeUnit.SECONDS, AndroidSchedulers.mainThread())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe {
                setExpandedState(id, false)
            }
    }

    /**
     * Returns whether the given item is in an expanded state
     */
    fun isExpanded(id: String): Boolean {
        return expandedIds.contains(id)
    }

    /**
     * Collapsing does not cancel the pending timer. When that timer later fires, the id is already
     * gone and only the change callback runs again.
     */
    override fun setExpandedState(id: String, state: Boolean) {
        if (state) {
            expandedIds.add(id)

            // Cancel any pending auto-collapse
            expandTimers[id]?.dispose()

            // Setup new auto-collapse in 2 seconds
            expandTimers[id] = scheduleAutoCollapse(id)
        } else {
            expandedIds.remove(id)
        }
        // This runs even when nothing changed, for example when an already expanded id is expanded
        // again.
        onExpandedStateChanged()
    }

    protected abstract fun onExpandedStateChanged()

    abstract fun invalidateViewModels(items: List<C>? = null)
}
