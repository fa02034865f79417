/*
 * Shows recipe ingredients, headers and placeholders in a RecyclerView; getItemViewType returns a
 * layout id, which inflateBinding receives as viewType and inflates.
 */
package dk.meldenia.coopplus.recipes.adapter

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.databinding.ViewDataBinding
import dk.meldenia.coopplus.recipes.BindingIds
import dk.meldenia.coopplus.recipes.R
import io.brivafen.mvvm.recycler.BindingAdapter

class IngredientsAdapter : BindingAdapter<ListItem, ViewDataBinding>() {

    companion object {
        @JvmStatic
        fun create() = IngredientsAdapter()
    }

    init {
        // Stable ids are on, and getItemId reuses each item's id; for ingredients that id hashes
        // name, unit and quantity text.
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
        // The RecyclerView attaches the row itself, hence false.
        return DataBindingUtil.inflate(
            inflater,
            viewType,
            parent,
            false
        )
    }

    override fun getItemId(position: Int) = getItem(position).id

    /**
     * The view type doubles as the layout resource id that inflateBinding inflates; any other item type throws.
     */
    override fun getItemViewType(position: Int): Int = when (getItem(position)) {
        is IngredientItem -> R.layout.recipes_ingredients_item
        is HeaderItem -> R.layout.recipes_header_item
        is PlaceholderItem -> R.layout.recipes_placeholder_item
        else -> throw IllegalStateException("Unexpected Recipe ingredient item view type")
    }
}
