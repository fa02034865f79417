/*
 * Backs a list of quantity choices, showing each one's display text in a simple text row.
 * setQuantities swaps the whole content and then notifies observers so the list redraws.
 */
package dk.meldenia.coopplus.shoppinglist.edit

import android.view.View
import android.view.ViewGroup
import android.widget.BaseAdapter
import android.widget.TextView

import dk.meldenia.coopplus.shoppinglist.R

internal class QuantityAdapter : BaseAdapter() {
    private val items = mutableListOf<ShoppingListEditViewModel.QuantityListItem>()

    override fun getItem(position: Int) = items[position]

    /**
     * Equal display texts hash to equal ids, so duplicate quantities cannot be told apart by id.
     */
    override fun getItemId(position: Int) = items[position].displayText.hashCode().toLong()

    override fun getCount() = items.size

    override fun getView(position: Int, convertView: View?, parent: ViewGroup): View {
        val view = convertView ?: View.inflate(parent.context, R.layout.shopping_list_edit_simple_item, null)
        // The activated state is set on every row, including recycled ones.
        view.isActivated = true
        view.findViewById<TextView>(R.id.text_view).text = getItem(position).displayText
        return view
    }

    fun setQuantities(quantities: List<ShoppingListEditViewModel.QuantityListItem>) {
        items.clear()
        items.addAll(quantities)
        notifyDataSetChanged()
    }
}
