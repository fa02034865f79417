/*
 * Recycler adapter for the stamps list that maps each row's view model to one of three data
 * bindings. getItemViewType picks a type constant from the item's class, and inflateBinding turns
 * that constant into the matching binding. The two when blocks must therefore stay in step.
 */
package dk.meldenia.coopplus.stamps.list

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.databinding.ViewDataBinding
import dk.meldenia.coopplus.core.arch.binding.ListItemLoadingBinding
import dk.meldenia.coopplus.core.arch.list.LoadingItem
import dk.meldenia.coopplus.stamps.BR
import dk.meldenia.coopplus.stamps.databinding.StampsListItemBindingBase
import dk.meldenia.coopplus.stamps.databinding.StampsListItemInfoBindingBase
import io.brivafen.mvvm.recycler.BindingAdapter
import io.brivafen.mvvm.recycler.DiffableItem

class StampsListAdapter :
    BindingAdapter<DiffableItem, ViewDataBinding>() {

    override fun getLayoutId(): Int = BR.header

    override fun inflateBinding(inflater: LayoutInflater, parent: ViewGroup, viewType: Int): ViewDataBinding {
        // Any type outside the three constants throws. That only happens if getItemViewType gains
        // a case without a matching branch here.
        return when (viewType) {
            TYPE_ITEM -> StampsListItemBindingBase.inflate(inflater, parent, false)
            TYPE_HEADER -> StampsListItemInfoBindingBase.inflate(inflater, parent, false)
            TYPE_LOAD_MORE -> ListItemLoadingBinding.inflate(inflater, parent, false)
            else -> throw UnsupportedOperationException("Invalid view type")
        }
    }

    /**
     * Header and transaction rows come from StampsListViewModel, and the loading row comes from
     * the shared list code. Any other item class throws instead of being shown.
     */
    override fun getItemViewType(position: Int): Int =
        when (getItem(position)) {
            is StampsListViewModel.StampsListItemViewModel -> TYPE_ITEM
            is StampsListViewModel.StampsListHeaderViewModel -> TYPE_HEADER
            is LoadingItem -> TYPE_LOAD_MORE
            else -> throw UnsupportedOperationException("Invalid view model type")
        }

    companion object {
        private const val TYPE_ITEM = 0
        private const val TYPE_HEADER = 1
        /**
         * Int.MAX_VALUE keeps the loading row's type far from the small numbers used by the stamps
         * rows.
         */
        private const val TYPE_LOAD_MORE = Int.MAX_VALUE

        /**
         * Lets Java callers call create without going through Companion.
         */
        @JvmStatic
        fun create(): StampsListAdapter = StampsListAdapter()
    }
}
