/*
 * Queues qualifying adds in animateAdd, starts them in runPendingAnimations, and tracks them until
 * their end callbacks fire. pendingHolders and animatingHolders together hold every add this class
 * owns. isRunning, endAnimation and endAnimations consult both lists, so RecyclerView sees these
 * animations alongside the superclass's. "All animations finished" is reported only once both
 * lists and the superclass are idle.
 */
package dk.meldenia.coopplus.shoppinglist.overview

import android.animation.Animator
import android.animation.AnimatorListenerAdapter
import android.view.ViewPropertyAnimator
import android.view.animation.Interpolator
import android.view.animation.LinearInterpolator
import androidx.recyclerview.widget.DefaultItemAnimator
import androidx.recyclerview.widget.RecyclerView
import dk.meldenia.coopplus.shoppinglist.databinding.ShoppingListProductItemBinding
import dk.meldenia.coopplus.shoppinglist.databinding.ShoppingListProductSmallItemBinding
import timber.log.Timber

/**
 * Item animator that slides newly added checkable products in from above;
 * all other animations are handled by [DefaultItemAnimator].
 */
class ShoppingListItemAnimator : DefaultItemAnimator() {

    /**
     * One linear interpolator is shared by every slide.
     */
    private val interpolator: Interpolator = LinearInterpolator()

    /**
     * Holders accepted by animateAdd, hidden and offset, waiting for runPendingAnimations.
     */
    private val pendingHolders = ArrayList<RecyclerView.ViewHolder>()
    /**
     * Holders whose slide has started but whose end callback has not yet run.
     */
    private val animatingHolders = ArrayList<RecyclerView.ViewHolder>()

    /**
     * Alpha jumps straight to 1, so only translationY animates. Example: a row at y=300 starts
     * with translationY -300 and slides down to its slot over 540 ms.
     */
    private fun animateAddImpl(holder: RecyclerView.ViewHolder) {
        val view = holder.itemView
        val animation: ViewPropertyAnimator = view.animate()
        animatingHolders.add(holder)
        view.alpha = 1f
        Timber.d("Animation towards x=%s tx=%s", view.y, view.translationY)
        animation.translationY(0f).setDuration(540).setInterpolator(interpolator)
                .setListener(object : AnimatorListenerAdapter() {
                    override fun onAnimationStart(animator: Animator) {
                        dispatchAddStarting(holder)
                    }

                    // Cancelling snaps the view to its final state. The end callback still follows
                    // and does the bookkeeping.
                    override fun onAnimationCancel(animator: Animator) {
                        view.translationY = 0f
                        view.alpha = 1f
                    }

                    override fun onAnimationEnd(animator: Animator) {
                        // view.animate() returns the same animator for this view every time, so
                        // the listener is cleared to stop a later animation of this view from
                        // calling back for this holder.
                        animation.setListener(null)
                        dispatchAddFinished(holder)
                        animatingHolders.remove(holder)
                        // Reports overall completion only when the superclass and both lists are
                        // idle.
                        dispatchIfIdle()
                    }
                }).start()
    }

    private fun dispatchIfIdle() {
        if (!isRunning)
            dispatchAnimationsFinished()
    }

    override fun endAnimation(item: RecyclerView.ViewHolder) {
        super.endAnimation(item)

        // Only holders queued or started by this class are reset here. remove returns false for
        // holders owned by the superclass.
        val pending = pendingHolders.remove(item)
        // A pending holder never started, so no listener will report it. Its add is finished here
        // instead.
        if (pending) dispatchAddFinished(item)
        if (pending || animatingHolders.remove(item)) {
            item.itemView.alpha = 1f
            item.itemView.translationY = 0f
            dispatchIfIdle()
        }
    }

    /**
     * Iterates a concatenated copy, because endAnimation removes entries from both lists while the
     * loop runs.
     */
    override fun endAnimations() {
        (pendingHolders + animatingHolders).forEach { endAnimation(it) }
        super.endAnimations()
    }

    /**
     * Counts queued and running adds as running, so RecyclerView waits for them.
     */
    override fun isRunning(): Boolean {
        return super.isRunning() || animatingHolders.isNotEmpty() || pendingHolders.isNotEmpty()
    }

    /**
     * Starts the queued slides first, then lets the superclass run its own pending animations.
     */
    override fun runPendingAnimations() {
        if (pendingHolders.isNotEmpty()) {
            pendingHolders.forEach { animateAddImpl(it) }
            pendingHolders.clear()
        }
        super.runPendingAnimations()
    }

    /**
     * Only product rows whose bound item is checkable slide in. Every other add is left to
     * DefaultItemAnimator.
     */
    override fun animateAdd(holder: RecyclerView.ViewHolder): Boolean {
        val canAnimateItem = when (holder) {
            is ShoppingListViewHolder -> {
                when (val binding = holder.binding) {
                    is ShoppingListProductItemBinding -> binding.item?.isCheckable ?: false
                    is ShoppingListProductSmallItemBinding -> binding.item?.isCheckable ?: false
                    else -> false
                }
            }
            else -> false
        }
        // Returns the result of ArrayList.add, which is true, telling RecyclerView a pending
        // animation was queued.
        return if (canAnimateItem) {
            holder.itemView.alpha = 0f
            // Offsets the row by its current y so it is drawn at the top of the list. Example:
            // y=300 gives translationY -300.
            holder.itemView.translationY =  -holder.itemView.y
            pendingHolders.add(holder)
        } else {
            super.animateAdd(holder)
        }
    }
}
