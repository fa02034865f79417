package dk.meldenia.coopplus.shoppinglist.viewmodel

import android.view.LayoutInflater
import android.view.ViewGroup

import androidx.databinding.ViewDataBinding

import dk.meldenia.coopplus.shoppinglist.BR
import dk.meldenia.coopplus.shoppinglist.databinding.ShoppingListResultItemBinding

/**
 * Delegate to render result items.
 */
class ResultItemDelegate : io.brivafen.mvvm.i.d<io.brivafen.mvvm.i.a, ViewDataBinding>() {
    companion object {
        /**
         * Creates a new delegate.
         */
        @JvmStatic
        fun newInstance(): ResultItemDelegate {
            // Each call builds a separate delegate; nothing is cached here, so every list gets its
            // own instance.
            return ResultItemDelegate()
        }
    }

    // Binding variable that receives the item
    override fun I() = BR.viewModel

    // Inflates the binding for a single item
    override fun J(inflater: LayoutInflater, parent: ViewGroup, viewType: Int) =
        ShoppingListResultItemBinding.inflate(inflater, parent, false)
}
