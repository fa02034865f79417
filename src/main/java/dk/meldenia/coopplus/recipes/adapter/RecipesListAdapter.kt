package dk.meldenia.coopplus.recipes.adapter

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.databinding.ViewDataBinding
import dk.meldenia.coopplus.recipes.BindingIds
import dk.meldenia.coopplus.recipes.R
import io.brivafen.mvvm.recycler.d

class RecipesListAdapter : d<ListItem, ViewDataBinding>() {

    companion object {
        @JvmStatic
        fun create() = RecipesListAdapter()
    }

    init {
        // Item ids come from each item's getId and must be distinct across the list.
        setHasStableIds(true)
    }

    override fun I(): Int {
        return BindingIds.item
    }

    override fun J(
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

    fun isHeader(position: Int) = E(position) is HeaderItem

    override fun getItemId(position: Int) = E(position).getId()

    /**
     * Only recipe and header rows; any other item type, PlaceholderItem included, throws.
     */
    override fun getItemViewType(position: Int): Int = when (E(position)) {
        is RecipeItem -> R.layout.recipes_list_item
        is HeaderItem -> R.layout.recipes_header_item
        else -> throw IllegalStateException("Bad RecipesListAdapter item viewType at position: $position")
    }
}
