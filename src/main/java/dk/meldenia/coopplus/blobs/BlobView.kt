/*
 * Draws one circular "blob" tile from a Blob model, scaled by scaleRatio, and hit-tests taps
 * against its circular card and its badge. setBlob fills the binding, picks text anchors and
 * gravity, and sizes the view and badge in pixels. playBlobAnimation either drives a ValueAnimator
 * whose values are handed back to the effect, or plays the embedded blobAnimation view, switching
 * between it and the cards through its listener. Because onInterceptTouchEvent claims every
 * gesture, onTouchEvent decides which circle was hit and reports completed taps to the
 * BlobClickListener. scaleRatio must be set before setBlob or playBlobAnimation, since every size
 * is multiplied by it.
 */
package dk.meldenia.coopplus.blobs

import android.animation.Animator
import android.animation.AnimatorListenerAdapter
import android.animation.ValueAnimator
import android.content.Context
import android.graphics.Rect
import android.util.AttributeSet
import android.util.TypedValue
import android.view.Gravity
import android.view.LayoutInflater
import android.view.MotionEvent
import android.view.View
import android.widget.FrameLayout
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.content.ContextCompat
import dk.meldenia.coopplus.blobs.databinding.BlobViewBinding
import dk.meldenia.coopplus.core.money.shortFormUpperCase
import dk.meldenia.coopplus.core.ui.amount.Amount
import dk.meldenia.coopplus.core.ui.utils.doOnStop
import dk.meldenia.coopplus.core.utils.extensions.areAnimationsEnabled
import kotlin.math.pow

class BlobView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : FrameLayout(context, attrs, defStyleAttr) {

    private val inflater = LayoutInflater.from(context)

    /**
     * Multiplier from design units to pixels. It stays 0 until set, and then every size and text
     * size computed here comes out as 0.
     */
    var scaleRatio: Float = 0f
    private var clickListener: BlobClickListener? = null

    /**
     * Holds the last animator built by the BlobAnimation branch, so cancelAnimation and
     * startAnimationDelayed can reach it later.
     */
    private var animator: Animator? = null

    val binding: BlobViewBinding = BlobViewBinding.inflate(inflater, this, true).also {
        // The block runs later, when binding is already assigned. Listeners are removed before
        // cancel so that the cancel fires no viewReset or card-switching callbacks.
        doOnStop {
            animator?.removeAllListeners()
            animator?.cancel()
            binding.blobAnimation.cancelAnimation()
            binding.blobAnimation.removeAllAnimatorListeners()
        }
    }

    private fun showCardViews() {
        binding.blobCard.visibility = View.VISIBLE
        binding.blobBackgroundCard.visibility = View.VISIBLE
        binding.blobAnimation.visibility = View.GONE
    }

    /**
     * Both the raw event coordinates and the global visible rect are in screen space, so they can
     * be compared directly. Radius uses integer division: a 101 px wide rect gives 50. Example: a
     * 200 px card centred at (300, 400) and a touch at (400, 400) give 100² ≤ 100², so the touch
     * is inside.
     */
    private fun isTouchWithinCircle(event: MotionEvent, view: View): Boolean {
        val rect = Rect().apply {
            view.getGlobalVisibleRect(this)
        }
        val radius = rect.width() / 2
        return (event.rawX - rect.exactCenterX()).toDouble().pow(2) + (event.rawY - rect.exactCenterY()).toDouble().pow(2) <= radius.toDouble().pow(2)
    }

    private fun showAnimationViews() {
        binding.run {
            blobAnimation.visibility = View.VISIBLE
            blobCard.visibility = View.GONE
            blobBackgroundCard.visibility = View.GONE
        }
    }

    /**
     * A running ValueAnimator that is cancelled also reports end to its listeners, so the effect's
     * viewReset still runs here.
     */
    fun cancelAnimation() {
        animator?.cancel()
        animator = null
    }

    /**
     * Only acts on the animator stored by playBlobAnimation. After cancelAnimation it is null, and
     * nothing happens.
     */
    fun startAnimationDelayed(delay: Long) {
        animator?.startDelay = delay
        animator?.start()
    }

