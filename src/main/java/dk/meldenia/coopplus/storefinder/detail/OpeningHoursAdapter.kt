/*
 * Adapter that lists OpeningHoursItem rows, each inflated as an OpeningHoursItemBinding, with
 * binding and diffing left to the BindingAdapter base.
 */
package dk.meldenia.coopplus.storefinder.detail

import android.view.LayoutInflater
import android.view.ViewGroup
import dk.meldenia.coopplus.storefinder.BR
import dk.meldenia.coopplus.storefinder.binding.OpeningHoursItemBinding
import io.brivafen.mvvm.recycler.BindingAdapter

class OpeningHoursAdapter : BindingAdapter<OpeningHoursItem, OpeningHoursItemBinding>() {

  override fun getLayoutId(): Int = BR.viewModel

  override fun inflateBinding(
      inflater: LayoutInflater,
      parent: ViewGroup,
      viewType: Int
  ): OpeningHoursItemBinding = OpeningHoursItemBinding.inflate(inflater, parent, false)

  companion object Factory {
    // JvmStatic lets Java callers use OpeningHoursAdapter.create() without going through the
    // Factory instance.
    @JvmStatic
    fun create(): OpeningHoursAdapter = OpeningHoursAdapter()
  }
}
