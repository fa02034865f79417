/*
 * Supplies a recycler adapter with two card layouts: a basic card for BenefitItem entries and an
 * extra card for BenefitBadgeItem entries. getItemViewType turns each item's class into a type
 * number, and inflateBinding turns that number into a binding, so a new card kind must be added to
 * both. Any other item class or type number throws UnsupportedOperationException.
 */
package dk.meldenia.coopplus.prime.onboarding.benefits

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.databinding.ViewDataBinding
import dk.meldenia.coopplus.prime.BR
import dk.meldenia.coopplus.prime.databinding.BenefitCardBasicBinding
import dk.meldenia.coopplus.prime.databinding.BenefitCardExtraBinding
import io.brivafen.mvvm.recycler.BindingAdapter
import io.brivafen.mvvm.recycler.DiffableItem

class BenefitsAdapter : BindingAdapter<DiffableItem, ViewDataBinding>() {

    /**
     * Returns the binding variable id viewModel, the same for both card layouts.
     */
    override fun getLayoutId() = BR.viewModel

    override fun inflateBinding(inflater: LayoutInflater, parent: ViewGroup, viewType: Int) = when (viewType) {
        BASIC_BENEFITS_TYPE -> BenefitCardBasicBinding.inflate(inflater, parent, false)
        EXTRA_BENEFITS_TYPE -> BenefitCardExtraBinding.inflate(inflater, parent, false)
        else -> throw UnsupportedOperationException("Invalid view type")
    }

    override fun getItemViewType(position: Int) = when (getItem(position)) {
        is BenefitItem -> BASIC_BENEFITS_TYPE
        is BenefitBadgeItem -> EXTRA_BENEFITS_TYPE
        else -> throw UnsupportedOperationException("Invalid view model type")
    }

    companion object {
        private const val BASIC_BENEFITS_TYPE = 1
        private const val EXTRA_BENEFITS_TYPE = 2

        @JvmStatic
        fun newInstance() = BenefitsAdapter()
    }
}
