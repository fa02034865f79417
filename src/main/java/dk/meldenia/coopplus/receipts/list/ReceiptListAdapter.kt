/*
 * Shows a mixed receipt list of statement rows, month headers and a loading row, each with its own
 * data-binding layout. getItemViewType turns the item's class into a view type constant, and
 * inflateBinding turns that constant back into the matching binding.
 */
package dk.meldenia.coopplus.receipts.list

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.databinding.ViewDataBinding
import dk.meldenia.coopplus.core.arch.binding.ListItemLoadingBinding
import dk.meldenia.coopplus.core.arch.binding.ListItemMonthHeaderBinding
import dk.meldenia.coopplus.core.arch.list.LoadingItem
import dk.meldenia.coopplus.core.arch.list.MonthHeaderItem
import dk.meldenia.coopplus.core.ui.UiConstants
import dk.meldenia.coopplus.statements.StatementItem
import dk.meldenia.coopplus.statements.databinding.StatementListItemBinding
import io.brivafen.mvvm.recycler.BindingAdapter
import io.brivafen.mvvm.recycler.DiffableItem

class ReceiptListAdapter : BindingAdapter<DiffableItem, ViewDataBinding>() {

    /**
     * inflateBinding chooses the layout from the view type and does not read this value.
     */
    private val layoutId = UiConstants.unusedFieldId
    override fun getLayoutId() = layoutId

    override fun inflateBinding(
        inflater: LayoutInflater,
        parent: ViewGroup,
        viewType: Int
    ): ViewDataBinding {
        return when (viewType) {
            // Passing false leaves attaching the row to the RecyclerView, which adds it to the
            // parent itself.
            VIEW_TYPE_ITEM -> StatementListItemBinding.inflate(inflater, parent, false)
            VIEW_TYPE_LOADING -> ListItemLoadingBinding.inflate(inflater, parent, false)
            VIEW_TYPE_MONTH_HEADER -> ListItemMonthHeaderBinding.inflate(inflater, parent, false)
            else -> throw UnsupportedOperationException("Invalid view type")
        }
    }

    /**
     * Each row class maps to a constant that inflateBinding accepts. Any other item throws, so a new row class
     * needs an entry in both switches.
     */
    override fun getItemViewType(position: Int): Int {
        // Checks run in order, so an item that is both a StatementItem and another listed type is
        // treated as a statement row.
        return when (getItem(position)) {
            is StatementItem -> VIEW_TYPE_ITEM
            is MonthHeaderItem -> VIEW_TYPE_MONTH_HEADER
            is LoadingItem -> VIEW_TYPE_LOADING
            else -> throw UnsupportedOperationException("Invalid view model type")
        }
    }

    companion object {
        const val VIEW_TYPE_ITEM = 0
        const val VIEW_TYPE_MONTH_HEADER = 1
        /**
         * Int.MAX_VALUE keeps the loading row's type well apart from the small item and header
         * constants.
         */
        const val VIEW_TYPE_LOADING = Int.MAX_VALUE

        /**
         * Makes create callable from Java as a static method on the class.
         */
        @JvmStatic
        fun create(): ReceiptListAdapter {
            return ReceiptListAdapter()
        }
    }
}
