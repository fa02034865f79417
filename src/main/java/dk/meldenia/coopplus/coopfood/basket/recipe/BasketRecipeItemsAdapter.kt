/*
 * Binds RecipeBasketItem rows to the common-item layout in a RecyclerView. Stable ids are derived
 * from each item's string itemId, and the static create factory returns a new adapter.
 */
package dk.meldenia.coopplus.coopfood.basket.recipe

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.databinding.library.baseAdapters.BR
import dk.meldenia.coopplus.coopfood.databinding.BasketRecipeCommonItemBinding
import dk.meldenia.coopplus.core.utils.extensions.layoutInflater
import io.brivafen.mvvm.recycler.BindingAdapter
import io.brivafen.mvvm.recycler.BindingViewHolder

class BasketRecipeItemsAdapter :
    BindingAdapter<RecipeBasketItem, BasketRecipeCommonItemBinding>() {

    override fun getLayoutId(): Int {
        return BR.item
    }

    init {
        // Stable ids let RecyclerView keep rows by id, so getItemId must return the same value for
        // the same item.
        setHasStableIds(true)
    }

    /**
     * Passes false for attachToParent because RecyclerView attaches each row itself.
     */
    override fun inflateBinding(inflater: LayoutInflater, parent: ViewGroup, viewType: Int): BasketRecipeCommonItemBinding =
        BasketRecipeCommonItemBinding.inflate(inflater, parent, false)

    /**
     * Numeric ids are used directly, so "1234" becomes 1234. Any other string falls back to its
     * hashCode, and two different strings can share a hashCode.
     */
    override fun getItemId(position: Int): Long =
        getItem(position).itemId.toLongOrNull() ?: getItem(position).itemId.hashCode().toLong()

    /**
     * Passes the value from getLayoutId as the binding's variable id.
     */
    inner class ViewHolder(itemBinding: BasketRecipeCommonItemBinding) :
        BindingViewHolder<RecipeBasketItem, BasketRecipeCommonItemBinding>(
            itemBinding,
            this@BasketRecipeItemsAdapter.getLayoutId()
        )

    companion object {
        @JvmStatic
        fun create(): BasketRecipeItemsAdapter {
            return BasketRecipeItemsAdapter()
        }
    }

    /**
     * Inflates the binding with the parent's inflater and wraps it in this adapter's ViewHolder.
     */
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        inflateBinding(
            parent.context.layoutInflater,
            parent,
            viewType
        ).also { return ViewHolder(it) }
    }
}
