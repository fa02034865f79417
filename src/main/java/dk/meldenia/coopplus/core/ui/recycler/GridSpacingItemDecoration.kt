package dk.meldenia.coopplus.core.ui.recycler

import android.graphics.Rect
import android.view.View
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import kotlin.math.roundToInt

/** Adds overall spacing to an item for gird layout. A GridLayoutManager is assumed when this RecyclerView.ItemDecoration is used */
class GridSpacingItemDecoration(
    private val spanCount: Int,
    private val spacing: Int,
    private val includeEdge: Boolean = false,
) : RecyclerView.ItemDecoration() {

    companion object {
        @JvmStatic
        fun create(
            spanCount: Int,
            spacing: Int,
        ) = GridSpacingItemDecoration(spanCount, spacing)
    }

    override fun getItemOffsets(
        outRect: Rect,
        view: View,
        parent: RecyclerView,
        state: RecyclerView.State,
    ) {
        // Spacing is treated as dp and converted to whole pixels, e.g. 8 at density 2.75 gives 22
        // px.
        val spacingPx = (spacing * parent.context.resources.displayMetrics.density).roundToInt()
        val position = parent.getChildAdapterPosition(view)
        val layoutManager = parent.layoutManager as? GridLayoutManager
        // Holds this item's span size, not the span count; without a GridLayoutManager it defaults
        // to spanCount, so the item gets no side offsets.
        val fullSpan =
            layoutManager
                ?.spanSizeLookup
                ?.getSpanSize(position) ?: spanCount

        // Prevents margins being added to full-span items, only apply to lower spans.
        if (fullSpan != spanCount) {
            // Column comes from the span index reported by the GridLayoutManager.
            val column = layoutManager?.spanSizeLookup?.getSpanIndex(position, spanCount) ?: position % spanCount

            // With 3 spans and 30 px, columns get left/right 30/10, 20/20 and 10/30, so outer
            // edges and inner gaps are all 30 px. Multiplying before dividing keeps the integer
            // truncation to one step.
            if (includeEdge) {
                // spacing - column * ((1f / spanCount) * spacing)
                outRect.left = spacingPx - column * spacingPx / spanCount

                // (column + 1) * ((1f / spanCount) * spacing)
                outRect.right = (column + 1) * spacingPx / spanCount
            } else {
                // Outer edges get nothing. With 3 spans and 30 px: column 0 right 10, column 1
                // left 20 and right 20, column 2 left 10, so each inner gap is 30 px.
                if (column == 0) {
                    outRect.right = (column + 1) * spacingPx / spanCount
                } else if (column == spanCount - 1) {
                    outRect.left = spacingPx - column * spacingPx / spanCount
                } else {
                    outRect.right = (column + 1) * spacingPx / spanCount
                    outRect.left = spacingPx - column * spacingPx / spanCount
                }
            }
        }
        // Applied to every item, full-span ones included.
        outRect.bottom = spacingPx
    }
}
