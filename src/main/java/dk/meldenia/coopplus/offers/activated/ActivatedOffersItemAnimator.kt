/*
 * Animates the activated-offers list on top of DefaultItemAnimator. Header rows appear and
 * disappear at once, offer rows that appear fade in over 900 ms, and placeholder rows that
 * disappear are held for 100 ms before they are reported removed; every other case goes to the
 * default animations. Queued holders wait in the pending lists until runPendingAnimations starts
 * them, which moves them to the running lists, and the end listeners take them out again.
 * isRunning counts these lists together with the base class's state, and endAnimation and
 * endAnimations drain them through finishOwnAnimation.
 */
package dk.meldenia.coopplus.offers.activated

import android.animation.Animator
import android.animation.AnimatorListenerAdapter
import androidx.recyclerview.widget.DefaultItemAnimator
import androidx.recyclerview.widget.RecyclerView
import dk.meldenia.coopplus.offers.databinding.ActivatedOffersHeaderBinding
import dk.meldenia.coopplus.offers.databinding.ActivatedOfferItemBinding2
import dk.meldenia.coopplus.offers.databinding.ActivatedPlaceholderBinding
import timber.log.Timber

class ActivatedOffersItemAnimator : DefaultItemAnimator() {

    init {
        // With change animations off, an updated item keeps its holder, so content updates are not
        // cross-faded.
        setSupportsChangeAnimations(false)
    }

    /**
     * Holders queued by animateAppearance or animateDisappearance but not yet started;
     * runPendingAnimations empties both lists.
     */
    private val pendingAdditions = arrayListOf<RecyclerView.ViewHolder>()
    private val pendingRemovals = arrayListOf<RecyclerView.ViewHolder>()
    /**
     * Holders whose fade or hold has started; each leaves its list in onAnimationEnd or in
     * finishOwnAnimation.
     */
    private val runningAdditions = arrayListOf<RecyclerView.ViewHolder>()
    private val runningRemovals = arrayListOf<RecyclerView.ViewHolder>()

    private fun runAddAnimation(holder: RecyclerView.ViewHolder) {
        runningAdditions.add(holder)

        val view = holder.itemView
        // The row starts fully transparent so that the fade runs from 0 to 1.
        view.alpha = 0f
        val propertyAnimator = view.animate()
        propertyAnimator
            .setDuration(900)
            .alpha(1f)
            .setListener(object : AnimatorListenerAdapter() {
                // A cancelled fade leaves the row fully visible rather than partly transparent.
                override fun onAnimationCancel(animator: Animator) {
                    view.alpha = 1f
                }

                override fun onAnimationStart(animator: Animator) {
                    dispatchAddStarting(holder)
                }

                override fun onAnimationEnd(animator: Animator) {
                    // Detaching the listener stops this holder's callbacks from firing the next
                    // time the view's ViewPropertyAnimator is used.
                    propertyAnimator.setListener(null)
                    dispatchAddFinished(holder)
                    runningAdditions.remove(holder)
                    dispatchFinishedWhenIdle()
                }
            })
            .start()
    }

    private fun runRemoveAnimation(holder: RecyclerView.ViewHolder) {
        runningRemovals.add(holder)

        val view = holder.itemView
        val propertyAnimator = view.animate()
        // No property is animated, so the row stays as it is for 100 ms and is then reported
        // removed.
        propertyAnimator
            .setDuration(100)
            .setListener(object : AnimatorListenerAdapter() {
                override fun onAnimationCancel(animator: Animator) {
                }

                override fun onAnimationStart(animator: Animator) {
                    dispatchRemoveStarting(holder)
                }

                override fun onAnimationEnd(animator: Animator) {
                    propertyAnimator.setListener(null)
                    dispatchRemoveFinished(holder)
                    runningRemovals.remove(holder)
                    dispatchFinishedWhenIdle()
                }
            })
            .start()
    }

    private fun dispatchFinishedWhenIdle() {
        // isRunning includes the four own lists, so this fires only after the last own and base
        // animation has ended.
        if (!isRunning()) {
            dispatchAnimationsFinished()
        }
    }

    // Debug description of a holder: its binding followed by the bound item's key value
    private fun describeHolder(holder: ActivatedOffersAdapter.ViewHolder): String {
        // Each !! expects the binding's variable to be set already; an offer whose id is null
        // appends "null".
        return buildString {
            append(holder.viewBinding)
            append(" ")
            append(
                when (holder.viewBinding) {
                    is ActivatedOffersHeaderBinding -> holder.viewBinding.activated!!.spannedTitle.toString()
                    is ActivatedPlaceholderBinding -> holder.viewBinding.viewModel!!.count.toString()
                    is ActivatedOfferItemBinding2 -> holder.viewBinding.activatedOffer!!.activatedOffer.offer?.id
                    else -> holder.toString()
                }
            )
        }
    }

    override fun animateMove(holder: RecyclerView.ViewHolder?, fromX: Int, fromY: Int, toX: Int, toY: Int): Boolean {
        if (holder is ActivatedOffersAdapter.ViewHolder) Timber.d("animateMove: ${describeHolder(holder)}")
        return super.animateMove(holder, fromX, fromY, toX, toY)
    }

