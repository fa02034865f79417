package dk.meldenia.coopplus.core.ui.recycler

import android.view.View
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.LinearSmoothScroller
import androidx.recyclerview.widget.RecyclerView
import com.google.android.flexbox.FlexboxLayoutManager

/**
 * Any other layout manager type throws IllegalArgumentException, so callers must use a listed
 * type.
 */
fun RecyclerView.LayoutManager.firstCompletelyVisiblePosition(): Int = when(this) {
    is LinearLayoutManager -> f2()
    is FlexboxLayoutManager -> m2()
    is GridLayoutManager -> f2()
    else -> throw IllegalArgumentException("LayoutManager ${this::class} not handled")
}

fun RecyclerView.LayoutManager.lastCompletelyVisiblePosition(): Int = when(this) {
    is LinearLayoutManager -> l2()
    is FlexboxLayoutManager -> q2()
    else -> throw IllegalArgumentException("LayoutManager ${this::class} not handled")
}

fun RecyclerView.LayoutManager.lastVisiblePosition(): Int = when(this) {
    is LinearLayoutManager -> o2()
    is FlexboxLayoutManager -> t2()
    else -> throw IllegalArgumentException("LayoutManager ${this::class} not handled")
}

fun RecyclerView.safeScrollToPosition(position: Int) {
    // With no adapter the count is -1, so a non-negative position is never scrolled to.
    val itemCount = adapter?.e() ?: -1
    if (position < itemCount) {
        l1(position)
    }
}

fun RecyclerView.smoothScrollToStart() {
    val linearSmoothScroller = object : LinearSmoothScroller(this.context) {
        override fun B(): Int = -1

        override fun z(): Int = -1

        override fun u(view: View, snapPreference: Int): Int = Integer.MAX_VALUE
    }.apply { p(0) }

    // Without a layout manager nothing scrolls.
    this.layoutManager?.startSmoothScroll(linearSmoothScroller)
}
