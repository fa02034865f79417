/*
 * Adapter for the horizontal row of PartnerItems inside a carousel, inflating one horizontal item
 * binding per row; getLayoutId returns the same constant that PartnerListAdapter returns.
 */
package dk.meldenia.coopplus.partners.main

import android.view.LayoutInflater
import android.view.ViewGroup
import dk.meldenia.coopplus.partners.PartnerConstants
import dk.meldenia.coopplus.partners.binding.PartnerListItemHorizontalBinding
import io.brivafen.mvvm.recycler.BindingAdapter

class HorizontalPartnerListAdapter : BindingAdapter<PartnerItem, PartnerListItemHorizontalBinding>() {

    /**
     * Stable ids let RecyclerView match rows across updates by item id rather than by position.
     */
    init {
        setHasStableIds(true)
    }

    override fun getLayoutId(): Int
        = PartnerConstants.SECOND_PARTNER_ID

    override fun inflateBinding(inflater: LayoutInflater, parent: ViewGroup, viewType: Int): PartnerListItemHorizontalBinding {
        return PartnerListItemHorizontalBinding.inflate(inflater, parent, false)
    }
}
