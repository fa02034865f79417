package dk.meldenia.coopplus.prime.onboarding.selector

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.databinding.ViewDataBinding
import dk.meldenia.coopplus.prime.BindingVariables
import dk.meldenia.coopplus.prime.databinding.PrimeBenefitHeaderItemBinding
import dk.meldenia.coopplus.prime.databinding.PrimeBenefitInfoItemBinding
import dk.meldenia.coopplus.prime.databinding.PrimeBenefitSelectionItemBinding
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
        // These numbers must match those returned by getItemViewType: 0 title, 1 benefit, 2 info,
        // 3 space.
        return when (viewType) {
            0 -> PrimeBenefitHeaderItemBinding.inflate(inflater, parent, false)
            1 -> PrimeBenefitSelectionItemBinding.inflate(inflater, parent, false)
            2 -> PrimeBenefitInfoItemBinding.inflate(inflater, parent, false)
            3 -> PrimeBenefitSpaceItemBinding.inflate(inflater, parent, false)
            else -> throw UnsupportedOperationException("Invalid view type")
        }
    }

    override fun getItemViewType(position: Int): Int {
        // Any other item type throws, so only these four kinds may be submitted to this adapter. A
        // new kind needs a number here and a binding above.
        return when (getItem(position)) {
            is TitleItem -> 0
            is BenefitItem -> 1
            is InfoItem -> 2
            is SpaceItem -> 3
            else -> throw UnsupportedOperationException("Invalid view model type")
        }
    }
}
