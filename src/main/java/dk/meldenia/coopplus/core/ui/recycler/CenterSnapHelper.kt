/*
 * Snaps a RecyclerView so the item whose decorated start is nearest the padded start edge aligns
 * with that edge. findSnapView chooses that item, and calculateDistanceToFinalSnap returns the x/y
 * scroll needed to move its start onto the edge. Both methods share OrientationHelpers that are
 * created lazily per axis and then cached.
 */
package dk.meldenia.coopplus.core.ui.recycler

import android.view.View
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.recyclerview.widget.LinearSnapHelper
import androidx.recyclerview.widget.OrientationHelper

class CenterSnapHelper : LinearSnapHelper() {
    private var verticalHelper: OrientationHelper? = null
    private var horizontalHelper: OrientationHelper? = null

    private fun getHorizontalHelper(layoutManager: RecyclerView.LayoutManager): OrientationHelper {
        if (horizontalHelper == null) horizontalHelper = OrientationHelper.createHorizontalHelper(layoutManager)
        // The cache is never reset, so a later, different layout manager still gets the helper
        // built for the first one.
        return horizontalHelper!!
    }

    private fun getVerticalHelper(layoutManager: RecyclerView.LayoutManager): OrientationHelper {
        if (verticalHelper == null) verticalHelper = OrientationHelper.createVerticalHelper(layoutManager)
        return verticalHelper!!
    }

    private fun distanceToCenter(targetView: View, helper: OrientationHelper): Int {
        // A positive result scrolls forward. For example, an item starting at 120 with 16 px start
        // padding gives 104.
        return helper.getDecoratedStart(targetView) - helper.getStartAfterPadding()
    }

    private fun findCenterView(layoutManager: RecyclerView.LayoutManager, helper: OrientationHelper): View? {
        if (layoutManager.getChildCount() == 0) {
            return null
        }
        if (layoutManager is LinearLayoutManager) {
            // When the last item is fully visible, no snap target is returned, so the list rests
            // at its end instead of being pulled back.
            if (layoutManager.findLastCompletelyVisibleItemPosition() == layoutManager.getItemCount() - 1) {
                return null
            }
        }
        val childCount = layoutManager.getChildCount()
        var closestView: View? = null
        // The reference point is helper.getStartAfterPadding() only when getClipToPadding() is true, otherwise 0.
        val center =
            if (layoutManager.getClipToPadding()) {
                helper.getStartAfterPadding()
            } else {
                0
            }
        // Starting at MAX_VALUE makes the first child the initial pick. The strict comparison
        // keeps the earlier child on ties.
        var absClosest = Integer.MAX_VALUE
        for (i in 0 until childCount) {
            val child = layoutManager.getChildAt(i)
            // Despite the name, this is the item's start edge, not its midpoint.
            val childCenter = helper.getDecoratedStart(child!!)
            val absDistance = Math.abs(childCenter - center)
            if (absDistance < absClosest) {
                absClosest = absDistance
                closestView = child
            }
        }
        return closestView
    }

    override fun calculateDistanceToFinalSnap(
        layoutManager: RecyclerView.LayoutManager,
        targetView: View,
    ): IntArray {
        val out = IntArray(2)
        if (layoutManager.canScrollHorizontally()) {
            out[0] = distanceToCenter(targetView, getHorizontalHelper(layoutManager))
        } else {
            // An axis the layout cannot scroll gets a zero offset.
            out[0] = 0
        }
        if (layoutManager.canScrollVertically()) {
            out[1] = distanceToCenter(targetView, getVerticalHelper(layoutManager))
        } else {
            out[1] = 0
        }
        return out
    }

    override fun findSnapView(layoutManager: RecyclerView.LayoutManager): View? {
        // canScrollVertically() is checked first, so when both are true the vertical helper is used.
        return if (layoutManager.canScrollVertically()) {
            findCenterView(layoutManager, getVerticalHelper(layoutManager))
        } else if (layoutManager.canScrollHorizontally()) {
            findCenterView(layoutManager, getHorizontalHelper(layoutManager))
        } else {
            null
        }
    }
}
