/*
 * Recycler adapter that inflates an OfferPossibleItemBinding for each PossibleOfferItem row. It
 * has a static factory for Java callers.
 */
package dk.meldenia.coopplus.offers.possible

import android.view.LayoutInflater
import android.view.ViewGroup
import dk.meldenia.coopplus.offers.BindingIds
import dk.meldenia.coopplus.offers.databinding.OfferPossibleItemBinding
import io.brivafen.mvvm.recycler.BindingAdapter

internal class PossibleOfferAdapter : BindingAdapter<PossibleOfferItem, OfferPossibleItemBinding>() {

    /**
     * Passes false for attachToParent so that the recycler attaches the row view itself.
     */
    override fun inflateBinding(inflater: LayoutInflater, parent: ViewGroup, viewType: Int): OfferPossibleItemBinding =
            OfferPossibleItemBinding.inflate(inflater, parent, false)

    companion object {
        @JvmStatic
        fun create(): PossibleOfferAdapter = PossibleOfferAdapter()
    }

    override fun getLayoutId(): Int = BindingIds.viewModel
}
