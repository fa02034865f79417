/*
 * Scroll listener that runs a callback, debounced by 300 ms, when the last visible item comes
 * within offset items of the end of the adapter. It only reacts to real scroll deltas and only
 * when the last visible position has changed since the previous call.
 */
package dk.meldenia.coopplus.core.ui.recycler

import androidx.recyclerview.widget.RecyclerView

class EndReachedScrollListener(
    offset: Int,
    private val callback: Runnable
) : RecyclerView.OnScrollListener() {
    private val offset: Int
    private var lastPosition: Int = -1

    init {
        // An offset of zero or less throws IllegalStateException at construction.
        if (offset <= 0) {
            throw IllegalStateException("Offset $offset should be positive number")
        }
        this.offset = offset
    }

    private fun getItemCount(recyclerView: RecyclerView): Int {
        return recyclerView.adapter?.itemCount ?: 0
    }

    override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
        // Calls with no movement, such as those after layout changes, are ignored.
        if (dx == 0 && dy == 0) {
            return
        }

        val layoutManager = recyclerView.layoutManager

        // A null layout manager gives -1; an unsupported one makes lastVisiblePosition throw.
        val position = layoutManager?.lastVisiblePosition() ?: -1

        if (position == lastPosition) {
            return
        }

        lastPosition = position

        // With 50 items and offset 5, this fires once the last visible position passes 45.
        if (position > (getItemCount(recyclerView) - offset)) {
            // Removing before posting means only the last post survives, so the callback runs 300
            // ms after the final qualifying scroll step.
            recyclerView.removeCallbacks(callback)
            recyclerView.postDelayed(callback, 300)
        }
    }
}
