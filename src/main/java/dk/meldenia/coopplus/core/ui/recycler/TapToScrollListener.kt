/*
 * Item touch listener that feeds every touch event to a gesture detector. A single tap on an item
 * that is only partly visible, outside the first-to-last completely visible range, smooth-scrolls
 * to that item. The tap is then consumed, so the item itself does not receive it. Taps on fully
 * visible items, or with a non-linear layout manager, pass through unchanged.
 */
package dk.meldenia.coopplus.core.ui.recycler

import android.content.Context
import android.view.GestureDetector
import android.view.MotionEvent
import androidx.core.view.GestureDetectorCompat
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

class TapToScrollListener(
    context: Context,
    private val recyclerView: RecyclerView
) : RecyclerView.SimpleOnItemTouchListener() {

    private val gestureDetector = GestureDetectorCompat(context, object : GestureDetector.SimpleOnGestureListener() {
        override fun onSingleTapUp(motionEvent: MotionEvent): Boolean {
            val view = recyclerView.findChildViewUnder(motionEvent.x, motionEvent.y)
            if (view != null) {
                val position = recyclerView.getChildAdapterPosition(view)

                // A child with no adapter position, such as one being removed, is left alone and
                // the event is not consumed.
                if (position == RecyclerView.NO_POSITION) {
                    return false
                }

                // Managers that are not LinearLayoutManager are skipped; a grid counts as linear.
                val linearLayoutManager = recyclerView.layoutManager as? LinearLayoutManager
                if (linearLayoutManager != null && (position < linearLayoutManager.firstCompletelyVisiblePosition() || position > linearLayoutManager.lastCompletelyVisiblePosition())) {
                    recyclerView.smoothScrollToPosition(position)
                    // Returning true here makes onInterceptTouchEvent return true for the up
                    // event, so RecyclerView keeps the tap from the child.
                    return true
                }
            }
            return false
        }
    })

    override fun onInterceptTouchEvent(rv: RecyclerView, e: MotionEvent): Boolean {
        // Every event, including ACTION_DOWN, is passed so the detector sees whole gestures.
        return gestureDetector.onTouchEvent(e)
    }
}
