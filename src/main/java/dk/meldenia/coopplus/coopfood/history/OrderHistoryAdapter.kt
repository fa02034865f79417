package dk.meldenia.coopplus.coopfood.history

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.databinding.ViewDataBinding
import androidx.databinding.library.baseAdapters.BR
import dk.meldenia.coopplus.coopfood.databinding.OrderHistoryHeaderBinding
import dk.meldenia.coopplus.coopfood.databinding.OrderHistoryItemBinding
import io.brivafen.mvvm.recycler.BindingAdapter
import io.brivafen.mvvm.recycler.DiffableItem

class OrderHistoryAdapter : BindingAdapter<DiffableItem, ViewDataBinding>() {
    companion object {
        @JvmStatic
        fun create(): OrderHistoryAdapter = OrderHistoryAdapter()

        private const val HEADER_TYPE = 0
        private const val ITEM_TYPE = 1
    }

    /**
     * Only HeaderItem and OrderItem rows are supported. Any other model throws, so a new row kind
     * needs a case here and in inflateBinding.
     */
    override fun getItemViewType(position: Int): Int {
        return when(getItem(position)) {
            is OrderHistoryViewModel.HeaderItem -> HEADER_TYPE
            is OrderHistoryViewModel.OrderItem -> ITEM_TYPE
            else -> throw UnsupportedOperationException("Invalid view model type")
        }
    }

    /**
     * viewType values come from getItemViewType, so only HEADER_TYPE and ITEM_TYPE can arrive here.
     */
    override fun inflateBinding(inflater: LayoutInflater, parent: ViewGroup, viewType: Int): ViewDataBinding {
        return when(viewType) {
            // attachToParent is false because the RecyclerView attaches the row itself.
            HEADER_TYPE -> OrderHistoryHeaderBinding.inflate(inflater, parent, false)
            ITEM_TYPE -> OrderHistoryItemBinding.inflate(inflater, parent, false)
            else -> throw UnsupportedOperationException("Invalid view type")
        }
    }

    override fun getLayoutId(): Int = BR.item
}