    override fun animateAppearance(
        viewHolder: RecyclerView.ViewHolder,
        preLayoutInfo: RecyclerView.ItemAnimator.ItemHolderInfo?,
        postLayoutInfo: RecyclerView.ItemAnimator.ItemHolderInfo
    ): Boolean {
        if (viewHolder is ActivatedOffersAdapter.ViewHolder) {
            Timber.d("animateAppearance: ${describeHolder(viewHolder)}")

            // Headers are reported added at once, and returning false tells RecyclerView that no
            // runPendingAnimations call is needed for them.
            if (viewHolder.viewBinding is ActivatedOffersHeaderBinding) {
                dispatchAddFinished(viewHolder)
                return false
            } else if (viewHolder.viewBinding is ActivatedOfferItemBinding2) {
                // The row is hidden now so it does not show before the fade starts; add() on an
                // ArrayList returns true, which asks RecyclerView to call runPendingAnimations.
                viewHolder.itemView.alpha = 0f
                return pendingAdditions.add(viewHolder)
            }
        }
        return super.animateAppearance(viewHolder, preLayoutInfo, postLayoutInfo)
    }

    override fun animateChange(
        oldHolder: RecyclerView.ViewHolder,
        newHolder: RecyclerView.ViewHolder,
        preLayoutInfo: RecyclerView.ItemAnimator.ItemHolderInfo,
        postLayoutInfo: RecyclerView.ItemAnimator.ItemHolderInfo
    ): Boolean {
        if (oldHolder is ActivatedOffersAdapter.ViewHolder && newHolder is ActivatedOffersAdapter.ViewHolder) {
            Timber.d("animateChange: ${describeHolder(oldHolder)}, ${describeHolder(newHolder)}")
        }
        return super.animateChange(oldHolder, newHolder, preLayoutInfo, postLayoutInfo)
    }

    override fun animateDisappearance(
        viewHolder: RecyclerView.ViewHolder,
        preLayoutInfo: RecyclerView.ItemAnimator.ItemHolderInfo,
        postLayoutInfo: RecyclerView.ItemAnimator.ItemHolderInfo?
    ): Boolean {
        if (viewHolder is ActivatedOffersAdapter.ViewHolder) {
            Timber.d("animateDisappearance: ${describeHolder(viewHolder)}")

            // Headers vanish without animation, placeholders are queued for the 100 ms hold, and
            // offer rows fall through to the default disappearance.
            if (viewHolder.viewBinding is ActivatedOffersHeaderBinding) {
                dispatchRemoveFinished(viewHolder)
                return false
            } else if (viewHolder.viewBinding is ActivatedPlaceholderBinding) {
                return pendingRemovals.add(viewHolder)
            }
        }
        return super.animateDisappearance(viewHolder, preLayoutInfo, postLayoutInfo)
    }

    override fun animatePersistence(
        viewHolder: RecyclerView.ViewHolder,
        preLayoutInfo: RecyclerView.ItemAnimator.ItemHolderInfo,
        postLayoutInfo: RecyclerView.ItemAnimator.ItemHolderInfo
    ): Boolean {
        if (viewHolder is ActivatedOffersAdapter.ViewHolder) {
            Timber.d("animatePersistence: ${describeHolder(viewHolder)}")
        }
        return super.animatePersistence(viewHolder, preLayoutInfo, postLayoutInfo)
    }

    private fun finishOwnAnimation(item: RecyclerView.ViewHolder) {
        // Only a holder still in one of the lists is finished, so a holder that its end listener
        // already handled is not dispatched twice.
        if (pendingAdditions.remove(item) || runningAdditions.remove(item)) {
            item.itemView.alpha = 1f
            dispatchAddFinished(item)
            dispatchFinishedWhenIdle()
        }
        if (pendingRemovals.remove(item) || runningRemovals.remove(item)) {
            dispatchRemoveFinished(item)
            dispatchFinishedWhenIdle()
        }
    }

    override fun endAnimation(item: RecyclerView.ViewHolder) {
        // The base class ends its own animations of this holder first, and then the custom ones
        // are ended.
        super.endAnimation(item)

        finishOwnAnimation(item)
    }

    override fun endAnimations() {
        // Running property animations are cancelled before every listed holder is finished; the +
        // builds new lists, so finishOwnAnimation can remove holders from the originals while this
        // loop runs.
        for (item in runningAdditions + runningRemovals) item.itemView.animate().cancel()
        for (item in pendingAdditions + runningAdditions + pendingRemovals + runningRemovals) {
            finishOwnAnimation(item)
        }

        super.endAnimations()
    }

    override fun isRunning(): Boolean {
        return super.isRunning() ||
                runningAdditions.isNotEmpty() ||
                pendingAdditions.isNotEmpty() ||
                runningRemovals.isNotEmpty() ||
                pendingRemovals.isNotEmpty()
    }

    override fun runPendingAnimations() {
        if (pendingAdditions.isNotEmpty()) {
            pendingAdditions.forEach { runAddAnimation(it) }
            pendingAdditions.clear()
        }

        if (pendingRemovals.isNotEmpty()) {
            pendingRemovals.forEach { runRemoveAnimation(it) }
            pendingRemovals.clear()
        }

        // Custom animations start first, then the base class runs whatever it queued.
        super.runPendingAnimations()
    }

    companion object {
        @JvmStatic
        fun create(): ActivatedOffersItemAnimator {
            return ActivatedOffersItemAnimator()
        }
    }
}
