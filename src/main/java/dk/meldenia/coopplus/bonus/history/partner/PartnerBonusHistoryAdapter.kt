/*
 * Maps list item classes to integer view types and inflates the matching data binding for each
 * type. getItemViewType and inflateBinding must agree on the same four codes: 0, 1, 2 and
 * Int.MAX_VALUE. Any other item class or code throws UnsupportedOperationException.
 */
package dk.meldenia.coopplus.bonus.history.partner

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.databinding.ViewDataBinding
import dk.meldenia.coopplus.bonus.BonusBR
import dk.meldenia.coopplus.core.arch.binding.ListItemLoadingBinding
import dk.meldenia.coopplus.core.arch.binding.ListItemSeeMoreBinding
import dk.meldenia.coopplus.core.arch.binding.ListItemTextBinding
import dk.meldenia.coopplus.core.arch.list.CollapsibleItem
import dk.meldenia.coopplus.core.arch.list.BindableItem
import dk.meldenia.coopplus.core.arch.list.LoadingItem
import dk.meldenia.coopplus.statements.StatementItem
import dk.meldenia.coopplus.statements.databinding.StatementListItemBinding
import io.brivafen.mvvm.recycler.BindingAdapter
import io.brivafen.mvvm.recycler.DiffableItem

class PartnerBonusHistoryAdapter : BindingAdapter<DiffableItem, ViewDataBinding>() {
    companion object Factory {
        @JvmStatic
        fun create(): PartnerBonusHistoryAdapter {
            return PartnerBonusHistoryAdapter()
        }

    }

    override fun inflateBinding(inflater: LayoutInflater, parent: ViewGroup, viewType: Int): ViewDataBinding {
        return when (viewType) {
            0 -> StatementListItemBinding.inflate(inflater, parent, false)
            1 -> ListItemSeeMoreBinding.inflate(inflater, parent, false)
            2 -> ListItemTextBinding.inflate(inflater, parent, false)
            Int.MAX_VALUE -> ListItemLoadingBinding.inflate(inflater, parent, false)
            else -> throw UnsupportedOperationException("Invalid view type")
        }
    }

    /**
     * The type checks run in order, so an item that matches more than one class gets the first
     * matching code.
     */
    override fun getItemViewType(position: Int): Int {
        return when (getItem(position)) {
            is StatementItem -> 0
            is CollapsibleItem -> 1
            is BindableItem -> 2
            is LoadingItem -> Int.MAX_VALUE
            else -> throw UnsupportedOperationException("Invalid view model type")
        }
    }

    /**
     * Returns the data binding variable id that each row's item is bound to.
     */
    override fun getLayoutId() = BonusBR.viewModel

}
