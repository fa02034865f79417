/*
 * Adapts each ProductChangesViewModel.ProductChangeItem to a ProductChangesItemBinding for a
 * BindingAdapter-driven list, inflating one binding per row. Callers obtain instances through the
 * static create().
 */
package dk.meldenia.coopplus.coopfood.basket.changes

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.databinding.library.baseAdapters.BR
import dk.meldenia.coopplus.coopfood.databinding.ProductChangesItemBinding
import io.brivafen.mvvm.recycler.BindingAdapter

class ProductChangeItemDelegate : BindingAdapter<
        ProductChangesViewModel.ProductChangeItem,
        ProductChangesItemBinding
        >() {

  override fun getLayoutId(): Int = BR.item

  // Passing false means the new row is not attached to parent, which only supplies layout
  // parameters.
  override fun inflateBinding(
    inflater: LayoutInflater,
    parent: ViewGroup,
    viewType: Int
  ): ProductChangesItemBinding = ProductChangesItemBinding.inflate(
    inflater,
    parent,
    false
  )

  companion object {

    @JvmStatic
    fun create(): ProductChangeItemDelegate = ProductChangeItemDelegate()
  }
}
