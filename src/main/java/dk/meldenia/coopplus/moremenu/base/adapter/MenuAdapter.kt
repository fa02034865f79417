/*
 * Binds menu rows with data binding. View type 0 means a MenuItemRow with the item layout, and
 * view type 1 means a MenuHeaderRow with the header layout. The type numbers in getItemViewType
 * and inflateBinding must match. Any other DiffableItem or type throws IllegalArgumentException.
 */
package dk.meldenia.coopplus.moremenu.base.adapter

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.databinding.ViewDataBinding
import dk.meldenia.coopplus.moremenu.base.BR
import dk.meldenia.coopplus.moremenu.base.databinding.MoreMenuHeaderBinding
import dk.meldenia.coopplus.moremenu.base.databinding.MoreMenuItemBinding
import io.brivafen.mvvm.recycler.BindingAdapter
import io.brivafen.mvvm.recycler.DiffableItem

open class MenuAdapter : BindingAdapter<DiffableItem, ViewDataBinding>() {
    override fun getLayoutId(): Int = BR.model

    override fun inflateBinding(inflater: LayoutInflater, parent: ViewGroup, viewType: Int): ViewDataBinding {
        return when (viewType) {
            0 -> MoreMenuItemBinding.inflate(inflater, parent, false)
            1 -> MoreMenuHeaderBinding.inflate(inflater, parent, false)
            else -> throw IllegalArgumentException("Invalid view model type")
        }
    }

    override fun getItemViewType(position: Int): Int {
        return when (getItem(position)) {
            is MenuItemRow -> 0
            is MenuHeaderRow -> 1
            else -> throw IllegalArgumentException("Invalid view type")
        }
    }

    companion object {
        @JvmStatic
        fun create(): MenuAdapter = MenuAdapter()
    }
}
