/*
 * Lists store or home delivery options from a TimeSlotViewModel.ScreenState, with one inflated
 * item binding per option. Each item gets an OptionItem that supplies its title, icon and id and
 * forwards select to the current click handler. setScreenState skips a state whose hash matches
 * the last one and clears the list when there are no stores. It rebinds the existing views when
 * the count matches and rebuilds them otherwise. When a store is selected, only that store's item
 * stays visible.
 */
package dk.meldenia.coopplus.coopfood.ui

import android.content.Context
import android.util.AttributeSet
import android.widget.LinearLayout
import androidx.core.view.children
import androidx.databinding.DataBindingUtil
import dk.meldenia.coopplus.coopfood.R
import dk.meldenia.coopplus.coopfood.databinding.StoreOptionItemBinding
import dk.meldenia.coopplus.coopfood.timeslot.StoreOption
import dk.meldenia.coopplus.coopfood.timeslot.TimeSlotViewModel
import dk.meldenia.coopplus.coopfood.timeslot.stores
import dk.meldenia.coopplus.coopfood.timeslot.isHomeDelivery
import dk.meldenia.coopplus.core.utils.extensions.AndroidUtils

class StoreOptionsSelectorView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = -1
) : LinearLayout(context, attrs, defStyleAttr) {

    /**
     * A no-op until setClickHandler is called. OptionItem.select reads it at call time, so
     * replacing it also affects existing items.
     */
    private var clickHandler: ((StoreOption) -> Unit) = {}

    inner class OptionItem(private val option: StoreOption) {
        fun select() = clickHandler.invoke(option)

        /**
         * Home delivery uses a fixed text. Other options show the appended text, a space and the
         * store name.
         */
        val title: String
            get() = if (option.isHomeDelivery) {
                resources.getString(R.string.cf_timeslot_delivery_store_home_text)
            } else {
                "${resources.getString(R.string.cf_timeslot_delivery_store_append_text)} ${option.name}"
            }

        val iconRes: Int
            get() = if (option.isHomeDelivery) {
                R.drawable.ic_truck
            } else {
                R.drawable.ic_click_and_collect
            }

        /**
         * Same hash as selectedStore.hashCode(); the binding sets it as the item view's tag.
         */
        val optionId: Int
            get() = option.hashCode()
    }

    fun setClickHandler(listener: (StoreOption) -> Unit) {
        clickHandler = listener
    }

    /**
     * Hash of the last applied state. It starts at Int.MIN_VALUE so the first state is normally
     * applied.
     */
    private var screenStateHash: Int = Int.MIN_VALUE

    fun setScreenState(screenState: TimeSlotViewModel.ScreenState) {
        if (screenStateHash == screenState.getScreenStateHash()) return
        else screenStateHash = screenState.getScreenStateHash()

        // Without a store list, no items are shown.
        val stores = screenState.stores() ?: run {
            removeAllViews()
            return
        }
        val myChildCount: Int = childCount
        // With the same count the existing views are reused and rebound to the current stores,
        // showing all of them, or only the selected store when one is selected.
        if (myChildCount == stores.size) {
            // Children and stores are paired by position. A child without a binding keeps its old
            // option but still gets its visibility updated.
            children.toList().zip(stores).forEach { (child, store) ->
                DataBindingUtil.getBinding<StoreOptionItemBinding>(child)?.setOption(OptionItem(store))
                if (screenState.selectedStore == null || screenState.selectedStore == store) {
                    child.visibility = VISIBLE
                } else {
                    child.visibility = GONE
                }
            }
        } else {
            removeAllViews()
            stores.forEach {
                val item = StoreOptionItemBinding.inflate(AndroidUtils.getLayoutInflater(context), this, true)
                item.setOption(OptionItem(it))
                // Only a selection hides items: items for other stores are set GONE, and with no
                // selection all items stay visible.
                screenState.selectedStore?.let { storeOption ->
                    if (storeOption!=it) {
                        item.root.visibility = GONE
                    }
                }
            }
        }
    }
}