    fun playBlobAnimation(effect: BlobEffect) {
        when (effect) {
            is BlobAnimation -> {
                // Stops any previous value animation before a new one replaces the stored
                // reference.
                cancelAnimation()
                ValueAnimator.ofFloat(effect.startValue, effect.endValue).also {
                    // The configurator runs before the listeners are attached and before start, so
                    // it can set duration, interpolator or delay.
                    effect.animatorConfigurator(it)
                    it.addUpdateListener { animation ->
                        val value = animation.animatedValue as Float
                        effect.onAnimationUpdated(value, this)
                    }
                    it.addListener(object : AnimatorListenerAdapter() {
                        override fun onAnimationEnd(animation: Animator) {
                            effect.viewReset?.invoke(this@BlobView)
                        }

                        override fun onAnimationStart(animation: Animator) {
                            effect.viewSetup?.invoke(this@BlobView)
                        }
                    })
                    animator = it
                }.start()
            }
            is AnimationBlob -> {
                // With system animations off, the Lottie-style playback is skipped and only
                // onUpdate runs, the same callback that runs at the end of normal playback.
                if (context.areAnimationsEnabled()) {
                    binding.blobAnimation.cancelAnimation()
                    // The effect's color field is used as the side length in design units, so 100
                    // at scaleRatio 2 gives a 200 px square.
                    val scaleRealSize = (effect.color * scaleRatio).toInt()
                    binding.blobAnimation.layoutParams?.run {
                        height = scaleRealSize
                        width = scaleRealSize
                        binding.blobAnimation.layoutParams = this
                    }
                    // The effect's priority field becomes the repeat count.
                    binding.blobAnimation.repeatCount = effect.priority
                    binding.blobAnimation.setAnimation(effect.fileName)
                    binding.blobAnimation.addAnimatorListener(object : AnimatorListenerAdapter() {
                        override fun onAnimationEnd(animation: Animator) {
                            effect.onUpdate?.invoke(this@BlobView)
                            showCardViews()
                            // Each listener removes itself after end or cancel, so repeated calls
                            // don't stack callbacks on the shared animation view.
                            binding.blobAnimation.removeAnimatorListener(this)
                        }

                        override fun onAnimationCancel(animation: Animator) {
                            effect.onLoaded?.invoke(this@BlobView)
                            showCardViews()
                            binding.blobAnimation.removeAnimatorListener(this)
                        }

                        override fun onAnimationStart(animation: Animator) {
                            effect.onStop?.invoke(this@BlobView)
                            // Cards are hidden only once playback actually starts. showCardViews
                            // brings them back on end or cancel.
                            showAnimationViews()
                        }

                        override fun onAnimationRepeat(animation: Animator) {
                            effect.onStart?.invoke(this@BlobView)
                        }
                    })
                    binding.blobAnimation.visibility = View.VISIBLE
                    binding.blobAnimation.playAnimation()
                } else {
                    effect.onUpdate?.invoke(this)
                }
            }
        }
    }

    /**
     * Every touch is taken from the children, so the cards receive events only through the manual
     * forwarding below.
     */
    override fun onInterceptTouchEvent(ev: MotionEvent?) = true

    override fun onTouchEvent(event: MotionEvent): Boolean {
        // The badge lies on top of the blob, so it is hit-tested first
        val foregroundView =
            binding.badgeCard.takeIf { isTouchWithinCircle(event, it) } ?: binding.blobCard.takeIf {
                isTouchWithinCircle(event, it)
            }
        // A touch outside both circles falls back to FrameLayout handling, so the gesture passes
        // through the blob's transparent corners.
        return if (foregroundView != null) {
            if (event.action == MotionEvent.ACTION_UP) {
                foregroundView.onTouchEvent(event)
                if (foregroundView.id == R.id.blob_card) {
                    // setBlob must have run before a tap completes, because the blob is read with
                    // a non-null assertion.
                    clickListener?.onBlobClick(this@BlobView, binding.blob!!)
                } else if (foregroundView.id == R.id.badge_card) {
                    clickListener?.onBadgeClick(this, binding.blob!!)
                }
                true
            } else {
                foregroundView.onTouchEvent(event)
                true
            }
        } else {
            super.onTouchEvent(event)
        }
    }

    fun setBalance(balance: Amount?) {
        if (balance != null) {
            // Dots are stripped from the short currency form before it reaches the amount view.
            val currency = shortFormUpperCase(balance.currency).replace(".", "")
            binding.blobBalance.setAmount(balance.value, currency)
            binding.blobBalance.visibility = View.VISIBLE
        } else {
            binding.blobBalance.visibility = View.GONE
        }
    }

