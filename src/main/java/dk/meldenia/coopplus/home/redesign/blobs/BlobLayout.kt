/*
 * Lays out one BlobView per Blob inside a scrolling parent and moves and animates them. BlobEngine
 * decides each blob's slot and its position for a given scroll offset. Those positions, in
 * reference units, are scaled by the measured width and applied through one X and one Y spring per
 * view. setBlobs diffs the new list against the shown views, then binds, orders and positions
 * them. It also starts the centre blob's bonus animation when its balance rises, which hides the
 * other blobs and locks scrolling until it ends.
 */
package dk.meldenia.coopplus.home.redesign.blobs

import android.animation.ValueAnimator
import android.content.Context
import android.util.AttributeSet
import android.view.View
import android.view.animation.LinearInterpolator
import android.widget.FrameLayout
import androidx.dynamicanimation.animation.DynamicAnimation
import androidx.dynamicanimation.animation.SpringAnimation
import androidx.dynamicanimation.animation.SpringForce
import androidx.interpolator.view.animation.FastOutSlowInInterpolator
import dk.meldenia.coopplus.home.redesign.blobs.BlobView.AnimatorBlobAnimation
import dk.meldenia.coopplus.home.redesign.blobs.BlobView.LottieBlobAnimation
import kotlin.random.Random

