/*
 * Adapter for the main partner list, which mixes three kinds of row: category headers, carousels
 * and single vertical partner rows. getItemViewType maps each item class to a view type number,
 * and inflateBinding turns that number back into the matching binding, so the two when blocks must
 * stay in step. Each carousel's nested RecyclerView is set up once, when its binding is inflated,
 * and uses a view pool that this adapter owns.
 */
package dk.meldenia.coopplus.partners.main

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.databinding.ViewDataBinding
import androidx.recyclerview.widget.RecyclerView
import dk.meldenia.coopplus.partners.PartnerConstants
import dk.meldenia.coopplus.partners.binding.PartnerListItemCarouselBinding
import dk.meldenia.coopplus.partners.binding.PartnerListItemTitleBinding
import dk.meldenia.coopplus.partners.binding.PartnerListItemVerticalBinding
import io.brivafen.mvvm.recycler.BindingAdapter
import io.brivafen.mvvm.recycler.DiffableItem

class PartnerListAdapter : BindingAdapter<DiffableItem, ViewDataBinding>() {

    /**
     * Every carousel shares this pool, so horizontal item views that scroll out of one carousel
     * can be reused in another.
     */
    private val recycledViewPool = RecyclerView.RecycledViewPool()

    override fun getLayoutId(): Int
        = PartnerConstants.SECOND_PARTNER_ID

    override fun inflateBinding(inflater: LayoutInflater, parent: ViewGroup, viewType: Int): ViewDataBinding {
        return when (viewType) {
            0 -> PartnerListItemTitleBinding.inflate(inflater, parent, false)
            1 -> PartnerListItemCarouselBinding.inflate(inflater, parent, false).apply {
                carousel.run {
                    setHasFixedSize(true)
                    setRecycledViewPool(recycledViewPool)
                    setNestedScrollingEnabled(true)
                }
            }
            2 -> PartnerListItemVerticalBinding.inflate(inflater, parent, false)
            else -> throw IllegalStateException("Unsupported item type")
        }
    }

    /**
     * Any other item class throws, so a new row type needs a case here and in inflateBinding.
     */
    override fun getItemViewType(i: Int): Int {
        return when (getItem(i)) {
            is PartnerCategoryHeader -> 0
            is PartnerCarouselItem -> 1
            is PartnerItem -> 2
            else -> throw IllegalStateException("Unsupported item type")
        }
    }

}
