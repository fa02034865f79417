/*
 * Supplies the recycler adapter that binds OfferListItem rows to the RetailSelectorItemBinding
 * layout, with newInstance as a static factory for Java callers.
 */
package dk.meldenia.coopplus.gifts.selector.retail

import android.view.LayoutInflater
import android.view.ViewGroup
import dk.meldenia.coopplus.gifts.binding.RetailSelectorItemBinding
import dk.meldenia.coopplus.ui.BindingVariables
import io.brivafen.mvvm.recycler.BindingAdapter

class RetailSelectorItemDelegate :
    BindingAdapter<OfferListItem, RetailSelectorItemBinding>() {

    override fun getLayoutId(): Int = BindingVariables.item

    /**
     * Passing false as attachToParent leaves attaching the row view to the RecyclerView.
     */
    override fun inflateBinding(inflater: LayoutInflater, parent: ViewGroup, viewType: Int) =
        dk.meldenia.coopplus.gifts.binding.RetailSelectorItemBinding.inflate(
            inflater,
            parent,
            false
        )

    companion object {
        @JvmStatic
        fun newInstance(): RetailSelectorItemDelegate = RetailSelectorItemDelegate()
    }
}
