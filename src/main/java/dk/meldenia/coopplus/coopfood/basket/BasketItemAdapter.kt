/*
 * Binds basket item view models into RecyclerView rows and animates a row when its expansion state
 * flips. The diff callback emits a payload only for an expansion change, and onBindViewHolder
 * turns that payload into delayed transitions on the quantity view and image container. It also
 * records the row's stable id in animatingIds, which the bounds transition's end listener clears.
 * Any bind for an id still in that set is deferred by 500 ms and retried, so a running animation
 * finishes before the row is rebound.
 */
package dk.meldenia.coopplus.coopfood.basket

import android.transition.ChangeBounds
import android.transition.Fade
import android.transition.Slide
import android.transition.Transition
import android.transition.TransitionManager
import android.transition.TransitionSet
import android.view.Gravity
import android.view.LayoutInflater
import android.view.ViewGroup
import android.view.animation.AccelerateDecelerateInterpolator

import androidx.databinding.library.baseAdapters.BR
import androidx.recyclerview.widget.RecyclerView

import dk.meldenia.coopplus.coopfood.R
import dk.meldenia.coopplus.coopfood.databinding.BasketItemBinding
import dk.meldenia.coopplus.coopfood.ui.QuantityController
import dk.meldenia.coopplus.core.navigation.transition.SimpleTransitionListener
import dk.meldenia.coopplus.core.utils.extensions.AndroidUtils

import io.brivafen.mvvm.recycler.BindingAdapter
import io.brivafen.mvvm.recycler.BindingViewHolder
import io.brivafen.mvvm.recycler.DiffItemCallback

import io.reactivex.Completable
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.Disposable

import java.util.concurrent.TimeUnit

class BasketItemAdapter : BindingAdapter<BasketItemViewModel, BasketItemBinding>(
    BasketItemDiffCallback()
) {
    // Track which items are currently animating
    private val animatingIds = mutableSetOf<Long>()

    init {
        // Stable ids let RecyclerView match rows by getItemId, which is also the key into
        // animatingIds.
        setHasStableIds(true)
    }

    /**
     * Creates a ChangeBounds transition with completion callback
     */
    private fun createBoundsTransition(id: Long): ChangeBounds {
        return ChangeBounds().apply {
            interpolator = AccelerateDecelerateInterpolator()
            // At 400 ms this is shorter than the 500 ms rebind delay, so a deferred bind normally
            // retries after this transition has ended; if it has not, the bind defers again.
            duration = 400
            addListener(object : SimpleTransitionListener() {
                override fun onTransitionEnd(transition: Transition) {
                    // This is the only place an id leaves animatingIds, so binds for the item stay
                    // deferred until this callback runs.
                    animatingIds.remove(id)
                }
            })
        }
    }

    private fun scheduleDelayedRebind(holder: RecyclerView.ViewHolder, payloads: MutableList<Any>): Disposable {

        return Completable.timer(500, TimeUnit.MILLISECONDS,
            AndroidSchedulers.mainThread()
        ).subscribe {
            // The holder may have been recycled or its item removed during the delay, and in that
            // case the retry is dropped.
            if (holder.adapterPosition == RecyclerView.NO_POSITION) return@subscribe
            // Uses the holder's current position rather than the one from the original bind. It
            // reenters onBindViewHolder, so the animating check runs again.
            onBindViewHolder(holder, holder.adapterPosition, payloads)
        }

    }


    /**
     * Creates a transition set that fades the overlay and slides the volume and price texts
     */
    private fun createSlideTransition(): TransitionSet {
        return TransitionSet().apply {
            addTransition(
                Fade().apply {
                    // Only the overlay fades, while the Slide below moves the volume and price
                    // texts in from the start edge.
                    addTarget(R.id.expanded_overlay)
                }
            )
            addTransition(
                Slide(Gravity.START).apply {
                    addTarget(R.id.volumeAmountText)
                    addTarget(R.id.price)
                }
            )
        }
    }

    /**
     * This BR variable id is what BindingViewHolder receives as its second argument in
     * BasketItemViewHolder.
     */
    override fun getLayoutId() = BR.item

    override fun inflateBinding(
        inflater: LayoutInflater,
        parent: ViewGroup,
        viewType: Int
    ): BasketItemBinding {
        // attachToParent is false because RecyclerView attaches row views itself.
        return BasketItemBinding.inflate(inflater, parent, false)
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): BasketItemViewHolder {
        val context = parent.context
        val binding = inflateBinding(AndroidUtils.getLayoutInflater(context), parent, viewType)
        // Returns the adapter's own holder type, so onBindViewHolder can cast to it and reach the
        // bound views.
        return BasketItemViewHolder(binding)
    }

    override fun getItemId(position: Int): Long {
        val item = getItem(position)
        // Numeric ids map directly, so "42" becomes 42, and any other string falls back to its
        // hashCode.
        return item.id.toLongOrNull() ?: item.id.hashCode().toLong()
    }

    /**
     * Custom ViewHolder that provides access to the binding
     */
    inner class BasketItemViewHolder(itemBinding: BasketItemBinding) :
        BindingViewHolder<BasketItemViewModel, BasketItemBinding>(itemBinding, getLayoutId()) {

        /**
         * Kept as a public property so onBindViewHolder can reach quantityView and imageContainer.
         */
        val binding2: BasketItemBinding = itemBinding

    }

    override fun onBindViewHolder(
        holder: RecyclerView.ViewHolder,
        position: Int,
        payloads: MutableList<Any>
    ) {

        // This is the same stable id used as the key in animatingIds and by the transition's end
        // listener.
        val id = getItemId(position)
        // While this item is still animating, retry the bind after a short delay
       if (animatingIds.contains(id)) {
           // The retry carries the same payloads, so a deferred expansion change still animates
           // once the earlier animation ends.
           scheduleDelayedRebind(holder, payloads)
          return
        }

        // getChangePayload returns a payload only when expansion changed, so other changes arrive
        // here without one.
        if (payloads.isNotEmpty()) {
            // Mark as animating and block incoming updates until done
            animatingIds.add(id)
            val viewHolder = holder as BasketItemViewHolder
            // beginDelayedTransition must run before super applies the new binding values. That
            // way the transition captures the layout before the change and animates to the one
            // after.
            TransitionManager.beginDelayedTransition(
                viewHolder.binding2.quantityView,
                createBoundsTransition(id)
            )
            // This is a second scene root: the overlay fade and text slide inside the image
            // container run alongside the bounds animation.
            TransitionManager.beginDelayedTransition(
                viewHolder.binding2.imageContainer,
                createSlideTransition()
            )
        }

        // Reached on every bind that is not deferred, with or without a payload.
        super.onBindViewHolder(holder, position, payloads)
    }

    /**
     * DiffItemCallback implementation for BasketItemViewModel
     */
    private class BasketItemDiffCallback : DiffItemCallback<BasketItemViewModel>() {
        /**
         * For items that are not QuantityController, both sides are null and there is no payload.
         */
        override fun getChangePayload(
            oldItem: BasketItemViewModel,
            newItem: BasketItemViewModel
        ): Any? {
            // Check if expansion state changed
            return ((oldItem as? QuantityController)?.isExpanded() != (newItem as? QuantityController)?.isExpanded()).takeIf { it }
        }
    }

    companion object {
        @JvmStatic
        fun newInstance() = BasketItemAdapter()
    }
}
