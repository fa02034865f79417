/*
 * Shows category choices as rows with a name and a tinted icon. setCategories replaces the whole
 * list and then tells the attached list view to redraw.
 */
package dk.meldenia.coopplus.shoppinglist.edit

import android.view.View
import android.view.ViewGroup
import android.widget.BaseAdapter
import android.widget.ImageView
import android.widget.TextView

import dk.meldenia.coopplus.shoppinglist.R

internal class CategoryAdapter : BaseAdapter() {
    private val items = mutableListOf<ShoppingListEditViewModel.CategoryListItem>()

    override fun getItem(position: Int) = items[position]

    /**
     * Ids are hashes of the display name, so two categories with the same name get the same id.
     */
    override fun getItemId(position: Int) = items[position].displayName.hashCode().toLong()

    override fun getCount() = items.size

    override fun getView(position: Int, convertView: View?, parent: ViewGroup): View {
        val view = convertView ?: View.inflate(parent.context, R.layout.shopping_list_edit_category_item, null)
        val item = getItem(position)
        view.findViewById<TextView>(R.id.category_name).text = item.displayName
        // One icon view is recoloured per category through a colour filter taken from the item's
        // colour value.
        view.findViewById<ImageView>(R.id.category_icon).setColorFilter(item.colorInt)
        view.isActivated = true
        return view
    }

    fun setCategories(categories: List<ShoppingListEditViewModel.CategoryListItem>) {
        items.clear()
        items.addAll(categories)
        notifyDataSetChanged()
    }
}
