package io.brivafen.mvvm.recycler

import androidx.recyclerview.widget.DiffUtil

/**
 * The pretty much obvious default implementation of DiffUtils ItemCallback.
 */
internal open class DiffItemCallback<IVM : DiffableItem> : DiffUtil.ItemCallback<IVM>() {
    /**
     * DiffUtil asks identity first and compares contents only for pairs judged the same item.
     */
    override fun areItemsTheSame(oldItem: IVM, newItem: IVM) = oldItem.isSameItem(newItem)
    override fun areContentsTheSame(oldItem: IVM, newItem: IVM) =
        oldItem.hasSameContents(newItem)
}
