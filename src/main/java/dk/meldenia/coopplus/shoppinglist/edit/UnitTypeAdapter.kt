/*
 * Lists unit types as single-line text rows, using the same simple item layout as QuantityAdapter.
 * setUnitTypes replaces all items and then tells the attached view to refresh.
 */
package dk.meldenia.coopplus.shoppinglist.edit

import android.view.View
import android.view.ViewGroup
import android.widget.BaseAdapter
import android.widget.TextView

import dk.meldenia.coopplus.shoppinglist.R

class UnitTypeAdapter : BaseAdapter() {
    private val items = mutableListOf<ShoppingListEditViewModel.UnitTypeListItem>()

    override fun getItem(position: Int) = items[position]

    /**
     * Ids are hashes of the display name, so equal names yield equal ids.
     */
    override fun getItemId(position: Int) = items[position].displayName.hashCode().toLong()

    override fun getCount() = items.size

    override fun getView(position: Int, convertView: View?, parent: ViewGroup): View {
        // A row is inflated only when the list supplies no convertView to reuse.
        val view = convertView ?: View.inflate(parent.context, R.layout.shopping_list_edit_simple_item, null)
        view.findViewById<TextView>(R.id.text_view).text = getItem(position).displayName
        view.isActivated = true
        return view
    }

    fun setUnitTypes(unitTypes: List<ShoppingListEditViewModel.UnitTypeListItem>) {
        items.clear()
        items.addAll(unitTypes)
        notifyDataSetChanged()
    }
}
