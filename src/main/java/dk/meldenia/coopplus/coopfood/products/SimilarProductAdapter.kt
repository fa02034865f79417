/*
 * Binds similar-product items to list rows inflated from SimilarProductItemBinding, giving each
 * row a stable id derived from its productId.
 */
package dk.meldenia.coopplus.coopfood.products

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.databinding.library.baseAdapters.BR
import dk.meldenia.coopplus.coopfood.databinding.SimilarProductItemBinding
import io.brivafen.mvvm.recycler.BindingAdapter

class SimilarProductAdapter :
    BindingAdapter<SimilarProductsViewModel.ProductItem, SimilarProductItemBinding>() {
    init {
        // With stable ids, the list matches rows across updates through getItemId.
        setHasStableIds(true)
    }

    override fun getLayoutId(): Int = BR.viewModel

    override fun inflateBinding(
        inflater: LayoutInflater,
        parent: ViewGroup,
        viewType: Int
    ): SimilarProductItemBinding {
        return SimilarProductItemBinding.inflate(inflater, parent, false)
    }

    override fun getItemId(position: Int): Long {
        val id = getItem(position).productId
        // A numeric product id is used directly, for example "1042" gives 1042; any other id falls
        // back to the hash of its string.
        return id.toLongOrNull() ?: id.hashCode().toLong()
    }

    companion object {
        @JvmStatic
        fun create(): SimilarProductAdapter {
            return SimilarProductAdapter()
        }
    }
}
