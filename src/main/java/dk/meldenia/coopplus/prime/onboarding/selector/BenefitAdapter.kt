/*
 * Supplies the benefit selector list with one view binding per row. Each row item maps to a
 * numeric view type, and that number picks which generated binding layout is inflated. Rows may be
 * title, benefit, info or space items, and any other item throws.
 */
package dk.meldenia.coopplus.prime.onboarding.selector

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.databinding.ViewDataBinding
import dk.meldenia.coopplus.prime.BindingVariables
import dk.meldenia.coopplus.prime.databinding.BenefitHeaderItemBinding
import dk.meldenia.coopplus.prime.databinding.BenefitInfoItemBinding
import dk.meldenia.coopplus.prime.databinding.BenefitSelectionItemBinding
import dk.meldenia.coopplus.prime.databinding.PrimeBenefitSpaceItemBinding
import dk.meldenia.coopplus.prime.onboarding.benefits.TitleItem
import io.brivafen.mvvm.recycler.BindingAdapter
import io.brivafen.mvvm.recycler.DiffableItem

class BenefitAdapter : BindingAdapter<DiffableItem, ViewDataBinding>() {

    companion object {
        @JvmStatic
        fun create(): BenefitAdapter {
            return BenefitAdapter()
        }
    }

    override fun getLayoutId() = BindingVariables.viewModel

    override fun inflateBinding(
        inflater: LayoutInflater,
        parent: ViewGroup,
        viewType: Int
    ): ViewDataBinding {
        // These numbers must stay in step with getItemViewType below. For example, a BenefitItem
        // yields 1 there, which inflates BenefitSelectionItemBinding here. Bindings are not
        // attached to the parent, as a list row must not be.
        return when (viewType) {
            0 -> BenefitHeaderItemBinding.inflate(inflater, parent, false)
            1 -> BenefitSelectionItemBinding.inflate(inflater, parent, false)
            2 -> BenefitInfoItemBinding.inflate(inflater, parent, false)
            3 -> PrimeBenefitSpaceItemBinding.inflate(inflater, parent, false)
            else -> throw UnsupportedOperationException("Invalid view type")
        }
    }

    override fun getItemViewType(position: Int): Int {
        return when (getItem(position)) {
            is TitleItem -> 0
            is BenefitItem -> 1
            is InfoItem -> 2
            is SpaceItem -> 3
            else -> throw UnsupportedOperationException("Invalid view model type")
        }
    }
}
