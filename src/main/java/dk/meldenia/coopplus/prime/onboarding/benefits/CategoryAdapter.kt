/*
 * Supplies a recycler adapter for benefit category rows followed by a read-more row, choosing the
 * layout from each item's class. BenefitCategoryItem maps to type 0 and a category layout with its
 * own nested list. ReadMoreItem maps to type 1 and a more-info layout. The class-to-type and
 * type-to-binding mappings must stay in step, because an unknown class or type throws
 * UnsupportedOperationException.
 */
package dk.meldenia.coopplus.prime.onboarding.benefits

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.databinding.ViewDataBinding
import dk.meldenia.coopplus.core.ui.recycler.CenterSnapHelper
import dk.meldenia.coopplus.prime.BR
import dk.meldenia.coopplus.prime.databinding.MoreInfoItemBinding
import dk.meldenia.coopplus.prime.databinding.PrimeBenefitCategoryItemBinding
import io.brivafen.mvvm.recycler.BindingAdapter
import io.brivafen.mvvm.recycler.DiffableItem

class CategoryAdapter : BindingAdapter<DiffableItem, ViewDataBinding>() {

    override fun getLayoutId() = BR.viewModel

    override fun inflateBinding(inflater: LayoutInflater, parent: ViewGroup, viewType: Int) = when (viewType) {
        BENEFIT_CATEGORY_TYPE -> PrimeBenefitCategoryItemBinding
            .inflate(inflater, parent, false)
            .also {
                // The snap helper is attached once per created view holder rather than on each
                // bind, so a recycled category row keeps the helper it got at inflation.
                CenterSnapHelper()
                    .attachToRecyclerView(it.recyclerView)
            }

        MORE_INFO_TYPE -> MoreInfoItemBinding.inflate(inflater, parent, false)

        else -> throw UnsupportedOperationException("Invalid view type")
    }

    override fun getItemViewType(position: Int) = when (getItem(position)) {
        is BenefitCategoryItem -> BENEFIT_CATEGORY_TYPE
        is ReadMoreItem -> MORE_INFO_TYPE
        else -> throw UnsupportedOperationException("Invalid view model type")
    }

    companion object {
        private const val MORE_INFO_TYPE = 1
        private const val BENEFIT_CATEGORY_TYPE = 0

        @JvmStatic
        fun newInstance() = CategoryAdapter()
    }
}