class BlobLayout @JvmOverloads constructor(
        context: Context,
        attrs: AttributeSet? = null,
        defStyleAttr: Int = 0
) : FrameLayout(context, attrs, defStyleAttr) {

    interface OnBlobClickListener {
        fun onBlobClick(blob: Blob, slot: Slot, x: Int, y: Int, screenOffset: Int)
    }

    /**
     * The single view currently playing the shared pulse. It is cleared whenever the pulse stops,
     * so at most one blob pulses at a time.
     */
    private var halfNorthBlobView: BlobView? = null
    private var showHalfNorthAnimation = true
    private val halfNorthAnimation = PulsatingBlobAnimation()
    private val balanceAnimationDuration = 366L
    private var onBlobClickListener: OnBlobClickListener? = null
    private val blobEngine = BlobEngine()
    /**
     * Keyed by Blob equality. setBlobs swaps in the newer equal instance so the key carries the
     * latest data.
     */
    private val blobs = HashMap<Blob, BlobView>()

    private val blobXAnimations = HashMap<BlobView, SpringAnimation>()
    private val blobYAnimations = HashMap<BlobView, SpringAnimation>()
    /**
     * Is 0 until the first measure with a non-zero width. Until then every scaled height and
     * position is 0.
     */
    private var screenRatio = 0f
    /**
     * While true, non-bonus blobs are kept invisible, new blobs skip the appear animation, and
     * further bonus animations are not started.
     */
    private var isAnimatingBonus = false

    init {
        clipChildren = false
    }

    private val centerBlob
        get() = blobEngine.centerBlob

    private val halfNorthBlob
        get() = blobEngine.halfNorthBlob

    private val northOvershootHeight
        get() = NORTH_OVERSHOOT_DP.toScreenHeight()

    val mainHeight
        get() = MAIN_HEIGHT_DP.toScreenHeight()

    /**
     * The bottom of the scroll zone measured from the top: north overshoot plus scroll zone, 720
     * reference units.
     */
    val mainZone
        get() = (NORTH_OVERSHOOT_DP + SCROLL_ZONE_DP).toScreenHeight()

    fun setOnBlobClickListener(listener: OnBlobClickListener?) {
        onBlobClickListener = listener
        setBlobViewsClickListener()
    }

    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        // Values are scaled by the width ratio to a 400-unit reference. For example, a width of
        // 1080 gives a ratio of 2.7, a height of 3240, a north zone of 583 and a main zone of
        // 1944.
        super.onMeasure(widthMeasureSpec, heightMeasureSpec)
        if (measuredWidth == 0) return
        screenRatio = measuredWidth / REFERENCE_WIDTH.toFloat()
        val screenHeight = MEASURED_HEIGHT.toScreenHeight()
        setMeasuredDimension(measuredWidth, screenHeight)
        blobEngine.updateZones(northOvershootHeight, mainZone)
        val zones = listOf(
                northOvershootHeight,
                mainZone
        )
        val snapScrollView = parent as? SnapScrollView
        snapScrollView?.zones = zones
        // Rebinds every view so sizes follow the new ratio.
        blobs.forEach { (blob, blobView) ->
            blobView.bind(blob, screenRatio)
        }
    }

    fun setScrollOffset(scrollOffset: Int) {
        updateBlobPositions(blobEngine.calculateBlobPositions(scrollOffset))
    }

    private fun setBlobViewsClickListener() {
        val snapScrollView = parent as SnapScrollView

        blobs.forEach { (blob, blobView) ->
            onBlobClickListener?.let { listener ->
                val slot = blobEngine.findSlot(blob) ?: return
                // Reports the view's centre relative to the visible scroll position, and half the
                // view width as screenOffset.
                val clickListener = OnClickListener {
                    val x = blobView.x + blobView.width / 2
                    val y = blobView.y - snapScrollView.currentScrollPosition + blobView.width / 2
                    val screenOffset = blobView.width / 2
                    listener.onBlobClick(blob, slot, x.toInt(), y.toInt(), screenOffset)
                }
                blobView.isClickable = true
                blobView.setOnClickListener(clickListener)
            }
                ?: run {
                    blobView.isClickable = false
                }
        }
    }

    /**
     * Requires the parent to be a SnapScrollView. skipToEnd makes the views jump to their slots
     * instead of springing there.
     */
    private fun setupBlobPositions() {
        val currentScrollPosition = (parent as SnapScrollView).currentScrollPosition
        updateBlobPositions(blobEngine.calculateBlobPositions(currentScrollPosition))
        blobs.values.forEach { blobView ->
            blobXAnimations[blobView]?.skipToEnd()
            blobYAnimations[blobView]?.skipToEnd()
        }
    }

    /**
     * Ends a bonus run. The pulse stops, and every blob except the centre one reappears with the
     * scale-in animation, which restarts its own or the pulse animation when done.
     */
    private fun restoreBlobs() {
        halfNorthBlobView?.stopAnimation()
        halfNorthBlobView = null
        blobs.forEach { (blob, blobView) ->
            if (blob != centerBlob) {
                blobView.visibility = View.VISIBLE
                blobView.playAnimation(AppearBlobAnimation(blob))
            }
        }
    }

    private fun hideNonCenterBlobs() {
        blobs.forEach { (blob, blobView) ->
            if (blob != centerBlob) {
                blobView.visibility = View.INVISIBLE
            }
        }
    }

    fun setBlobs(newBlobsList: List<Blob>, animateBlobs: Boolean) {
        // Appear animations run if the caller asks for them or if views already exist, so only a
        // first fill from empty can skip them.
        val animateAppear = animateBlobs || blobs.size > 0
        val shouldAnimateBlobs = animateAppear && !isAnimatingBonus
        val oldBlobs = blobs.keys
        // Sorting by descending index adds views with a higher index first.
        val newBlobs = blobEngine.arrangeBlobs(newBlobsList).sortedByDescending { it.index }
        val removedBlobs = oldBlobs - newBlobs
        removedBlobs.forEach { blob ->
            blobs[blob]?.playAnimation(RemoveBlobAnimation())
            blobs.remove(blob)
        }
        val addedBlobs = newBlobs - oldBlobs
        // Blobs present before and after this call. They are found again below by equality.
        val updatedBlobs = newBlobs - addedBlobs
        addedBlobs.forEach { blob ->
            val blobView = BlobView(context)
            addView(blobView)
            blobXAnimations[blobView] = createSpringAnimation(blobView, DynamicAnimation.TRANSLATION_X)
            blobYAnimations[blobView] = createSpringAnimation(blobView, DynamicAnimation.TRANSLATION_Y)
            blobs[blob] = blobView
            if (shouldAnimateBlobs) {
                blobView.playAnimation(AppearBlobAnimation(blob))
            }
            else {
                blob.animation?.let {
                    blobView.playAnimation(it)
                }
            }
        }
        // Iterates over a copy because updated entries are removed and re-inserted into blobs
        // inside the loop. Newly added blobs are not in updatedBlobs and take the else branch.
        blobs.toList().sortedByDescending { it.first.index }.forEach { (blob, blobView) ->
            val updatedBlob = updatedBlobs.find { it == blob }
            updatedBlob?.let {
                blobs.remove(blob)
                blobs[it] = blobView
                blobView.bind(it, screenRatio)
                // The centre blob's balance goes through the bonus check so that an increase can
                // animate instead of jumping.
                if (blob == centerBlob) {
                    handleBonusBlobAnimation(blob, it, blobView)
                } else {
                    blobView.setBalance(it.balance)
                }
            }
            updatedBlob ?: run {
                blobView.bind(blob, screenRatio)
                blobView.setBalance(blob.balance)
            }
            // A lower index gets a higher elevation. With 5 blobs, index 0 gets 37 and index 4
            // gets 33, which keeps every blob above the offset of 32.
            val elevation = newBlobs.size - blob.index + ELEVATION_OFFSET
            blobView.elevation = elevation
            blobView.binding.blobContainer.elevation = elevation

            // while the bonus animation runs, only the bonus blob stays visible
            if (isAnimatingBonus && blob.type != Blob.Type.BONUS) {
                blobView.visibility = View.INVISIBLE
            }

            checkHalfNorthAnimation(blob)
        }
        setBlobViewsClickListener()
        setupBlobPositions()
    }

    private fun Int.toScreenHeight(): Int {
        return (this * screenRatio).toInt()
    }

    fun showAllBlobs(show: Boolean) {
        showHalfNorthAnimation = show
        if (!show) {
            halfNorthBlobView?.stopAnimation()
            halfNorthBlobView = null
        } else {
            halfNorthBlob?.let { checkHalfNorthAnimation(it) }
        }
    }

    fun getBlobPosition(blobType: Blob.Type): Position? {
        // Takes the first view whose blob matches the type. HashMap order decides which one if
        // several share a type.
        val blobs = blobs.filter { it.key.type == blobType }.map { it.value }.firstOrNull()
        return blobs?.let {
            // x is the view's horizontal centre. y is its bottom edge minus mainHeight. For
            // example, a view at y 1500, height 300 and ratio 2.7 (mainHeight 1296) gives 504.
            Position(
                    it.x + (it.width / 2),
                    (it.y + it.height) - mainHeight
            )
        }
    }

    private fun checkHalfNorthAnimation(blob: Blob) {
        // The pulse is used only for the half-north blob, and only when it has no animation of its
        // own.
        if (showHalfNorthAnimation && blob.animation == null && blob == halfNorthBlob) {

            val blobView = blobs[blob]
            val currentBlob = halfNorthBlobView?.binding?.blob
            // Skips the restart when the same blob is already pulsing, so repeated setBlobs calls
            // don't reset the pulse.
            if (currentBlob != blob) {
                halfNorthBlobView?.stopAnimation()
                halfNorthBlobView = blobView
                blobView?.playAnimation(halfNorthAnimation)
            }
        }
    }

    private fun handleBonusBlobAnimation(oldBlob: Blob, newBlob: Blob, view: BlobView) {
        // A null balance counts as 0. A rise from null to 50 therefore plays the bonus animation.
        val oldBalance = oldBlob.balance ?: 0f
        val newBalance = newBlob.balance ?: 0f

        // During a running bonus this returns without updating the balance, so the running
        // animation keeps its own target.
        if (isAnimatingBonus) return

        if (newBalance > oldBalance) {
            isAnimatingBonus = true
            view.playAnimation(CenterBlobAnimation(oldBalance, newBalance))
        } else {
            view.setBalance(newBalance)
        }
    }

    private fun createSpringAnimation(view: View, property: DynamicAnimation.ViewProperty): SpringAnimation {
        return SpringAnimation(view, property).apply {
            spring = SpringForce().apply {
                // Stiffness 1500 with a damping ratio of 1 is critically damped, so blobs settle
                // quickly without overshooting.
                stiffness = 3 * 500f
                dampingRatio = 1f
            }
        }
    }

    /**
     * Called at start and on each repeat. Each call adds a quarter of the rise to the shown
     * balance over 366 ms. For example, going from 100 to 140 adds 10 per call. The Lottie layer
     * also gets a new random rotation each time.
     */
    private fun repeatCenterBlobAnimation(view: BlobView, oldBalance: Float, newBalance: Float) {
        val balanceDiff = (newBalance - oldBalance)
        val balance = view.binding.balanceView.balance?.toFloat() ?: 0f
        view.binding.balanceView.setBalanceAnimationDuration(balanceAnimationDuration)
        view.binding.balanceView.setTargetBalance(balance + balanceDiff / 4)
        view.binding.blobAnimation.rotation = Random.nextInt(0, 360).toFloat()
    }

    private fun updateBlobPositions(blobPositions: List<BlobPosition>) {
        blobPositions.forEach { (blob, position) ->
            val blobView = blobs[blob]
            blobXAnimations[blobView]?.animateToFinalPosition(position.x * screenRatio)
            // Y is shifted down by the north overshoot zone. For example, position (100, 50) at
            // ratio 2.7 lands at x 270 and y 135 + 583 = 718.
            blobYAnimations[blobView]?.animateToFinalPosition(position.y * screenRatio + northOvershootHeight)
        }
    }

    /**
     * Scales the view from 0 to 1 over 350 ms. When it ends, it plays the blob's own animation or,
     * failing that, checks whether this blob should pulse.
     */
    private inner class AppearBlobAnimation(blob: Blob) :
            AnimatorBlobAnimation(0f, 1f, {
                it.interpolator = FastOutSlowInInterpolator()
                it.duration = ANIMATION_DURATION
            }, { scale, view ->
                view.scaleX = scale
                view.scaleY = scale
            }, { view ->
                view.scaleX = 1f
                view.scaleY = 1f
                blob.animation?.let {
                    view.playAnimation(it)
                } ?: run {
                    checkHalfNorthAnimation(blob)
                }
            })

    /**
     * Progress runs linearly from 0 to 1700 over 1700 ms, so progress equals elapsed milliseconds,
     * and it repeats forever. Only the background card is changed: scale grows over 0–600, alpha
     * drops to 0.7 over 0–300, holds, then fades to 0 over 600–1700.
     */
    private inner class PulsatingBlobAnimation :
            AnimatorBlobAnimation(0f, PULSE_PERIOD.toFloat(), {
                it.interpolator = LinearInterpolator()
                it.duration = PULSE_DURATION.toLong()
                it.repeatCount = ValueAnimator.INFINITE
            }, { progress, view ->
                if (progress >= 0 && progress <= SCALE_PHASE_END) {
                    // For example, at progress 300 the scale is 1 + 0.45 × 300 / 600 = 1.225.
                    val scale = (1 + SCALE_AMOUNT * progress / SCALE_PHASE_END).toFloat()
                    view.binding.blobBackgroundCard.scaleX = scale
                    view.binding.blobBackgroundCard.scaleY = scale
                }
                if (progress >= 0 && progress <= ALPHA_FADE_SPAN) {
                    view.binding.blobBackgroundCard.alpha = (1 - ALPHA_FADE_AMOUNT * progress / ALPHA_FADE_SPAN).toFloat()
                }
                if (progress >= SCALE_PHASE_END && progress <= PULSE_DURATION) {
                    // For example, at progress 1150 alpha is 0.7 − 0.7 × 550 / 1100 = 0.35.
                    view.binding.blobBackgroundCard.alpha = (FADE_START_ALPHA - (FADE_START_ALPHA * (progress - SCALE_PHASE_END) / (PULSE_DURATION - SCALE_PHASE_END))).toFloat()
                }
            }, { view ->
                view.binding.blobBackgroundCard.scaleX = 1f
                view.binding.blobBackgroundCard.scaleY = 1f
                view.binding.blobBackgroundCard.alpha = 1f
            })

    /**
     * Shrinks the view to 0, then detaches it and drops both its springs so the maps don't keep
     * removed views.
     */
    private inner class RemoveBlobAnimation :
            AnimatorBlobAnimation(1f, 0f, {
                it.interpolator = FastOutSlowInInterpolator()
                it.duration = ANIMATION_DURATION
            }, { scale, view ->
                view.scaleX = scale
                view.scaleY = scale
            }, { view ->
                removeView(view)
                blobXAnimations.remove(view)
                blobYAnimations.remove(view)
            })

    /**
     * Plays the Lottie file at scale 1.2, 800 ms per cycle, with a repeat count of 3. End and
     * cancel both clear the bonus flag, restore the other blobs and re-enable scrolling, so an
     * interrupted run doesn't leave the layout locked.
     */
    private inner class CenterBlobAnimation(oldBalance: Float, newBalance: Float) :
            LottieBlobAnimation(
                    "blob_animation.json",
                    LOTTIE_SCALE,
                    LOTTIE_REPEAT_COUNT,
                    LOTTIE_DURATION,
                    onStart = { view ->
                        hideNonCenterBlobs()
                        (parent as? SnapScrollView)?.isEnabled = false
                        repeatCenterBlobAnimation(view, oldBalance, newBalance)
                    },
                    onEnd = {
                        isAnimatingBonus = false
                        restoreBlobs()
                        (parent as? SnapScrollView)?.isEnabled = true
                    },
                    onCancel = {
                        isAnimatingBonus = false
                        restoreBlobs()
                        (parent as? SnapScrollView)?.isEnabled = true
                    },
                    onRepeat = { view -> repeatCenterBlobAnimation(view, oldBalance, newBalance) })

    companion object {

        // Heights and distances are in units of a 400-wide reference layout and are multiplied by
        // screenRatio before use.
        private const val MEASURED_HEIGHT = 1_200
        private const val REFERENCE_WIDTH = 400
        private const val NORTH_OVERSHOOT_DP = 216
        private const val SCROLL_ZONE_DP = 504
        private const val MAIN_HEIGHT_DP = 480
        private const val ELEVATION_OFFSET = 16f * 2
        // 350 ms, used by both the appear and remove scale animations.
        private const val ANIMATION_DURATION = 175.toLong() * 2
        private const val PULSE_DURATION = 1_700.0
        private const val PULSE_PERIOD = 1_700.0
        private const val FADE_START_ALPHA = 0.7
        private const val ALPHA_FADE_SPAN = 300.0
        private const val ALPHA_FADE_AMOUNT = 0.3
        private const val SCALE_PHASE_END = 600.0
        private const val SCALE_AMOUNT = 0.45

        private const val LOTTIE_REPEAT_COUNT = 3
        private const val LOTTIE_DURATION = 400 * 2
        private const val LOTTIE_SCALE = 1.2f
    }

}
