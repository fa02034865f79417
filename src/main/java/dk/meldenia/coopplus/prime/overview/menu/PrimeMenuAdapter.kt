/*
 * List adapter for the popup menu that creates a PrimePopupMenuItemBinding for every row, whatever
 * its view type.
 */
package dk.meldenia.coopplus.prime.overview.menu

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.databinding.ViewDataBinding
import androidx.databinding.library.baseAdapters.BR
import dk.meldenia.coopplus.prime.databinding.PrimePopupMenuItemBinding
import io.brivafen.mvvm.recycler.BindingAdapter
import io.brivafen.mvvm.recycler.DiffableItem

class PrimeMenuAdapter : BindingAdapter<DiffableItem, ViewDataBinding>() {

    override fun getLayoutId() = BR.viewModel

    override fun inflateBinding(inflater: LayoutInflater, parent: ViewGroup, viewType: Int) =
        PrimePopupMenuItemBinding.inflate(inflater, parent, false)

}
