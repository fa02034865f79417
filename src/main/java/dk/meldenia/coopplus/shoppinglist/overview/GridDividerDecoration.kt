/*
 * Draws grid dividers for the shopping list, sized by the base decoration from R.dimen.keyline_8.
 * onDraw pairs each attached child with its view holder and asks the two predicates which dividers
 * to paint. The view type numbers tested here are the ones ShoppingListAdapter assigns: 0 and 1
 * for category headers, 2 and 3 for products. Button and spacer rows (4 and 5) get no dividers.
 * Changes to the adapter's numbering must be mirrored here.
 */
package dk.meldenia.coopplus.shoppinglist.overview

import android.content.Context
import android.graphics.Canvas
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import dk.meldenia.coopplus.core.ui.recycler.DividerItemDecoration
import dk.meldenia.coopplus.shoppinglist.R

class GridDividerDecoration(context: Context) : DividerItemDecoration(context, dividerSizeResId = R.dimen.keyline_8) {

    override fun onDraw(canvas: Canvas, parent: RecyclerView, state: RecyclerView.State) {
        // Without a layout manager there is no layout to decorate, so nothing is drawn.
        if (parent.layoutManager == null) return

        val count = parent.childCount
        (0 until count)
                .map { i ->
                    val child = parent.getChildAt(i)
                    val viewHolder = parent.getChildViewHolder(child)
                    child to viewHolder
                }.forEach { (child, viewHolder) ->
                    if (hasHorizontalDivider(viewHolder, parent)) {
                        drawHorizontalDivider(canvas, child)
                        // The vertical check is nested, so a child can get a vertical divider only
                        // if it already qualified for a horizontal one.
                        if (hasVerticalDivider(viewHolder, parent)) {
                            drawVerticalDivider(canvas, child)
                        }
                    }
                }
    }

    override fun hasHorizontalDivider(viewHolder: RecyclerView.ViewHolder, parent: RecyclerView): Boolean {
        return viewHolder.itemViewType == 2 || viewHolder.itemViewType == 3
                || viewHolder.itemViewType == 0 || viewHolder.itemViewType == 1
    }

    override fun hasVerticalDivider(viewHolder: RecyclerView.ViewHolder, parent: RecyclerView): Boolean {
        // In a linear layout no vertical dividers are drawn at all.
        if (parent.layoutManager !is GridLayoutManager) return false
        val layoutManager = parent.layoutManager as GridLayoutManager
        // This cast relies on the check above: children of a GridLayoutManager carry its
        // LayoutParams.
        val params = viewHolder.itemView.layoutParams as GridLayoutManager.LayoutParams
        // True only for a grid of two or more columns whose child has a span index below the span
        // count. For example, spanCount 2 with spanIndex 1 gives true, and spanCount 1 gives
        // false.
        return layoutManager.spanCount > 1 && params.spanIndex < layoutManager.spanCount
    }
}
