/*
 * Recycler adapter for category rows; it inflates the generated row binding for each view holder
 * and offers a static create().
 */
package dk.meldenia.coopplus.bonus.overview.items

import android.view.LayoutInflater
import android.view.ViewGroup
import dk.meldenia.coopplus.bonus.BonusBR
import dk.meldenia.coopplus.bonus.databinding.BonusByCategoryItemBinding
import io.brivafen.mvvm.recycler.BindingAdapter

class BonusByCategoryItem : BindingAdapter<BonusByCategoryData, BonusByCategoryItemBinding>() {

    override fun inflateBinding(inflater: LayoutInflater, parent: ViewGroup, viewType: Int): BonusByCategoryItemBinding {
        // False leaves attaching the row to the list; the parent only supplies layout parameters.
        return BonusByCategoryItemBinding.inflate(inflater, parent, false)
    }

    companion object {
        @JvmStatic
        fun create() = BonusByCategoryItem()
    }

    override fun getLayoutId(): Int = BonusBR.viewModel
}
