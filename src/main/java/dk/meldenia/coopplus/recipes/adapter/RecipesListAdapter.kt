/*
 * Shows recipe rows and headers in a RecyclerView, turning the layout id from getItemViewType into
 * an inflated binding, with stable ids taken from the items.
 */
package dk.meldenia.coopplus.recipes.adapter

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.databinding.ViewDataBinding
import dk.meldenia.coopplus.recipes.BindingIds
import dk.meldenia.coopplus.recipes.R
import io.brivafen.mvvm.recycler.BindingAdapter

class RecipesListAdapter : BindingAdapter<ListItem, ViewDataBinding>() {

    companion object {
        @JvmStatic
        fun create() = RecipesListAdapter()
    }

    init {
        setHasStableIds(true)
    }

    override fun getLayoutId(): Int {
        return BindingIds.item
    }

    override fun inflateBinding(
        inflater: LayoutInflater,
        parent: ViewGroup,
        viewType: Int
    ): ViewDataBinding {
        return DataBindingUtil.inflate(
            inflater,
            viewType,
            parent,
            false
        )
    }

    /**
     * Tells header positions apart from recipe positions.
     */
    fun isHeader(position: Int) = getItem(position) is HeaderItem

    override fun getItemId(position: Int) = getItem(position).id

    /**
     * Only recipe and header items are handled here; a placeholder or any other item throws, with
     * the position in the message.
     */
    override fun getItemViewType(position: Int): Int = when (getItem(position)) {
        is RecipeItem -> R.layout.recipes_list_item
        is HeaderItem -> R.layout.recipes_header_item
        else -> throw IllegalStateException("Bad RecipesListAdapter item viewType at position: $position")
    }
}
