/*
 * Binds campaign items into list rows, with stable row ids taken from each item's own id.
 */
package dk.meldenia.coopplus.coopfood.products.inspiration

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.databinding.library.baseAdapters.BR
import dk.meldenia.coopplus.coopfood.databinding.CampaignItemBinding
import io.brivafen.mvvm.recycler.BindingAdapter

class CampaignAdapter : BindingAdapter<CampaignListViewModel.CampaignItem, CampaignItemBinding>() {

    init {
        // With stable ids, each item's getId() must be distinct within the list, or rows can be
        // mixed up.
        setHasStableIds(true)
    }

    override fun getLayoutId(): Int = BR.item

    override fun inflateBinding(inflater: LayoutInflater, parent: ViewGroup, viewType: Int): CampaignItemBinding =
            CampaignItemBinding.inflate(inflater, parent, false)

    /**
     * The id is widened to Long, so an id of 42 becomes row id 42L.
     */
    override fun getItemId(position: Int): Long = getItem(position).getId().toLong()

    companion object {
        @JvmStatic
        fun create() = CampaignAdapter()
    }
}
