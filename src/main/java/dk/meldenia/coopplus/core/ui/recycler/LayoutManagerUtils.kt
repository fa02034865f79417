/*
 * Extension functions that map RecyclerView layout managers to their own find-position calls and
 * throw IllegalArgumentException for any other type, plus two scrolling helpers.
 */
package dk.meldenia.coopplus.core.ui.recycler

import android.view.View
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.LinearSmoothScroller
import androidx.recyclerview.widget.RecyclerView
import com.google.android.flexbox.FlexboxLayoutManager

fun RecyclerView.LayoutManager.firstCompletelyVisiblePosition(): Int = when(this) {
    is LinearLayoutManager -> findFirstCompletelyVisibleItemPosition()
    is FlexboxLayoutManager -> findFirstCompletelyVisibleItemPosition()
    is GridLayoutManager -> findFirstCompletelyVisibleItemPosition()
    else -> throw IllegalArgumentException("LayoutManager ${this::class} not handled")
}

/**
 * A GridLayoutManager matches the LinearLayoutManager branch, since it subclasses it.
 */
fun RecyclerView.LayoutManager.lastCompletelyVisiblePosition(): Int = when(this) {
    is LinearLayoutManager -> findLastCompletelyVisibleItemPosition()
    is FlexboxLayoutManager -> findLastCompletelyVisibleItemPosition()
    else -> throw IllegalArgumentException("LayoutManager ${this::class} not handled")
}

fun RecyclerView.LayoutManager.lastVisiblePosition(): Int = when(this) {
    is LinearLayoutManager -> findLastVisibleItemPosition()
    is FlexboxLayoutManager -> findLastVisibleItemPosition()
    else -> throw IllegalArgumentException("LayoutManager ${this::class} not handled")
}

/**
 * Without an adapter the count is -1, so no scroll happens; otherwise the position must be below
 * the item count.
 */
fun RecyclerView.safeScrollToPosition(position: Int) {
    val itemCount = adapter?.itemCount ?: -1
    if (position < itemCount) {
        scrollToPosition(position)
    }
}

/**
 * A snap preference of -1 matches SNAP_TO_START, so the target item's start lines up with the
 * list's start.
 */
fun RecyclerView.smoothScrollToStart() {
    val linearSmoothScroller = object : LinearSmoothScroller(this.context) {
        override fun getHorizontalSnapPreference(): Int = -1

        override fun getVerticalSnapPreference(): Int = -1

        override fun calculateDyToMakeVisible(view: View, snapPreference: Int): Int = Integer.MAX_VALUE
    }.apply { targetPosition = 0 }

    // Nothing happens when no layout manager is set.
    this.layoutManager?.startSmoothScroll(linearSmoothScroller)
}
