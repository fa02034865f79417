/*
 * Sends clearList to the repository and reports it to tracking. While active, it keeps a count of
 * the not-yet-bought items from the repository's item stream. When clearList completes on the main
 * thread, that count goes out as item_count with the all-items-checked event, and the navigation
 * content is asked to open options. A failed clearList is only logged, with no tracking and no
 * navigation.
 */
package dk.meldenia.coopplus.shoppinglist.options

import dk.meldenia.coopplus.core.arch.commands.NavigationCommands
import dk.meldenia.coopplus.core.tracking.TrackingManager
import dk.meldenia.coopplus.shoppinglist.ShoppingListEvents
import dk.meldenia.coopplus.shoppinglist.data.ShoppingListRepository
import dk.meldenia.coopplus.shoppinglist.data.models.ShoppingListItem
import io.brivafen.mvvm.BaseViewModel
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.functions.Action
import io.reactivex.functions.Consumer
import io.reactivex.functions.Function
import javax.inject.Inject
import timber.log.Timber

class ShoppingListOptionsViewModel @Inject constructor(private val shoppingListRepository: ShoppingListRepository, private val tracker: TrackingManager) : BaseViewModel<ShoppingListOptionsViewModel.Navigation>() {

    /**
     * Stays 0 until the first emission after activate, so a clear before then reports an
     * item_count of 0. It is not reset after clearing; the next emission overwrites it.
     */
    private var itemCount: Int = 0

    fun markAllAsBought() {
        shoppingListRepository
                .clearList()
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(
                        Action {
                            Timber.d("All items checked as purchased")
                            tracker.trackEventWithParams(ShoppingListEvents.allItemsCheckedEvent, mapOf("item_count" to itemCount.toString()))
                            content?.openOptions()
                        }, ClearFailureHandler)
    }

    override fun activate() {
        super.activate()
        // The subscription is disposed when the ViewModel goes inactive, after which itemCount
        // keeps its last value.
        shoppingListRepository
                .observeItems()
                .map(NotBoughtItemsMapper)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe { items -> itemCount = items.size }
                .disposeOnInactive()
    }

    private object ClearFailureHandler : Consumer<Throwable> {

        override fun accept(throwable: Throwable) {
            Timber.e(throwable, "Failed to mark all items bought")
        }
    }

    private object NotBoughtItemsMapper : Function<List<ShoppingListItem>, List<ShoppingListItem>> {

        override fun apply(t: List<ShoppingListItem>): List<ShoppingListItem> {
            // Keeps only items whose isBought is false, so an all-bought or empty list gives a
            // count of 0.
            return t.filter { !it.isBought }
        }

    }

    interface Navigation : NavigationCommands {

        fun openOptions()
    }

}
