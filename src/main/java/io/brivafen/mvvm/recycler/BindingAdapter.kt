/*
 * Base ListAdapter that diffs lists of DiffableItem and shows each item through data binding.
 * Subclasses inflate the binding for a view type, and the holder sets the item on the binding
 * variable whose id getLayoutId() returns, then runs pending bindings at once.
 */
package io.brivafen.mvvm.recycler

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.databinding.ViewDataBinding
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView

abstract class BindingAdapter<IVM : DiffableItem, B : ViewDataBinding>(
    diffItemCallback: DiffUtil.ItemCallback<IVM> = DiffItemCallback()
) : ListAdapter<IVM, RecyclerView.ViewHolder>(diffItemCallback) {

    /**
     * Generally useful boilerplate implementation
     */
    override fun getItemId(position: Int) =
        if (hasStableIds()) getItem(position).let { item ->
            if (item !is IdentifiableItem) position.toLong()
            else item.id

        }
        else RecyclerView.NO_ID

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        // The unchecked cast holds because onCreateViewHolder only ever creates BindingViewHolder
        // instances.
        holder as BindingViewHolder<IVM, B>
        val item = getItem(position)
        holder.bind(item)
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val inflater = LayoutInflater.from(parent.context)
        val binding = inflateBinding(inflater, parent, viewType)
        // The value from getLayoutId() becomes the variable id that the holder passes to
        // setVariable for every item.
        return BindingViewHolder<IVM, B>(binding, getLayoutId())
    }

    abstract fun inflateBinding(inflater: LayoutInflater, parent: ViewGroup, viewType: Int): B

    /**
     * Replaces the shown items; a null list shows as empty. Adapters that keep their own list override it.
     */
    open fun updateItems(list: List<IVM>?) {
        submitList(list)
    }

    abstract fun getLayoutId(): Int

}
