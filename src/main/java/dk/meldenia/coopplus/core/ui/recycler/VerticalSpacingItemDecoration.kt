/*
 * Gives every item a fixed bottom offset, and only the item at adapter position 0 a top offset, so
 * the list gets top space once. Values are applied as raw pixels.
 */
package dk.meldenia.coopplus.core.ui.recycler

import android.graphics.Rect
import android.view.View
import androidx.recyclerview.widget.RecyclerView

class VerticalSpacingItemDecoration(
    private val bottomSpacing: Int,
    private val topSpacing: Int = bottomSpacing,
) : RecyclerView.ItemDecoration() {
    override fun getItemOffsets(
        outRect: Rect,
        view: View,
        parent: RecyclerView,
        state: RecyclerView.State,
    ) {
        outRect.bottom = bottomSpacing
        if (parent.getChildAdapterPosition(view) == 0) {
            outRect.top = topSpacing
        }
    }
}
