/*
 * Shows a list of EpaperOfferItem rows in a RecyclerView, each inflated from
 * EpaperSelectorItemBinding and bound through BindingIds.ITEM. The list changes only through
 * setItems, which swaps the whole list and redraws every row.
 */
package dk.meldenia.coopplus.offers.details.epaper.chooser

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import dk.meldenia.coopplus.offers.BindingIds
import dk.meldenia.coopplus.offers.databinding.EpaperSelectorItemBinding
import io.brivafen.mvvm.recycler.BindingViewHolder

class EpaperOfferAdapter : RecyclerView.Adapter<BindingViewHolder<EpaperOfferItem, EpaperSelectorItemBinding>>() {

    private var items: List<EpaperOfferItem> = listOf()

    override fun onBindViewHolder(
        holder: BindingViewHolder<EpaperOfferItem, EpaperSelectorItemBinding>,
        position: Int
    ) {
        // The holder hands the item at this position to the layout's ITEM binding variable.
        holder.bind(items[position])
    }

    override fun onCreateViewHolder(
        parent: ViewGroup,
        viewType: Int
    ): BindingViewHolder<EpaperOfferItem, EpaperSelectorItemBinding> {
        return BindingViewHolder(
            binding = EpaperSelectorItemBinding.inflate(LayoutInflater.from(parent.context), parent, false),
            variableId = BindingIds.ITEM
        )
    }



    fun setItems(items: List<EpaperOfferItem>) {
        this.items = items
        // The full refresh has no diff step; EpaperOfferItem's comparison methods throw, so a
        // diffing update would fail.
        notifyDataSetChanged()
    }

    override fun getItemCount(): Int {
        return items.size
    }
}
