/*
 * View holder for rows that embed a nested list: it binds the row model and feeds that model's
 * items to the nested adapter.
 */
package dk.meldenia.coopplus.offers.chains.chain.items

import androidx.databinding.ViewDataBinding
import androidx.recyclerview.widget.RecyclerView
import io.brivafen.mvvm.recycler.BindingAdapter
import io.brivafen.mvvm.recycler.BindingViewHolder
import io.brivafen.mvvm.recycler.DiffableItem

abstract class CategoryListHolder<VM : DiffableItem, DB : ViewDataBinding>(
  binding: DB,
  private val spanCount: Int
) : BindingViewHolder<VM, DB>(binding, spanCount) {
  abstract val recyclerView: RecyclerView

  fun bind(item: ChainCategoryItem) {
    // spanCount is used as the binding variable id; OfferItemAdapter passes BindingIds.viewModel
    // here.
    binding.setVariable(spanCount, item)
    // Created once per holder and reused after recycling.
    if (recyclerView.adapter == null) {
      recyclerView.adapter = ChainItemAdapter.create()
    }
    @Suppress("UNCHECKED_CAST")
    (recyclerView.adapter as? BindingAdapter<DiffableItem, *>)?.submitList(item.items)
    binding.executePendingBindings()
  }
}