    fun setBlob(blob: Blob) {
        binding.blob = blob
        val detailTextLayoutParams = binding.blobSubtitle.layoutParams as ConstraintLayout.LayoutParams
        // Only the first matching case applies: label before clickable before subtitle. With none
        // of them, the subtitle constraint is left as it was and the subtitle is centred below.
        when {
            blob.hasLabel() -> {
                detailTextLayoutParams.topToBottom = binding.blobTitle.id
            }
            blob.isClickable() -> {
                detailTextLayoutParams.topToBottom = binding.blobBalance.id
            }
            blob.hasSubtitle() -> {
                detailTextLayoutParams.topToBottom = binding.blobSmallTitle.id
            }
        }
        if (!blob.hasLabel() && !blob.isClickable() && !blob.hasSubtitle()) {
            binding.blobSubtitle.gravity = Gravity.CENTER
        } else {
            binding.blobSubtitle.gravity = Gravity.TOP or Gravity.CENTER_HORIZONTAL
        }

        if (!blob.hasFootnote()) {
            binding.blobTitle.gravity = Gravity.CENTER
        } else {
            binding.blobTitle.gravity = Gravity.BOTTOM or Gravity.CENTER_HORIZONTAL
        }

        // Text sizes are given in raw pixels, already scaled, so font scaling is not applied on
        // top of them.
        if (blob.size == Blob.Size.LARGE) {
            binding.blobBalance.setTextSize(TypedValue.COMPLEX_UNIT_PX, 28 * scaleRatio)
            binding.blobBalance.setDecimalTextSize(TypedValue.COMPLEX_UNIT_PX, 14 * scaleRatio)
            binding.blobBalance.setCurrencyTextSize(TypedValue.COMPLEX_UNIT_PX, 14 * scaleRatio)
            binding.blobSubtitle.setTextSize(TypedValue.COMPLEX_UNIT_PX, 14 * scaleRatio)
            binding.blobSmallTitle.setTextSize(TypedValue.COMPLEX_UNIT_PX, 14 * scaleRatio)
            binding.titleText.setTextSize(TypedValue.COMPLEX_UNIT_PX, 14 * scaleRatio)
        } else {
            binding.blobBalance.setTextSize(TypedValue.COMPLEX_UNIT_PX, 18 * scaleRatio)
            binding.blobBalance.setDecimalTextSize(TypedValue.COMPLEX_UNIT_PX, 10 * scaleRatio)
            binding.blobBalance.setCurrencyTextSize(TypedValue.COMPLEX_UNIT_PX, 12 * scaleRatio)
            binding.blobSubtitle.setTextSize(TypedValue.COMPLEX_UNIT_PX, 12 * scaleRatio)
            binding.blobSmallTitle.setTextSize(TypedValue.COMPLEX_UNIT_PX, 13 * scaleRatio)
            binding.titleText.setTextSize(TypedValue.COMPLEX_UNIT_PX, 12 * scaleRatio)
        }
        binding.blobTitle.setTextSize(TypedValue.COMPLEX_UNIT_PX, 16 * scaleRatio)

        binding.blobBalance.setTextColor(ContextCompat.getColor(context, R.color.white))
        binding.blobTitle.setTextColor(ContextCompat.getColor(context, R.color.white))
        binding.blobSmallTitle.setTextColor(ContextCompat.getColor(context, R.color.white))
        binding.blobSubtitle.setTextColor(ContextCompat.getColor(context, R.color.white_80))

        // Example: size value 120 at scaleRatio 1.5 gives a 180 px square with a 90 px corner
        // radius, which makes both cards circles.
        val scaleRealSize = (blob.size.value * scaleRatio).toInt()
        // Skipped if the view has no layout params yet. Inside run, layoutParams names the view's
        // property, and reassigning it triggers a new layout.
        layoutParams?.run {
            height = scaleRealSize
            width = scaleRealSize
            val radius = scaleRealSize.toFloat() / 2
            binding.blobCard.radius = radius
            binding.blobBackgroundCard.radius = radius
            layoutParams = this
        }

        blob.badge?.let { badge ->
            val params = binding.badgeCard.layoutParams as LayoutParams
            val diameter = (badge.badgeSize.value * scaleRatio).toInt()
            val angleOffset = badge.offset
            // The offsets are fractions of the blob side, and the margin places the badge's centre
            // there. Example: a 180 px blob, startOffset 0.85 and a 40 px badge give a left margin
            // of 153 − 20 = 133.
            val centerX = scaleRealSize.toFloat() * angleOffset.startOffset - diameter.div(2)
            val centerY = scaleRealSize.toFloat() * angleOffset.topOffset - diameter.div(2)
            params.setMargins(centerX.toInt(), centerY.toInt(), 0, 0)
            params.width = diameter
            params.height = diameter
            binding.badgeCard.layoutParams = params
            binding.badgeCard.radius = diameter.toFloat() / 2
        }
    }

    /**
     * Overloads View's click setter with a different listener type. Taps reach this listener from
     * onTouchEvent, not through the View click mechanism.
     */
    fun setOnClickListener(clickListener: BlobClickListener?) {
        this.clickListener = clickListener
    }

    interface BlobViewCallback {
        fun onViewEvent(blobView: BlobView)
    }

    interface BlobClickListener {
        fun onBlobClick(view: BlobView, blob: Blob)
        fun onBadgeClick(view: BlobView, blob: Blob)
    }
}
