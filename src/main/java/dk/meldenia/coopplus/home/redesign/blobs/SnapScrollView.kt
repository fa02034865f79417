/*
 * A NestedScrollView that snaps between fixed vertical pixel offsets ("zones") instead of resting
 * wherever the user lets go. Each touch goes first to a GestureDetector, whose fling listener
 * moves exactly one zone up or down. If the detector does not consume the event, lifting or
 * cancelling the finger picks the neighbouring zone in the drag direction. The view snaps there
 * only when the drag has moved more than a quarter of the gap between the two zones, and otherwise
 * snaps back. Every path updates currentZone and targetScrollPosition together. Zone indices index
 * the sorted list, so setZones must be called before any index is used.
 */
package dk.meldenia.coopplus.home.redesign.blobs

import android.annotation.SuppressLint
import android.content.Context
import android.util.AttributeSet
import android.view.GestureDetector
import android.view.MotionEvent
import androidx.core.widget.NestedScrollView
import kotlin.math.abs

class SnapScrollView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : NestedScrollView(context, attrs, defStyleAttr) {

    private val zones = mutableListOf<Int>()
    /**
     * A new sorted copy is built on every access, so indices refer to ascending order rather than
     * the order passed to setZones: setZones([600, 0, 300]) makes index 1 mean 300.
     */
    private val sortedZones: List<Int>
        get() {
            return zones.sorted()
        }

    fun getCurrentScrollPosition(): Int = scrollY

    private var onBlobsZoneScrolled: ((Int) -> Unit)? = null
    private var currentZone = 0

    /**
     * Offset of the zone last scrolled to; on release the drag distance is measured from here.
     */
    private var targetScrollPosition = 0

    private val gestureDetector = GestureDetector(context, FlingGestureDetector())

    @SuppressLint("ClickableViewAccessibility")
    override fun onTouchEvent(event: MotionEvent): Boolean {
        // A disabled view consumes touches without scrolling
        if (!isEnabled) {
            return true
        }
        // With no zones there is nothing to snap to, so the event is declined and super never sees
        // it, leaving the view unscrollable by touch.
        if (sortedZones.isEmpty()) {
            return false
        }

        return if (gestureDetector.onTouchEvent(event)) {
            true
        } else if (event.action == MotionEvent.ACTION_UP || event.action == MotionEvent.ACTION_CANCEL) {
            // Example with zones [0, 500, 1000], currentZone 1, released at scrollY 600: newZone
            // is 2, threshold is 500 * 0.25 = 125, and the distance is 100, so it snaps back to 1;
            // released at 700 (distance 200), it moves to 2.
            val newZone = getNewZonePosition(scrollY, currentZone, sortedZones)

            val zoneDistance = abs(sortedZones[newZone] - sortedZones[currentZone])
            val snapThreshold = zoneDistance * SNAP_FRACTION
            val actualDistance = abs(targetScrollPosition - scrollY)

            if (actualDistance > snapThreshold) {
                internalScrollToPosition(newZone)
            } else {
                internalScrollToPosition(currentZone)
            }
            // The release is consumed without calling super, so NestedScrollView's own
            // fling-on-release does not run after the snap.
            true
        } else super.onTouchEvent(event)

    }

    /**
     * Jumps without animation and notifies the listener; the index is not range-checked, and with
     * no zones only currentZone and the listener are updated.
     */
    fun setCurrentZone(zoneIndex: Int) {
        currentZone = zoneIndex
        if (sortedZones.isNotEmpty()) {
            val scrollToPosition = sortedZones[zoneIndex]
            scrollTo(0, scrollToPosition)
            targetScrollPosition = scrollToPosition
        }
        onBlobsZoneScrolled?.invoke(zoneIndex)
    }

    private fun internalScrollToPosition(zone: Int) {
        if (!isEnabled) return

        currentZone = zone
        if (sortedZones.isNotEmpty()) {
            val scrollToPosition = sortedZones[zone]
            smoothScrollTo(0, scrollToPosition)
            targetScrollPosition = scrollToPosition
        }
        onBlobsZoneScrolled?.invoke(zone)
    }

    /**
     * Sets the callback invoked when a new zone is activated.
     */
    fun setOnBlobsZoneScrolled(onBlobsZoneScrolledListener: (Int) -> Unit) {
        onBlobsZoneScrolled = onBlobsZoneScrolledListener
    }

    /**
     * Sets the scrolling positions (in pixels) of each zone.
     */
    fun setZones(zones: List<Int>) {
        this.zones.run {
            clear()
            addAll(zones)
        }
    }

    /**
     * Smoothly scrolls to the given zone without notifying the zone listener.
     */
    fun smoothScrollToZone(zoneIndex: Int) {
        // Returns early when already on this index, even if the scroll position has drifted;
        // unlike internalScrollToPosition, it ignores isEnabled.
        if (currentZone == zoneIndex) return

        currentZone = zoneIndex
        if (sortedZones.isNotEmpty()) {
            val zone = sortedZones[zoneIndex]
            smoothScrollTo(0, zone)
            targetScrollPosition = zone
        }
    }

    /**
     * A positive delta means the view sits above the current zone, so the previous zone is chosen;
     * any other delta, including exactly on the zone, chooses the next. Out-of-range results fall
     * back to the current zone.
     */
    private fun getNewZonePosition(
        scrollY: Int,
        currentZone: Int,
        sortedZones: List<Int>
    ): Int {
        var newZone = currentZone
        val scrollDeltaToCurrent = sortedZones[currentZone] - scrollY

        newZone = if (scrollDeltaToCurrent > 0) {
            currentZone - 1
        } else {
            currentZone + 1
        }

        if (newZone < 0 || newZone > sortedZones.size - 1) {
            newZone = currentZone
        }
        return newZone
    }

    companion object {
        const val SNAP_FRACTION = .25
        const val FLING_VELOCITY_THRESHOLD = 1000
        const val FLING_DISTANCE_THRESHOLD = 50
    }

    inner class FlingGestureDetector : GestureDetector.SimpleOnGestureListener() {
        override fun onFling(
            e1: MotionEvent?,
            e2: MotionEvent?,
            velocityX: Float,
            velocityY: Float
        ): Boolean {
            if (e1 != null && e2 != null) {
                // The finger moved up by more than 50 px at over 1000 px/s, so the view advances;
                // on the last zone it re-snaps to the current one.
                return if (e1.y - e2.y > FLING_DISTANCE_THRESHOLD &&
                    Math.abs(velocityY) > FLING_VELOCITY_THRESHOLD
                ) {
                    if (currentZone < sortedZones.size - 1) {
                        internalScrollToPosition(currentZone + 1)
                    } else {
                        internalScrollToPosition(currentZone)
                    }
                    true
                } else if (e2.y - e1.y > FLING_DISTANCE_THRESHOLD &&
                    Math.abs(velocityY) > FLING_VELOCITY_THRESHOLD
                ) {

                    if (currentZone > 0) {
                        internalScrollToPosition(currentZone - 1)
                    } else {
                        internalScrollToPosition(currentZone)
                    }
                    true
                } else false
            } else {
                return false
            }
        }
    }
}
