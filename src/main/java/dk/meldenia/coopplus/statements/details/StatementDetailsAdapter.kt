/*
 * Binds a statement details list of TextItem and DividerItem entries to their own layouts through
 * data binding. getItemViewType maps each item class to a view type number, and inflateBinding
 * turns that number back into the matching binding. Any other item type throws.
 */
package dk.meldenia.coopplus.statements.details

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.databinding.ViewDataBinding
import dk.meldenia.coopplus.statements.BR
import dk.meldenia.coopplus.statements.databinding.StatementDetailsDividerBinding
import dk.meldenia.coopplus.statements.databinding.StatementDetailsItemBinding
import io.brivafen.mvvm.recycler.BindingAdapter
import io.brivafen.mvvm.recycler.DiffableItem

class StatementDetailsAdapter : BindingAdapter<DiffableItem, ViewDataBinding>() {

    /**
     * The value returned here is the viewModel binding variable id, not a layout resource.
     */
    override fun getLayoutId(): Int = BR.viewModel

    override fun getItemViewType(position: Int): Int = when (getItem(position)) {
        is TextItem -> 0
        is DividerItem -> 1
        else -> throw UnsupportedOperationException("Invalid view model type")
    }

    override fun inflateBinding(inflater: LayoutInflater, parent: ViewGroup, viewType: Int): ViewDataBinding {
        return when (viewType) {
            0 -> StatementDetailsItemBinding.inflate(inflater, parent, false)
            1 -> StatementDetailsDividerBinding.inflate(inflater, parent, false)
            else -> throw UnsupportedOperationException("Invalid view type")
        }
    }

    companion object {
        @JvmStatic
        fun create(): StatementDetailsAdapter = StatementDetailsAdapter()
    }
}
