package io.brivafen.mvvm.recycler

import androidx.databinding.ViewDataBinding
import androidx.recyclerview.widget.RecyclerView

open class BindingViewHolder<VM : DiffableItem, DB : ViewDataBinding>(
        open val binding: DB,
        private val variableId: Int
) : RecyclerView.ViewHolder(binding.root) {

    /**
     * Bind item to change data binding to the new variable.
     */
    open fun bind(item: VM) {
        // The item is set on the variable id supplied by the adapter.
        binding.setVariable(variableId, item)
        // Runs the bindings now, so the row shows the new item before RecyclerView measures it.
        binding.executePendingBindings()
    }
}
