/*
 * Binds the TimeSlotItem entries of TimeSlotViewModel to inflated TimeSlotListItemBinding rows
 * through the generic BindingAdapter base.
 */
package dk.meldenia.coopplus.coopfood.timeslot

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.databinding.library.baseAdapters.BR
import dk.meldenia.coopplus.coopfood.R
import dk.meldenia.coopplus.coopfood.databinding.TimeSlotListItemBinding
import io.brivafen.mvvm.recycler.BindingAdapter

class TimeSlotListAdapter :
    BindingAdapter<TimeSlotViewModel.TimeSlotItem, TimeSlotListItemBinding>() {
    init {
        // Stable ids come from each item's own id through getItemId, so the list can match rows
        // across data changes and animate them.
        setHasStableIds(true)
    }

    override fun getLayoutId(): Int = BR.item

    override fun inflateBinding(
        inflater: LayoutInflater,
        parent: ViewGroup,
        viewType: Int
    ): TimeSlotListItemBinding = TimeSlotListItemBinding.inflate(inflater, parent, false)

    /**
     * Items that share an id would break stable-id matching. The Int id is widened to a Long here.
     */
    override fun getItemId(position: Int): Long = getItem(position).id.toLong()

    fun getLayoutRes(position: Int): Int =
        R.layout.cf_time_slot_list_item

    companion object {
        @JvmStatic
        fun newInstance(): TimeSlotListAdapter = TimeSlotListAdapter()
    }
}
