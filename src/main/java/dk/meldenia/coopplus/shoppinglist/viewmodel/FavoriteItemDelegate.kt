package dk.meldenia.coopplus.shoppinglist.viewmodel

import android.view.LayoutInflater
import android.view.ViewGroup

import androidx.databinding.ViewDataBinding

import dk.meldenia.coopplus.shoppinglist.BR
import dk.meldenia.coopplus.shoppinglist.databinding.ShoppingListFavoriteItemBinding

/**
 * Delegate to render favorites.
 */
class FavoriteItemDelegate : io.brivafen.mvvm.recycler.BindingAdapter<io.brivafen.mvvm.recycler.DiffableItem, ViewDataBinding>() {
    companion object {
        /**
         * Creates a new delegate.
         */
        @JvmStatic
        fun newInstance(): FavoriteItemDelegate {
            // Each call builds a separate delegate; nothing is cached here, so every list gets its
            // own instance.
            return FavoriteItemDelegate()
        }
    }

    // Binding variable that receives the item
    override fun getLayoutId() = BR.viewModel

    // Inflates the binding for a single item
    override fun inflateBinding(inflater: LayoutInflater, parent: ViewGroup, viewType: Int): ViewDataBinding =
        ShoppingListFavoriteItemBinding.inflate(inflater, parent, false)
}
