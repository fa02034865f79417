/*
 * Turns shopping list rows into view types and data-bound layouts for a list that can show either
 * one column or a grid. getItemViewType uses the stored span count to choose a wide or small
 * layout, so setSpanCount must run before rows are bound. isSpanFull tells a span lookup which
 * rows take the whole width. The numbers 0–5 are shared with GridDividerDecoration and
 * SwipeDragCallback. Type 5 (IndexedItem) gets a bare View and is never bound.
 */
package dk.meldenia.coopplus.shoppinglist.overview

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.ViewDataBinding
import androidx.recyclerview.widget.RecyclerView
import dk.meldenia.coopplus.core.arch.list.IndexedItem
import dk.meldenia.coopplus.core.arch.list.ListViewHolder
import dk.meldenia.coopplus.shoppinglist.BR
import dk.meldenia.coopplus.shoppinglist.databinding.ItemButtonBinding
import dk.meldenia.coopplus.shoppinglist.databinding.ShoppingListCategoryItemBinding
import dk.meldenia.coopplus.shoppinglist.databinding.ShoppingListCategorySmallItemBinding
import dk.meldenia.coopplus.shoppinglist.databinding.ShoppingListProductItemBinding
import dk.meldenia.coopplus.shoppinglist.databinding.ShoppingListProductSmallItemBinding
import dk.meldenia.coopplus.shoppinglist.overview.ShoppingListViewModel.BoughtItemsButton
import dk.meldenia.coopplus.shoppinglist.overview.ShoppingListViewModel.CategoryHeader
import io.brivafen.mvvm.recycler.BindingAdapter
import io.brivafen.mvvm.recycler.DiffableItem

class ShoppingListAdapter : BindingAdapter<DiffableItem, ViewDataBinding>() {

    /**
     * Starts at 1, so until setSpanCount is called every header and product uses the wide layouts,
     * types 0 and 2.
     */
    private var spanCount: Int = 1

    override fun getLayoutId(): Int = BR.item

    /**
     * Throws for every type outside 0–4, including 5, so onCreateViewHolder must handle type 5
     * before calling this.
     */
    override fun inflateBinding(inflater: LayoutInflater, parent: ViewGroup, viewType: Int): ViewDataBinding {
        return when (viewType) {
            0 -> ShoppingListCategoryItemBinding.inflate(inflater, parent, false)
            1 -> ShoppingListCategorySmallItemBinding.inflate(inflater, parent, false)
            2 -> ShoppingListProductItemBinding.inflate(inflater, parent, false)
            3 -> ShoppingListProductSmallItemBinding.inflate(inflater, parent, false)
            4 -> ItemButtonBinding.inflate(inflater, parent, false)
            else -> throw UnsupportedOperationException("Invalid view type")
        }
    }

    /**
     * Made public only so code outside the adapter can read rows by position; it just delegates.
     */
    public override fun getItem(position: Int): DiffableItem {
        return super.getItem(position)
    }

    /**
     * Bought product rows and the bought-items button fill the whole row. Headers and unbought
     * products return false and take one span.
     */
    fun isSpanFull(position: Int): Boolean {
        return when (val item = getItem(position)) {
            is ShoppingListItemRow -> item.isBought
            is BoughtItemsButton -> true
            else -> false
        }
    }

    /**
     * Only stores the value and notifies nothing, so existing rows keep their view type until the
     * adapter is told they changed.
     */
    fun setSpanCount(spanCount: Int) {
        this.spanCount = spanCount
    }

    /**
     * Branches are checked in order, so an item matching several types takes the first. Example
     * with spanCount 2: a header gives 1, an unbought product gives 3, and a bought product gives
     * 2, because bought rows span full width and keep the wide layout.
     */
    override fun getItemViewType(position: Int): Int {
        return when (val item = getItem(position)) {
            is CategoryHeader -> if (spanCount == 1) 0 else 1
            is ShoppingListItemRow -> if (spanCount == 1 || item.isBought) 2 else 3
            is BoughtItemsButton -> 4
            is IndexedItem -> 5
            else -> throw UnsupportedOperationException("Invalid view model type")
        }
    }

    /**
     * Type 5 holders wrap a plain View with no binding, so binding them is skipped.
     */
    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        when (holder.itemViewType) {
            5 -> {
            }
            else -> super.onBindViewHolder(holder, position)
        }
    }

    /**
     * Type 5 bypasses inflateBinding, which would throw for it.
     */
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        return when (viewType) {
            5 -> {
                ListViewHolder(View(parent.context))
            }
            else -> {
                // getLayoutId returns BR.item, which is passed on as the binding variable id, not
                // as a layout resource.
                val binding = inflateBinding(LayoutInflater.from(parent.context), parent, viewType)
                ShoppingListViewHolder(binding, getLayoutId())
            }
        }
    }

    companion object {
        /**
         * Lets Java callers use ShoppingListAdapter.create() as a static method.
         */
        @JvmStatic
        fun create(): ShoppingListAdapter {
            return ShoppingListAdapter()
        }
    }
}
