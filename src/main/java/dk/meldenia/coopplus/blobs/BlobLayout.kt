/*
 * Lays out one child `BlobView` per blob inside a `SnapScrollView` parent and scales canvas-unit
 * positions from `blobPositioningManager` to the measured width. `onMeasure` sets `scaleRatio`.
 * Calls to `updateBlobs` that arrive before that are stored and replayed once the ratio is known.
 * `updateBlobs` compares the new list with `blobViews` and adds, removes or rebinds views. It sets
 * elevations, notifies the finished listener, then snaps every view into place through
 * `layoutBlobs`. Each view owns two spring animations, one per axis, kept in maps keyed by the
 * view and dropped when the view's removal animation ends.
 */
package dk.meldenia.coopplus.blobs

import android.content.Context
import android.util.AttributeSet
import android.view.MotionEvent
import android.view.View
import android.widget.FrameLayout
import androidx.dynamicanimation.animation.DynamicAnimation
import androidx.dynamicanimation.animation.SpringAnimation
import androidx.dynamicanimation.animation.SpringForce
import timber.log.Timber

class BlobLayout @JvmOverloads constructor(
    context: Context,
    set: AttributeSet? = null,
    defStyle: Int = 0
) : FrameLayout(context, set, defStyle) {

    var canvasWidth: Int = 0 // width this layout was designed for
    var canvasHeight: Int = 0 // The height this layout was designed for

    /**
     * Scaled with `scaleRatio` in `layoutBlobs` before it is added.
     */
    var topOvershootHeight: Int = 0 // top offset in canvas units, added to each blob's y position

    var mainHeight: Int = 0
    /**
     * Stays 0 until the first measure with non-zero widths, and 0 is the signal that `updateBlobs`
     * must defer.
     */
    var scaleRatio: Float = 0f
        private set

    private var onBlobsFinishedLoading: OnBlobsFinishedListener? = null

    fun getOnBlobsFinishedLoading(): OnBlobsFinishedListener? = onBlobsFinishedLoading

    fun setOnBlobsFinishedLoading(onBlobsFinishedLoading: OnBlobsFinishedListener?) {
        this.onBlobsFinishedLoading = onBlobsFinishedLoading
    }

    /**
     * Must be assigned before any blob is shown or clicked, since `updateBlobs`, `layoutBlobs` and
     * the click handlers read it.
     */
    lateinit var blobPositioningManager: BlobSlotMapper

    /**
     * Keys are blob instances, so adds, removes and rebinds depend on the blobs'
     * `equals`/`hashCode`.
     */
    private val blobViews = HashMap<Blob, BlobView>()
    private val translationXAnimations = HashMap<BlobView, SpringAnimation>()
    private val translationYAnimations = HashMap<BlobView, SpringAnimation>()

    private var onBlobClickListener: OnBlobActionListener? = null

    fun setOnBlobClickListener(listener: OnBlobActionListener?) {
        onBlobClickListener = listener
    }

    /**
     * Both handlers report the tapped view's centre, with the scroll offset removed from y. Half
     * the view width is used as both the vertical offset and the radius. A blob tap goes to
     * `onBlobDismissed` and a badge tap to `onBlobSelected`.
     */
    private val blobViewClickListener = object : BlobView.BlobClickListener {
        override fun onBlobClick(view: BlobView, blob: Blob) {
            // Throws if the parent is not a `SnapScrollView`.
            val scrollView = parent as SnapScrollView
            val scroll = scrollView.getCurrentScrollPosition()

            val slot = blobPositioningManager.findSlotForBlob(blob)

            val x = view.x + (view.width / 2)
            val y = (view.y - scroll) + (view.width / 2)
            val radius = (view.width / 2)
            onBlobClickListener?.onBlobDismissed(blob, slot, x.toInt(), y.toInt(), radius)
        }

        override fun onBadgeClick(view: BlobView, blob: Blob) {
            val scrollView = parent as SnapScrollView
            val scroll = scrollView.getCurrentScrollPosition()
            val slot = blobPositioningManager.findSlotForBlob(blob)
            val x = view.x + (view.width / 2)
            val y = (view.y - scroll) + (view.width / 2)
            val radius = (view.width / 2)
            onBlobClickListener?.onBlobSelected(blob, slot, x.toInt(), y.toInt(), radius)
        }
    }

    private fun addBlobView(blob: Blob, animate: Boolean) {
        val view = BlobView(context)
        view.scaleRatio = scaleRatio
        addView(view)

        translationXAnimations[view] = createSpringAnimation(view, DynamicAnimation.TRANSLATION_X)
        translationYAnimations[view] = createSpringAnimation(view, DynamicAnimation.TRANSLATION_Y)

        blobViews[blob] = view
        view.setBlob(blob)
        view.setBalance(blob.getStyle())
        view.setOnClickListener(blobViewClickListener)

        // New blobs get a scale-in when animating; otherwise they play their own `action`, if they
        // have one.
        if (!animate) {
            blob.action?.let { view.playBlobAnimation(it) }
        } else {
            view.playBlobAnimation(ScaleInAnimation(blob))
        }
    }

    private fun createSpringAnimation(
        view: View,
        property: DynamicAnimation.ViewProperty
    ): SpringAnimation {
        // A damping ratio of 1 is critical damping, so a view settles without overshoot.
        return SpringAnimation(view, property).apply {
            spring = SpringForce().apply {
                setStiffness(1500f)
                setDampingRatio(1.00f)
            }
        }
    }

    /**
     * Sorts by descending `sortOrder`; for example, sort orders 1 and 3 put the 3 first.
     */
    class BlobOrderComparator : Comparator<Blob> {
        override fun compare(o1: Blob, o2: Blob): Int {
            return compareValues(o2.sortOrder, o1.sortOrder)
        }
    }

    private fun removeBlobView(blob: Blob) {
        // Disable blobView click
        val oldView = blobViews[blob]

        // Taps are disabled first so a disappearing view can't report a click during its shrink
        // animation.
        oldView?.setOnClickListener(null as BlobView.BlobClickListener?)

        oldView?.playBlobAnimation(
            ScaleBlob {
                // The view and its springs are released only when the animation ends.
                removeView(it)
                translationXAnimations.remove(it)
                translationYAnimations.remove(it)
            }
        )
        // The map entry goes right away, so later updates and layouts no longer see the blob while
        // its view shrinks.
        blobViews.remove(blob)
    }

    private fun relayoutBlobs() {
        val parentView = parent as SnapScrollView

        val scroll = parentView.getCurrentScrollPosition()
        layoutBlobs(scroll, false)
    }

    private fun rebindBlobView(blob: Blob) {
        val blobView = blobViews[blob]
        if (blobView != null) {
            blobView.setBlob(blob)
            blob.action?.let { blobView.playBlobAnimation(it) }
            blob.getBindListener()?.onViewEvent(blobView)
        }
    }

    fun getBlobPositionOfType(blobType: Blob.Type): Position? {
        // `HashMap` order is unspecified, so with several blobs of one type any one of them may be
        // picked.
        val topBlob =
            blobViews.filter { it.key.type2 == blobType }.values.firstOrNull()

        topBlob?.let { view ->
            val x = view.x + view.width / 2
            // The returned point is the horizontal centre and the bottom edge raised by
            // `mainHeight` scaled to the current ratio.
            val y = view.y + view.height - BlobMath.scale(mainHeight, scaleRatio)
            return Position(x, y)
        }
        return null
    }

    fun getBlobView(blob: Blob): BlobView? {
        return blobViews[blob]
    }

    private val pendingBlobs = ArrayList<Blob>()
    private var pendingAnimate: Boolean = false

    fun updateBlobs(newBlobsList: List<Blob>, animate: Boolean) {
        // Before the first measure only the last call's list and animate flag are kept.
        if (scaleRatio == 0f) {
            this.pendingBlobs.clear()
            this.pendingBlobs.addAll(newBlobsList)
            pendingAnimate = animate
            return
        }
        // Once any view exists, later additions always scale in, even when `animate` is false.
        val animateNewBlobs = animate || blobViews.size > 0

        val filteredNewBlobsList = blobPositioningManager.filterBlobs(newBlobsList)
            .sortedWith(BlobOrderComparator())
        val blobsToRemove = blobViews.keys - filteredNewBlobsList
        blobsToRemove.forEach { removeBlobView(it) }

        val blobsToAdd = filteredNewBlobsList - blobViews.keys
        blobsToAdd.forEach { addBlobView(it, animateNewBlobs) }

        // This leaves the blobs that already had a view; they are re-bound with their new data.
        val blobsToRebind = filteredNewBlobsList - blobsToAdd - blobsToRemove
        blobsToRebind.forEach { rebindBlobView(it) }

        blobViews.forEach {
            // Lower sort orders sit higher. With 5 blobs, sort order 3 gets 5 - 3 + 32 = 34, and
            // its badge card gets 35 so it draws above its own blob.
            val elevation = filteredNewBlobsList.size - it.key.sortOrder + 32f
            it.value.elevation = elevation
            it.value.binding.blobContainer.elevation = elevation
            it.value.binding.blobCard.elevation = elevation
            it.value.binding.badgeCard.elevation = elevation + 1f
        }

        onBlobsFinishedLoading?.onBlobsFinished()
        // Positions are set without springs so views appear directly in their slots for the
        // current scroll.
        relayoutBlobs()
        // Clears the deferred state, which covers the case where `onMeasure` passed `pendingBlobs`
        // in as the list.
        pendingBlobs.clear()
        pendingAnimate = false
    }

    fun layoutBlobs(scrollOffset: Int, animate: Boolean = true) {
        blobViews.forEach { (blob, view) ->
            val position = blobPositioningManager.getPosition(blob, scrollOffset)
            val offset = BlobMath.scale(topOvershootHeight, scaleRatio)
            val x = position.x * scaleRatio
            val y = position.y * scaleRatio + offset

            // An infinite coordinate is logged, and that blob keeps its current translation.
            if (x > Float.MAX_VALUE || x < -Float.MAX_VALUE) {
                Timber.w("Blobs position.x: ${position.x}, scrollOffset: $scrollOffset, scaleRatio: $scaleRatio")
                return@forEach
            }
            if (y > Float.MAX_VALUE || y < -Float.MAX_VALUE) {
                Timber.w("Blobs position.y: ${position.y}, scrollOffset: $scrollOffset, scaleRatio: $scaleRatio")
                return@forEach
            }

            // Animated moves retarget the running springs. Otherwise the springs are cancelled
            // first so they can't pull the view away from the value set directly.
            if (animate) {
                translationXAnimations[view]?.animateToFinalPosition(x)
                translationYAnimations[view]?.animateToFinalPosition(y)
            } else {
                translationXAnimations[view]?.cancel()
                translationYAnimations[view]?.cancel()
                view.translationX = x
                view.translationY = y
            }
        }
    }

    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec)

        // Without a design width there is nothing to scale against, so the measure is kept as is
        // and `scaleRatio` stays unchanged.
        if (measuredWidth == 0 || canvasWidth == 0) return

        // For example, a measured width of 1080 on a 360-wide canvas gives a ratio of 3. The
        // height is `canvasHeight` scaled by that same ratio, so the canvas keeps its aspect.
        val ratio = measuredWidth.toFloat() / canvasWidth
        val width = measuredWidth

        setMeasuredDimension(width, BlobMath.scale(canvasHeight, ratio))

        scaleRatio = ratio
        // Replays a deferred `updateBlobs` now that `scaleRatio` is non-zero.
        if (pendingBlobs.isNotEmpty()) {
            updateBlobs(pendingBlobs, pendingAnimate)
        }
    }

    override fun onTouchEvent(event: MotionEvent): Boolean {
        // Touches on the layout are forwarded to a badged blob's view. With several badged blobs,
        // `HashMap` order decides which one receives them.
        blobViews.filter { it.key.hasBadge() }.values.firstOrNull()?.let {
            return it.onTouchEvent(event)
        }
        return super.onTouchEvent(event)
    }

    init {
        clipChildren = false
    }

    interface OnBlobsFinishedListener {
        fun onBlobsFinished()
    }

    interface OnBlobActionListener {
        fun onBlobSelected(blob: Blob, slot: Slot, clickX: Int, clickY: Int, size: Int)
        fun onBlobDismissed(blob: Blob, slot: Slot, clickX: Int, clickY: Int, size: Int)
    }
}
