/*
 * Adds spacing around RecyclerView grid items by setting each item's offsets from its span size
 * and column. The spacing is given in dp and turned into pixels with the screen density. Rows that
 * fill the whole width get only a bottom gap. Other items share the gap between neighbours, so
 * every gap between columns comes out the same width.
 */
package dk.meldenia.coopplus.recipes.injection.search

import android.graphics.Rect
import android.view.View
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import kotlin.math.roundToInt

class GridSpacingDecoration(
    private val spanCount: Int,
    private val spacing: Int,
    private val includeEdge: Boolean = false
) : RecyclerView.ItemDecoration() {

    override fun getItemOffsets(
        outRect: Rect,
        view: View,
        parent: RecyclerView,
        state: RecyclerView.State
    ) {
        val position = parent.getChildAdapterPosition(view)
        val manager = (parent.layoutManager as? GridLayoutManager)
        // Without a GridLayoutManager, every item counts as full width and gets only the bottom
        // gap.
        val spanSize = manager?.spanSizeLookup?.getSpanSize(position) ?: spanCount
        // The spacing is taken as dp. For example, 6 at density 3.0 gives 18 px.
        val conversion: Int = (spacing * parent.context.resources.displayMetrics.density).roundToInt()

        if (spanSize == spanCount) {
            outRect.bottom = conversion
        } else {
            // This cast assumes the item is laid out by a GridLayoutManager, because spanIndex
            // only exists on its LayoutParams.
            val column = (view.layoutParams as GridLayoutManager.LayoutParams).spanIndex

            when {
                includeEdge -> {
                    // With spanCount 3 and 18 px, the columns get left/right 18/6, 12/12 and 6/18.
                    // The outer edges get 18, and each inner gap is 6+12 or 12+6.
                    outRect.right = conversion * (column + 1) / spanCount
                    outRect.left = conversion - conversion * column / spanCount
                }
                column == 0 -> {
                    // The outer edges get nothing here. With spanCount 3 and 18 px, the gaps are
                    // 12+6 and 6+12, both 18.
                    outRect.right = conversion - (column + 1) * conversion / spanCount
                }
                // The last column gets only a left offset, so its right edge stays flush.
                column == spanCount - 1-> {
                    outRect.left = (column) * conversion / spanCount
                }
                else -> {
                    // With spanCount 3 and 18 px, the middle column gets 6 on each side.
                    outRect.right = conversion - conversion * (column + 1) / spanCount
                    outRect.left = conversion * column / spanCount
                }
            }
            outRect.bottom = conversion
        }
    }
    /**
     * This factory always leaves includeEdge false.
     */
    companion object {
        @JvmStatic
        fun create(spanCount: Int, spacing: Int) = GridSpacingDecoration(spanCount, spacing)
    }
}
