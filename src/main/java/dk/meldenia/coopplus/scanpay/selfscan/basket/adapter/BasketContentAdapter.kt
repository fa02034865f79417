/*
 * Animates the contents of a basket row when the row is rebound with a payload, and otherwise
 * binds basket item view models like the base adapter. The base BindingAdapter does the binding
 * and holder creation, and this class only adds a transition before a partial rebind.
 */
package dk.meldenia.coopplus.scanpay.selfscan.basket.adapter

import android.transition.ChangeBounds
import android.transition.Fade
import android.transition.TransitionManager
import android.transition.TransitionSet
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.databinding.library.baseAdapters.BR
import androidx.recyclerview.widget.RecyclerView
import dk.meldenia.coopplus.scanpay.binding.BasketContentItemBinding
import dk.meldenia.coopplus.scanpay.selfscan.basket.BasketViewModel
import io.brivafen.mvvm.recycler.BindingAdapter

class BasketContentAdapter : BindingAdapter<BasketViewModel.BasketItemViewModel, BasketContentItemBinding>() {

    init {
        // Declares item ids stable, so RecyclerView can keep each row's view holder across data
        // changes.
        setHasStableIds(true)
    }

    override fun getLayoutId(): Int = BR.viewModel

    override fun inflateBinding(inflater: LayoutInflater, parent: ViewGroup, viewType: Int): BasketContentItemBinding {
        return BasketContentItemBinding.inflate(inflater, parent, false)
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int, payloads: MutableList<Any>) {
        // A non-empty payload list means a partial update of a row that is already shown, so only
        // this case starts a transition.
        if (payloads.isNotEmpty()) {
            // Animate the content of the item when it is updated with a payload
            val set = TransitionSet()
            // Sequential ordering makes the bounds change finish before the fade-in starts.
            set.ordering = TransitionSet.ORDERING_SEQUENTIAL
            set.addTransition(ChangeBounds())
            set.addTransition(Fade(Fade.IN))
            val parent = holder.itemView as ViewGroup
            val child = parent.getChildAt(0)
            // This must run before the rebind below, because beginDelayedTransition records the
            // layout as it is now and animates the changes that follow. The casts assume the row's
            // root and its first child are both ViewGroups.
            TransitionManager.beginDelayedTransition(child as ViewGroup, set)
            // The payloads are not passed on, so the base adapter does a full rebind inside the
            // pending transition.
            super.onBindViewHolder(holder, position)
        } else {
            super.onBindViewHolder(holder, position)
        }
    }
}
