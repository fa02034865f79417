/*
 * Reports one adapter position each time a RecyclerView scroll comes to rest. The direction of the
 * first movement since the last rest decides which position is reported. A positive dy reports the
 * last fully visible item, and anything else reports the first. Nothing is reported for layout
 * managers other than GridLayoutManager, or when no item is fully visible.
 */
package dk.meldenia.coopplus.coopfood.utils

import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView

/**
 * Helper which will identify when a grid of items has scrolled to a certain settled stated
 */

class ScrollSettledListener(private val onScrollChanged: (Int) -> Unit) : RecyclerView.OnScrollListener() {
    /**
     * Holds the dy of the first onScrolled call since the last idle state; 0 means none has been
     * seen yet.
     */
    private var pendingDirection = 0

    override fun onScrollStateChanged(recyclerView: RecyclerView, newState: Int) {
        if (newState == RecyclerView.SCROLL_STATE_IDLE) {
            val layoutManager = recyclerView.layoutManager

            val firstIndex =
                if (layoutManager is GridLayoutManager) {
                    // For example, dy = 12 reports the last fully visible item, while dy = -8 or 0
                    // reports the first. A 0 happens for purely horizontal scrolling.
                    if (pendingDirection > 0) {
                        layoutManager.findLastCompletelyVisibleItemPosition()
                    } else {
                        layoutManager.findFirstCompletelyVisibleItemPosition()
                    }
                } else {
                    RecyclerView.NO_POSITION
                }

            // Reset so the next gesture records its own direction.
            pendingDirection = 0

            if (firstIndex != RecyclerView.NO_POSITION) {
                onScrollChanged(firstIndex)
            }
        }
        super.onScrollStateChanged(recyclerView, newState)
    }

    override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
        if (pendingDirection == 0) {
            pendingDirection = dy
        }

        super.onScrolled(recyclerView, dx, dy)
    }
}
