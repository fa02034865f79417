/*
 * Exposes each row's data binding publicly so the animator and the swipe/drag callback can inspect
 * the bound layout and item.
 */
package dk.meldenia.coopplus.shoppinglist.overview

import androidx.databinding.ViewDataBinding
import io.brivafen.mvvm.recycler.BindingViewHolder
import io.brivafen.mvvm.recycler.DiffableItem

class ShoppingListViewHolder(override val binding: ViewDataBinding, variableId: Int)
    : BindingViewHolder<DiffableItem, ViewDataBinding>(binding, variableId)
