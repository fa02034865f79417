/*
 * Snaps a NestedScrollView to a set of vertical offsets called zones. currentIndex always indexes
 * the ascending sorted zone list, and snappedScrollY holds the offset last snapped to. A fast
 * fling moves one zone at a time. A slow drag moves to the neighbouring zone on release only if it
 * went more than a quarter of the gap; otherwise the view springs back. scrollToZone and
 * setCurrentZone notify the listener, but jumpToZone does not.
 */
package dk.meldenia.coopplus.blobs

import android.annotation.SuppressLint
import android.content.Context
import android.util.AttributeSet
import android.view.GestureDetector
import android.view.MotionEvent
import androidx.core.widget.NestedScrollView
import kotlin.math.abs

class SnapScrollView @JvmOverloads constructor(context: Context,
                     attrs: AttributeSet? = null,
                     defStyle: Int = 0) : NestedScrollView(context, attrs, defStyle) {

    private val gestureDetector = GestureDetector(context, SwipeListener())
    private var zoneListener: OnIndexChangedListener? = null
    private val zones: MutableList<Int> = ArrayList()
    private var currentIndex: Int = 0
    private var snappedScrollY: Int = 0

    /**
     * The list is re-sorted on every read, so the order passed to setZones does not matter.
     */
    private val sortedZones: List<Int>
        get() = zones.sorted()

    inner class SwipeListener : GestureDetector.SimpleOnGestureListener() {

        override fun onFling(e1: MotionEvent?, e2: MotionEvent, velocityX: Float, velocityY: Float): Boolean {
            val minSwipeDistanceY = 50

            if (e1 != null && e2 != null) {
                // A finger moving up more than 50 px at over 1000 px/s goes to the next zone, and
                // at the last zone it re-snaps to the current one; the branch below mirrors this
                // downwards.
                if (e1.y - e2.y > minSwipeDistanceY && abs(velocityY) > 1000) {
                    if (currentIndex < sortedZones.size - 1) scrollToZone(currentIndex + 1) else scrollToZone(currentIndex)
                    return true
                } else if (e2.y - e1.y > minSwipeDistanceY && abs(velocityY) > 1000) {
                    if (currentIndex > 0) scrollToZone(currentIndex - 1) else scrollToZone(currentIndex)
                    return true
                }
            }
            return false
        }
    }

    // Neighbouring zone in the direction the user has scrolled, or the current one at the edges
    private fun nextZoneIndex(scrollY: Int, currentZone: Int, sortedZones: List<Int>): Int {
        // Example with zones [0, 800, 1600] and current zone 1: scrollY 500 gives dt 300, so the
        // result is zone 0; scrollY 900 gives dt -100, so the result is zone 2. A dt of 0 counts
        // as moving forward.
        val dt = sortedZones[currentZone] - scrollY
        val dir = if (dt > 0) -1 else +1
        val nextZone = currentZone + dir
        return if (nextZone in 0..(sortedZones.size - 1)) nextZone else currentZone
    }

    private fun scrollToZone(index: Int) {
        // While disabled, the request is dropped: the index stays the same and the listener is not
        // called.
        if (!isEnabled) return
        currentIndex = index

        // With no zones, the index is still stored and reported but nothing scrolls. Otherwise the
        // index must lie within the zone list.
        if (sortedZones.isNotEmpty()) {
            val newY = sortedZones[index]
            smoothScrollTo(0, newY)
            snappedScrollY = newY
        }

        zoneListener?.onIndexChanged(index)
    }

    fun jumpToZone(index: Int) {
        // Returns early when the index is unchanged, so it never re-snaps. It also ignores
        // isEnabled and does not notify the listener.
        if (currentIndex == index) return

        currentIndex = index

        if (sortedZones.isNotEmpty()) {
            val newY = sortedZones[index]
            smoothScrollTo(0, newY)
            snappedScrollY = newY
        }
    }

    fun getCurrentScrollPosition(): Int = scrollY

    @SuppressLint("ClickableViewAccessibility")
    override fun onTouchEvent(event: MotionEvent): Boolean {
        // A disabled view consumes every touch so nothing scrolls, while having no zones leaves
        // touches unhandled.
        if (!isEnabled) return true
        if (sortedZones.isEmpty()) return false

        return when {
            // SwipeListener has already scrolled when a fling is recognised here.
            gestureDetector.onTouchEvent(event) -> true
            event.action == MotionEvent.ACTION_UP || event.action == MotionEvent.ACTION_CANCEL -> {
                val nextZone = nextZoneIndex(scrollY, currentIndex, sortedZones)

                // Example with zones [0, 800, 1600], current zone 1 snapped at 800: a release at
                // 1050 gives threshold 200 and distance 250, so it moves to zone 2, while a
                // release at 950 is 150 away and springs back to 800.
                val dd = abs(sortedZones[nextZone] - sortedZones[currentIndex])
                val threshold = dd * 0.25

                if (abs(snappedScrollY - scrollY) > threshold) scrollToZone(nextZone) else scrollToZone(currentIndex)
                true
            }
            else -> super.onTouchEvent(event)
        }
    }

    /**
     * Jumps without animation, ignores isEnabled, and notifies even when the index is unchanged.
     */
    fun setCurrentZone(index: Int) {
        currentIndex = index

        if (sortedZones.isNotEmpty()) {
            val newY = sortedZones[index]
            scrollTo(0, newY)
            snappedScrollY = newY
        }

        zoneListener?.onIndexChanged(index)
    }

    fun setOnBlobsZoneScrolled(listener: OnIndexChangedListener?) {
        zoneListener = listener
    }

    /**
     * Copies the list but leaves currentIndex and the scroll position unchanged.
     */
    fun setZones(zones: List<Int>) {
        this.zones.clear()
        this.zones.addAll(zones)
    }
}
