/*
 * Adapter that lists ChainSelectorItem rows, each inflated as a ChainSelectorItemBinding, with
 * binding and diffing left to the BindingAdapter base.
 */
package dk.meldenia.coopplus.storefinder.chainselector.list

import android.view.LayoutInflater
import android.view.ViewGroup
import dk.meldenia.coopplus.storefinder.BR
import dk.meldenia.coopplus.storefinder.binding.ChainSelectorItemBinding
import io.brivafen.mvvm.recycler.BindingAdapter

class ChainSelectorAdapter : BindingAdapter<ChainSelectorItem, ChainSelectorItemBinding>() {

  override fun getLayoutId(): Int = BR.viewModel

  /**
   * Passes false for attach so that the RecyclerView, not the inflater, adds the row to its
   * parent.
   */
  override fun inflateBinding(
      inflater: LayoutInflater,
      parent: ViewGroup,
      viewType: Int
  ): ChainSelectorItemBinding = ChainSelectorItemBinding.inflate(inflater, parent, false)

  companion object Factory {
    fun create(): ChainSelectorAdapter = ChainSelectorAdapter()
  }
}
