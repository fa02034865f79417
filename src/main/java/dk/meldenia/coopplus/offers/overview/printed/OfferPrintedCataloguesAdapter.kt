/*
 * Shows the printed-catalogue offer list with three kinds of row: a header, catalogue rows and a
 * footer. getItemViewType maps each item's class to a code (1, 2 or 4), and inflateBinding turns
 * that code into a layout. Catalogue rows (code 2) take their own path. onCreateViewHolder builds
 * a CatalogueViewHolder, and onBindViewHolder calls its bind, which fills a nested RecyclerView
 * with the row's items. Codes 1 and 4 are created and bound by OfferItemBinder.
 */
package dk.meldenia.coopplus.offers.overview.printed

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.databinding.ViewDataBinding
import androidx.recyclerview.widget.RecyclerView
import dk.meldenia.coopplus.core.ui.recycler.CenterSnapHelper
import dk.meldenia.coopplus.core.utils.extensions.inflater
import dk.meldenia.coopplus.offers.BindingIds
import dk.meldenia.coopplus.offers.databinding.GuestFooterItemBinding
import dk.meldenia.coopplus.offers.databinding.PrintedCataloguesItemBinding
import dk.meldenia.coopplus.offers.databinding.OfferPrintedListHeaderBinding
import dk.meldenia.coopplus.offers.overview.OfferItemBinder
import dk.meldenia.coopplus.offers.overview.items.CallbackItem
import dk.meldenia.coopplus.offers.overview.items.ChainHeaderItem
import dk.meldenia.coopplus.offers.overview.items.IntPairItem
import io.brivafen.mvvm.recycler.BindingAdapter
import io.brivafen.mvvm.recycler.BindingViewHolder
import io.brivafen.mvvm.recycler.DiffableItem

class OfferPrintedCataloguesAdapter : OfferItemBinder() {
    companion object {
        @JvmStatic
        fun newInstance(): OfferPrintedCataloguesAdapter {
            return OfferPrintedCataloguesAdapter()
        }
    }

    /**
     * The codes 1, 2 and 4 must match those in inflateBinding, onCreateViewHolder and
     * onBindViewHolder. Any other item class throws, so the submitted list may hold only these
     * three kinds.
     */
    override fun getItemViewType(position: Int): Int {
        return when (getItem(position)) {
            is IntPairItem -> 1
            is ChainHeaderItem -> 2
            is CallbackItem -> 4
            else -> throw UnsupportedOperationException("Invalid view model type")
        }
    }

    override fun inflateBinding(
        inflater: LayoutInflater,
        parent: ViewGroup,
        viewType: Int
    ): ViewDataBinding =
        when (viewType) {
            1 -> OfferPrintedListHeaderBinding.inflate(inflater, parent, false)
            2 -> PrintedCataloguesItemBinding.inflate(inflater, parent, false).apply {
                // The snap helper is attached when the row is inflated, not when it is bound. A
                // recycled row therefore keeps the helper it already has, and rebinding does not
                // attach another.
                CenterSnapHelper().attachToRecyclerView(this.offersList)
            }
            4 -> GuestFooterItemBinding.inflate(inflater, parent, false)
            else -> throw UnsupportedOperationException("Invalid view type")
        }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        val viewType = getItemViewType(position)

        when (viewType) {
            // This cast holds because onCreateViewHolder builds a CatalogueViewHolder for every
            // type-2 holder.
            2 -> (holder as CatalogueViewHolder).bind(getItem(position) as ChainHeaderItem)
            else -> super.onBindViewHolder(holder, position)
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        return when (viewType) {
            // Reusing inflateBinding gives this path the same layout and snap helper. The value
            // passed as spanCount is BindingIds.variableId, which bind later uses as the
            // data-binding variable id.
            2 -> CatalogueViewHolder(
                inflateBinding(
                    parent.context.inflater,
                    parent,
                    viewType
                ) as PrintedCataloguesItemBinding,
                spanCount = BindingIds.variableId
            )
            else -> super.onCreateViewHolder(parent, viewType)
        }
    }


    class CatalogueViewHolder(
        binding: PrintedCataloguesItemBinding,
        private val spanCount: Int
    ) : BindingViewHolder<ChainHeaderItem, PrintedCataloguesItemBinding>(binding, spanCount) {

        /**
         * Order of work: set the item on the binding, make sure the nested list has an adapter,
         * submit item.items, then run pending bindings. The last step updates the views now
         * instead of on the next frame.
         */
        override fun bind(item: ChainHeaderItem) {
            binding.setVariable(spanCount, item)
            // The nested adapter is created once per holder and reused on later binds. If it is
            // not a BindingAdapter, the list is not submitted.
            if (offersList.adapter == null) {
                offersList.adapter =
                    dk.meldenia.coopplus.offers.chains.chain.items.ChainItemAdapter.create()
            }
            @Suppress("UNCHECKED_CAST")
            (offersList.adapter as? BindingAdapter<DiffableItem, *>)?.submitList(item.items)
            binding.executePendingBindings()
        }

        /**
         * Reads through to the binding each time, so it always returns the list of this holder's
         * inflated layout.
         */
        val offersList: RecyclerView
            get() = binding.offersList
    }
}
