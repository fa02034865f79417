/*
 * Recycler binding adapter that inflates StampCardOfferItemBinding rows for StampCardItemViewModel
 * entries. Rows are inflated without attaching them to the parent, so the RecyclerView attaches
 * them itself. The static create() lets Java callers or binding expressions build one.
 */
package dk.meldenia.coopplus.offers.overview.viewmodel

import android.view.LayoutInflater
import android.view.ViewGroup
import dk.meldenia.coopplus.offers.BindingIds
import dk.meldenia.coopplus.offers.databinding.StampCardOfferItemBinding
import dk.meldenia.coopplus.offers.stampcard.StampCardItemViewModel
import io.brivafen.mvvm.recycler.BindingAdapter

class StampCardOfferAdapter :
    BindingAdapter<StampCardItemViewModel, StampCardOfferItemBinding>() {
    companion object {
        @JvmStatic
        fun create(): StampCardOfferAdapter = StampCardOfferAdapter()
    }

    override fun getLayoutId(): Int = BindingIds.viewModel

    override fun inflateBinding(
        inflater: LayoutInflater,
        parent: ViewGroup,
        viewType: Int
    ): StampCardOfferItemBinding =
        StampCardOfferItemBinding.inflate(inflater, parent, false)
}
