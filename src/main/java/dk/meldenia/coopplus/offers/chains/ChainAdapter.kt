/*
 * Binds chain list rows for a recycler: each item is rendered through a ChainListItemBinding, and
 * create() is a static factory that Java callers can use as well.
 */
package dk.meldenia.coopplus.offers.chains

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.databinding.ViewDataBinding
import dk.meldenia.coopplus.offers.BindingIds
import dk.meldenia.coopplus.offers.databinding.ChainListItemBinding
import io.brivafen.mvvm.recycler.BindingAdapter
import io.brivafen.mvvm.recycler.DiffableItem

class ChainAdapter : BindingAdapter<DiffableItem, ViewDataBinding>() {
    override fun getLayoutId(): Int = BindingIds.viewModel

    companion object {
        @JvmStatic
        fun create(): ChainAdapter {
            return ChainAdapter()
        }
    }

    override fun inflateBinding(inflater: LayoutInflater, parent: ViewGroup, viewType: Int): ViewDataBinding {
        // Passing false leaves attaching the row to the recycler itself, as inflating into a list
        // parent requires.
        return ChainListItemBinding.inflate(inflater, parent, false)
    }
}
