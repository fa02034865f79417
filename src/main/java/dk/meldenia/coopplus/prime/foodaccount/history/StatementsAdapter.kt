/*
 * Lets a single RecyclerView list show statement rows, month headers and a loading row.
 * getItemViewType maps each item's class to a view-type constant, and inflateBinding maps that
 * constant back to the matching data-binding layout. The two when blocks must stay in step: adding
 * an item kind means adding a constant and a branch to both, or it throws.
 */
package dk.meldenia.coopplus.prime.foodaccount.history

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.databinding.ViewDataBinding
import dk.meldenia.coopplus.core.arch.list.LoadingItem
import dk.meldenia.coopplus.core.arch.list.MonthHeaderItem
import dk.meldenia.coopplus.core.arch.binding.ListItemLoadingBinding
import dk.meldenia.coopplus.core.arch.binding.ListItemMonthHeaderBinding
import dk.meldenia.coopplus.prime.BindingVariables
import dk.meldenia.coopplus.statements.StatementItem
import dk.meldenia.coopplus.statements.databinding.StatementListItemBinding
import io.brivafen.mvvm.recycler.BindingAdapter
import io.brivafen.mvvm.recycler.DiffableItem

class StatementsAdapter : BindingAdapter<DiffableItem, ViewDataBinding>() {

    override fun getLayoutId() = BindingVariables.viewModel

    companion object {
        /**
         * The three view-type values only need to differ from each other, since they are used
         * purely as keys between the two when blocks.
         */
        private const val ITEM_VIEW_TYPE_STATEMENT = 0
        private const val ITEM_VIEW_TYPE_MONTH_HEADER = 1
        private const val ITEM_VIEW_TYPE_LOADING = Int.MAX_VALUE

        @JvmStatic
        fun create(): StatementsAdapter = StatementsAdapter()
    }

    /**
     * Called with the value getItemViewType returned; a value outside the three constants throws
     * UnsupportedOperationException.
     */
    override fun inflateBinding(inflater: LayoutInflater, parent: ViewGroup, viewType: Int): ViewDataBinding =
        when (viewType) {
            ITEM_VIEW_TYPE_STATEMENT -> StatementListItemBinding.inflate(inflater, parent, false)
            ITEM_VIEW_TYPE_MONTH_HEADER -> ListItemMonthHeaderBinding.inflate(inflater, parent, false)
            ITEM_VIEW_TYPE_LOADING -> ListItemLoadingBinding.inflate(inflater, parent, false)
            else -> throw UnsupportedOperationException("Invalid view type")
        }

    /**
     * Any item not of these three classes throws here, so every item handed to the adapter must be
     * a StatementItem, MonthHeaderItem or LoadingItem.
     */
    override fun getItemViewType(position: Int): Int = when (val item = getItem(position)) {
        is StatementItem -> ITEM_VIEW_TYPE_STATEMENT
        is MonthHeaderItem -> ITEM_VIEW_TYPE_MONTH_HEADER
        is LoadingItem -> ITEM_VIEW_TYPE_LOADING
        else -> throw UnsupportedOperationException("Invalid view model type")
    }
}
