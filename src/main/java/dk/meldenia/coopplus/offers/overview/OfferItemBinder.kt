/*
 * Supplies a binding adapter for diffable list items whose layout id comes from the viewModel
 * binding id.
 */
package dk.meldenia.coopplus.offers.overview

import androidx.databinding.ViewDataBinding
import dk.meldenia.coopplus.offers.BindingIds
import io.brivafen.mvvm.recycler.BindingAdapter
import io.brivafen.mvvm.recycler.DiffableItem

abstract class OfferItemBinder : BindingAdapter<DiffableItem, ViewDataBinding>() {
    override fun getLayoutId() = BindingIds.viewModel
}
