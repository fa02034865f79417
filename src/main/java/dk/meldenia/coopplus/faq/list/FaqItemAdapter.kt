/*
 * Maps each FAQ list item to a view type by its presenter class and inflates the binding for that
 * type. getItemViewType and inflateBinding must agree on the numbers: 0 overview, 1 header, 2
 * see-more, 3 contact, 4 version.
 */
package dk.meldenia.coopplus.faq.list

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.databinding.ViewDataBinding
import dk.meldenia.coopplus.core.arch.binding.ListItemSeeMoreBinding
import dk.meldenia.coopplus.faq.BindingVariables
import dk.meldenia.coopplus.faq.binding.ContactItemBinding
import dk.meldenia.coopplus.faq.binding.HeaderItemBinding
import dk.meldenia.coopplus.faq.binding.OverviewItemBinding
import dk.meldenia.coopplus.faq.binding.VersionItemBinding
import dk.meldenia.coopplus.faq.overview.FaqOverviewViewModel
import io.brivafen.mvvm.recycler.BindingAdapter
import io.brivafen.mvvm.recycler.DiffableItem

class FaqItemAdapter : BindingAdapter<DiffableItem, ViewDataBinding>() {

    override fun getLayoutId(): Int = BindingVariables.viewModel

    override fun getItemViewType(position: Int): Int {
        // An item of any other class throws rather than being skipped, so every item given to this
        // adapter must be one of these five types.
        return when (val item = getItem(position)) {
            is OverviewPresenter -> 0
            is HeaderPresenter -> 1
            is ContactPresenter -> 3
            is FaqOverviewViewModel.SeeMoreItem -> 2
            is VersionPresenter -> 4
            else -> throw UnsupportedOperationException("Invalid view model type")
        }
    }

    override fun inflateBinding(
        inflater: LayoutInflater,
        parent: ViewGroup,
        viewType: Int
    ): ViewDataBinding {
        // Each number must match what getItemViewType returns. For example, a ContactPresenter
        // yields 3, which inflates ContactItemBinding.
        return when (viewType) {
            // Passing false leaves attaching the view to the RecyclerView, which adds item views
            // itself.
            0 -> OverviewItemBinding.inflate(inflater, parent, false)
            1 -> HeaderItemBinding.inflate(inflater, parent, false)
            3 -> ContactItemBinding.inflate(inflater, parent, false)
            2 -> ListItemSeeMoreBinding.inflate(inflater, parent, false)
            4 -> VersionItemBinding.inflate(inflater, parent, false)
            else -> throw UnsupportedOperationException("Invalid view type")
        }
    }
}
