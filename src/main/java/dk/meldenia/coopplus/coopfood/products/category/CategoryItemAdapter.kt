/*
 * Supplies the list adapter that shows CategoryViewModel.CategoryItem rows through
 * CategoryItemBinding. The base BindingAdapter does the binding; this class only inflates each row
 * and names the binding variable.
 */
package dk.meldenia.coopplus.coopfood.products.category

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.databinding.library.baseAdapters.BR
import dk.meldenia.coopplus.coopfood.databinding.CategoryItemBinding
import io.brivafen.mvvm.recycler.BindingAdapter

class CategoryItemAdapter : BindingAdapter<CategoryViewModel.CategoryItem, CategoryItemBinding>() {
    companion object {
        @JvmStatic
        fun create(): CategoryItemAdapter {
            return CategoryItemAdapter()
        }
    }

    // Data binding variable id for the item
    override fun getLayoutId() = BR.item

    override fun inflateBinding(
        inflater: LayoutInflater,
        parent: ViewGroup,
        viewType: Int
    ): CategoryItemBinding {
        // Passing false uses the parent only for layout params and leaves attaching the row to the
        // list itself.
        return CategoryItemBinding.inflate(inflater, parent, false)
    }
}
