/*
 * Recycler adapter for month rows; it inflates the generated month binding and exposes a static
 * create() for Java-side callers.
 */
package dk.meldenia.coopplus.bonus.overview.items

import android.view.LayoutInflater
import android.view.ViewGroup
import dk.meldenia.coopplus.bonus.BonusBR
import dk.meldenia.coopplus.bonus.databinding.BonusByMonthItemBinding
import io.brivafen.mvvm.recycler.BindingAdapter

class BonusByMonthItem : BindingAdapter<BonusByMonthData, BonusByMonthItemBinding>() {

    override fun inflateBinding(inflater: LayoutInflater, parent: ViewGroup, viewType: Int): BonusByMonthItemBinding {
        // The row is not attached here; the parent only supplies layout parameters.
        return BonusByMonthItemBinding.inflate(inflater, parent, false)
    }

    companion object {
        @JvmStatic
        fun create() = BonusByMonthItem()
    }

    override fun getLayoutId(): Int = BonusBR.viewModel
}
