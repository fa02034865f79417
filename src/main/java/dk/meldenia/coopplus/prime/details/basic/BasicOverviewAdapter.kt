/*
 * Gives the basic overview list two layouts, one for its header item and one for its benefit rows.
 * getItemViewType tags each item with a number, and inflateBinding turns that number into a
 * binding, so both methods must use the same numbers.
 */
package dk.meldenia.coopplus.prime.details.basic

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.databinding.ViewDataBinding
import dk.meldenia.coopplus.prime.BindingVariables
import dk.meldenia.coopplus.prime.databinding.BasicOverviewItemBinding
import dk.meldenia.coopplus.prime.databinding.BasicOverviewListHeaderBinding
import io.brivafen.mvvm.recycler.BindingAdapter
import io.brivafen.mvvm.recycler.DiffableItem

class BasicOverviewAdapter : BindingAdapter<DiffableItem, ViewDataBinding>() {

    override fun getLayoutId() = BindingVariables.viewModel

    override fun inflateBinding(inflater: LayoutInflater, parent: ViewGroup, viewType: Int): ViewDataBinding {
        return when (viewType) {
            // An unknown view type throws here instead of falling back to some other layout.
            0 -> BasicOverviewListHeaderBinding.inflateHeader(inflater, parent, false)
            1 -> BasicOverviewItemBinding.inflate(inflater, parent, false)
            else -> throw UnsupportedOperationException("Invalid view type")
        }
    }

    // 0 is the header, 1 a benefit row
    override fun getItemViewType(position: Int): Int {
        return when (val model = getItem(position)) {
            is BasicHeaderItem -> 0
            is BasicBenefitItem -> 1
            else -> throw UnsupportedOperationException("Invalid view model type")
        }
    }

    companion object {

        /**
         * JvmStatic lets Java code call newInstance on the class itself.
         */
        @JvmStatic
        fun newInstance(): BasicOverviewAdapter = BasicOverviewAdapter()
    }
}
