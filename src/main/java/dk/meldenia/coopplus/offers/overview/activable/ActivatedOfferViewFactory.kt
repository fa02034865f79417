/*
 * Adapter that binds ActivatedOfferItem entries to the activated offer item layout, inflating its
 * generated binding and reporting BindingIds.item from getLayoutId.
 */
package dk.meldenia.coopplus.offers.overview.activable

import android.view.LayoutInflater
import android.view.ViewGroup
import dk.meldenia.coopplus.offers.databinding.OfferActivableActivatedItemBinding
import dk.meldenia.coopplus.offers.BindingIds
import io.brivafen.mvvm.recycler.BindingAdapter

class ActivatedOfferViewFactory :
    BindingAdapter<ActivatedOfferItem, OfferActivableActivatedItemBinding>() {
    override fun getLayoutId(): Int = BindingIds.item

    override fun inflateBinding(
            inflater: LayoutInflater,
            parent: ViewGroup,
            viewType: Int
    ): OfferActivableActivatedItemBinding {
        // The false keeps the view unattached, since the recycler attaches item views itself.
        val binding = OfferActivableActivatedItemBinding.inflate(inflater, parent, false)
        return binding
    }
}
