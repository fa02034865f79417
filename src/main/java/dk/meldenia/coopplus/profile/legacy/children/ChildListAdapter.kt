/*
 * Shows ChildListItem rows in a RecyclerView through the BindingAdapter base, inflating a
 * ProfileChildListItemBinding for each row. getItemViewType maps every ChildListItem to view type
 * 0, and inflateBinding accepts only that type, so adding another row kind means changing both
 * methods together.
 */
package dk.meldenia.coopplus.profile.legacy.children

import android.view.LayoutInflater
import android.view.ViewGroup

import dk.meldenia.coopplus.profile.legacy.BR
import dk.meldenia.coopplus.profile.legacy.binding.ProfileChildListItemBinding

import io.brivafen.mvvm.recycler.BindingAdapter

class ChildListAdapter : BindingAdapter<ChildListItem, ProfileChildListItemBinding>() {
    override fun getLayoutId(): Int = BR.model

    override fun inflateBinding(
        inflater: LayoutInflater,
        parent: ViewGroup,
        viewType: Int
    ): ProfileChildListItemBinding {
        return when (viewType) {
            0 -> ProfileChildListItemBinding.inflate(inflater, parent, false)
            else -> throw UnsupportedOperationException("Invalid view type")
        }
    }

    override fun getItemViewType(position: Int): Int {
        return when (getItem(position)) {
            is ChildListItem -> 0
            else -> throw UnsupportedOperationException("Invalid view model type")
        }
    }

    companion object {
        @JvmStatic
        fun create() = ChildListAdapter()
    }
}
