/*
 * Feeds the activated-offers list. Each DiffableItem is mapped to a view type by its class:
 * HeaderItem, OfferItem or PlaceholderItem. That type picks the data binding to inflate, and the
 * binding is wrapped in a ViewHolder carrying the id from getLayoutId. Binding items to holders is
 * left to BindingAdapter and BindingViewHolder. Any other item class or view type throws
 * UnsupportedOperationException.
 */
package dk.meldenia.coopplus.offers.activated

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.databinding.ViewDataBinding
import androidx.recyclerview.widget.RecyclerView
import dk.meldenia.coopplus.offers.BindingIds
import dk.meldenia.coopplus.offers.databinding.ActivatedOffersHeaderBinding
import dk.meldenia.coopplus.offers.databinding.ActivatedOfferItemBinding2
import dk.meldenia.coopplus.offers.databinding.ActivatedPlaceholderBinding
import io.brivafen.mvvm.recycler.BindingAdapter
import io.brivafen.mvvm.recycler.BindingViewHolder
import io.brivafen.mvvm.recycler.DiffableItem

class ActivatedOffersAdapter : BindingAdapter<DiffableItem, ViewDataBinding>() {

    /**
     * The value returned here is passed to every ViewHolder as its layoutId in onCreateViewHolder.
     */
    override fun getLayoutId(): Int {
        return BindingIds.viewModel
    }

    override fun inflateBinding(inflater: LayoutInflater, parent: ViewGroup, viewType: Int): ViewDataBinding {
        // viewType is one of the constants that getItemViewType returns, so the two when blocks
        // must list the same three types; a type added to only one of them throws.
        return when (viewType) {
            HEADER_ITEM_TYPE -> ActivatedOffersHeaderBinding.inflate(inflater, parent, false)
            OFFER_ITEM_TYPE -> ActivatedOfferItemBinding2.inflate(inflater, parent, false)
            PLACEHOLDER_ITEM_TYPE -> ActivatedPlaceholderBinding.inflate(inflater, parent, false)
            else -> throw UnsupportedOperationException("Invalid view type")
        }
    }

    override fun getItemViewType(position: Int): Int {
        val currentItem = getItem(position)
        return when (currentItem) {
            is HeaderItem -> HEADER_ITEM_TYPE
            is OfferItem -> OFFER_ITEM_TYPE
            is PlaceholderItem -> PLACEHOLDER_ITEM_TYPE
            else -> throw UnsupportedOperationException("Invalid view model type")
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val inflater = LayoutInflater.from(parent.context)
        val binding = inflateBinding(inflater, parent, viewType)
        return ViewHolder(binding, getLayoutId())
    }

    /**
     * Exposes the binding as viewBinding so that ActivatedOffersItemAnimator can tell header,
     * offer and placeholder rows apart by binding class.
     */
    class ViewHolder(val viewBinding: ViewDataBinding, layoutId: Int) :
        BindingViewHolder<DiffableItem, ViewDataBinding>(viewBinding, layoutId)

    companion object {
        /**
         * These view-type ids only need to differ from each other, because both mappings compare
         * against these constants.
         */
        private const val HEADER_ITEM_TYPE = 1
        private const val OFFER_ITEM_TYPE = 2
        private const val PLACEHOLDER_ITEM_TYPE = 3

        @JvmStatic
        fun create(): ActivatedOffersAdapter {
            return ActivatedOffersAdapter()
        }
    }
}
