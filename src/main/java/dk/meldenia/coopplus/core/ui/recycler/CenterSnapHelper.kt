package dk.meldenia.coopplus.core.ui.recycler

import android.view.View
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.recyclerview.widget.LinearSnapHelper
import androidx.recyclerview.widget.OrientationHelper

class CenterSnapHelper : LinearSnapHelper() {
    /**
     * Both helpers are created on first use and reused on later calls.
     */
    private var verticalHelper: OrientationHelper? = null
    private var horizontalHelper: OrientationHelper? = null

    private fun getHorizontalHelper(layoutManager: RecyclerView.LayoutManager): OrientationHelper {
        if (horizontalHelper == null) horizontalHelper = OrientationHelper.a(layoutManager)
        return horizontalHelper!!
    }

    private fun getVerticalHelper(layoutManager: RecyclerView.LayoutManager): OrientationHelper {
        if (verticalHelper == null) verticalHelper = OrientationHelper.c(layoutManager)
        return verticalHelper!!
    }

    private fun distanceToCenter(targetView: View, helper: OrientationHelper): Int {
        return helper.g(targetView) - helper.m()
    }

    private fun findCenterView(layoutManager: RecyclerView.LayoutManager, helper: OrientationHelper): View? {
        // With a count of zero there is no candidate view, so nothing is snapped.
        if (layoutManager.U() == 0) {
            return null
        }
        if (layoutManager is LinearLayoutManager) {
            if (layoutManager.l2() == layoutManager.j0() - 1) {
                return null
            }
        }
        val childCount = layoutManager.U()
        var closestView: View? = null
        // The reference point is helper.m() only when X() is true, otherwise 0.
        val center =
            if (layoutManager.X()) {
                helper.m()
            } else {
                0
            }
        // Strict less-than keeps the earliest child on a tie.
        var absClosest = Integer.MAX_VALUE
        for (i in 0 until childCount) {
            val child = layoutManager.T(i)
            val childCenter = helper.g(child!!)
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
        // An axis where the check is false gets zero distance, so the snap moves along one axis
        // only.
        val out = IntArray(2)
        if (layoutManager.v()) {
            out[0] = distanceToCenter(targetView, getHorizontalHelper(layoutManager))
        } else {
            out[0] = 0
        }
        if (layoutManager.w()) {
            out[1] = distanceToCenter(targetView, getVerticalHelper(layoutManager))
        } else {
            out[1] = 0
        }
        return out
    }

    override fun findSnapView(layoutManager: RecyclerView.LayoutManager): View? {
        // w() is checked first, so when both w() and v() are true the vertical helper is used.
        return if (layoutManager.w()) {
            findCenterView(layoutManager, getVerticalHelper(layoutManager))
        } else if (layoutManager.v()) {
            findCenterView(layoutManager, getHorizontalHelper(layoutManager))
        } else {
            null
        }
    }
}
