/*
 * Adapts a mixed list of statement rows, month headers and a loading row to data-binding views.
 * getItemViewType sorts each item by its class into a code (0, 1 or Int.MAX_VALUE), and
 * inflateBinding turns that same code back into the matching binding. The two mappings must
 * therefore be changed together.
 */
package dk.meldenia.coopplus.bonus.history.account

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.databinding.ViewDataBinding
import dk.meldenia.coopplus.bonus.BonusBR
import dk.meldenia.coopplus.core.arch.binding.ListItemLoadingBinding
import dk.meldenia.coopplus.core.arch.binding.ListItemMonthHeaderBinding
import dk.meldenia.coopplus.core.arch.list.LoadingItem
import dk.meldenia.coopplus.core.arch.list.MonthHeaderItem
import dk.meldenia.coopplus.statements.StatementItem
import dk.meldenia.coopplus.statements.databinding.StatementListItemBinding
import io.brivafen.mvvm.recycler.BindingAdapter
import io.brivafen.mvvm.recycler.DiffableItem

class AccountBonusHistoryAdapter : BindingAdapter<DiffableItem, ViewDataBinding>() {

    override fun getLayoutId(): Int = BonusBR.viewModel

    override fun inflateBinding(inflater: LayoutInflater, parent: ViewGroup, viewType: Int): ViewDataBinding = when (viewType) {
        0 -> StatementListItemBinding.inflate(inflater, parent, false)
        1 -> ListItemMonthHeaderBinding.inflate(inflater, parent, false)
        Int.MAX_VALUE -> ListItemLoadingBinding.inflate(inflater, parent, false)
        else -> throw UnsupportedOperationException("Invalid view type")
    }

    /**
     * An item of any other class throws here, before inflation, so each new item type needs a code
     * here and a branch in inflateBinding.
     */
    override fun getItemViewType(position: Int): Int {
        return when (getItem(position)) {
            is StatementItem -> 0
            is MonthHeaderItem -> 1
            is LoadingItem -> Int.MAX_VALUE
            else -> throw UnsupportedOperationException("Invalid view model type")
        }
    }

    companion object {

        @JvmStatic
        fun newInstance(): AccountBonusHistoryAdapter {
            return AccountBonusHistoryAdapter()
        }
    }
}
