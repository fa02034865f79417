/*
 * Item decoration that reserves space for divider lines and draws them from a single drawable.
 * Horizontal lines go under items and vertical lines go on both sides of items, controlled by two
 * flags that subclasses can replace with per-item checks. getItemOffsets and onDraw both ask the
 * same two has-divider methods, so space and drawing follow the same choice. Drawing applies each
 * child's translation and alpha, so the dividers move and fade along with item animations.
 */
package dk.meldenia.coopplus.core.ui.recycler

import android.content.Context
import android.graphics.Canvas
import android.graphics.Rect
import android.graphics.drawable.Drawable
import android.view.View
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView
import dk.meldenia.coopplus.core.ui.R

open class DividerItemDecoration @JvmOverloads constructor(
    context: Context, dividerResId: Int = R.drawable
        .divider_list_grey, dividerSizeResId: Int = R.dimen.line, private val horizontalEnabled: Boolean = false, private val verticalEnabled: Boolean = false
) : RecyclerView.ItemDecoration() {

    /**
     * Pixel size from dividerSizeResId, used only to split grid spacing between columns.
     */
    private val dividerInset = context.resources.getDimensionPixelOffset(dividerSizeResId)
    private val divider: Drawable

    init {
        // The !! throws when the resource resolves to no drawable.
        this.divider = ContextCompat.getDrawable(context, dividerResId)!!
    }

    /**
     * Space for vertical lines is only added when the item also has a horizontal divider, although
     * onDraw draws vertical lines on their own.
     */
    override fun getItemOffsets(outRect: Rect, view: View, parent: RecyclerView, state: RecyclerView.State) {
        val viewHolder = parent.getChildViewHolder(view)

        if (hasHorizontalDivider(viewHolder, parent)) {
            outRect.bottom += divider.intrinsicHeight
            if (hasVerticalDivider(viewHolder, parent)) {
                // TODO: fix this when needed, only works for a 2 grid
                // Check weather it is the first item in grid
                val span = (viewHolder.adapterPosition.takeIf { it != RecyclerView.NO_POSITION } ?: viewHolder.layoutPosition) % 2 +
                        1
                // span is 1 for even positions and 2 for odd ones; with inset 8 and width 1,
                // position 0 gets left 9 and right 5, and position 1 gets left 5 and right 9. When
                // adapterPosition is NO_POSITION, layoutPosition is used instead.
                outRect.left += dividerInset / span + divider.intrinsicWidth
                outRect.right += dividerInset / 2 * span + divider.intrinsicWidth
            }
        }
    }

    override fun onDraw(canvas: Canvas, parent: RecyclerView, state: RecyclerView.State) {
        // Without a layout manager nothing is drawn.
        if (parent.layoutManager == null) {
            return
        }

        // Only attached children are visited, so off-screen items get no dividers.
        for (count in 0 until parent.childCount) {
            val child = parent.getChildAt(count)
            val viewHolder = parent.getChildViewHolder(child)

            if (hasHorizontalDivider(viewHolder, parent)) {
                drawHorizontalDivider(canvas, child)
            }

            if (hasVerticalDivider(viewHolder, parent)) {
                drawVerticalDivider(canvas, child)
            }
        }
    }

    /**
     * The bar spans the child plus intrinsicWidth on each side, so it reaches under the vertical
     * lines.
     */
    protected open fun drawHorizontalDivider(canvas: Canvas, child: View) {
        val translationX = Math.round(child.translationX)
        val translationY = Math.round(child.translationY)
        // The drawable is shared by every child, so alpha is set again before each draw.
        divider.alpha = Math.round(child.alpha * 255)
        divider.setBounds(child.left + translationX - divider.intrinsicWidth,
                child.bottom + translationY,
                child.right + translationX + divider.intrinsicWidth,
                child.bottom + translationY + divider.intrinsicHeight)
        divider.draw(canvas)
    }

    /**
     * Draws two bars, each intrinsicWidth wide, one just outside the left edge and one just
     * outside the right edge.
     */
    protected open fun drawVerticalDivider(canvas: Canvas, child: View) {
        val translationX = Math.round(child.translationX)
        val translationY = Math.round(child.translationY)
        divider.alpha = Math.round(child.alpha * 255)

        divider.setBounds(child.left + translationX - divider.intrinsicWidth,
                child.top + translationY,
                child.left + translationX,
                child.bottom + translationY)
        divider.draw(canvas)
        divider.setBounds(child.right + translationX,
                child.top + translationY,
                child.right + translationX + divider.intrinsicWidth,
                child.bottom + translationY)
        divider.draw(canvas)
    }

    /**
     * Open so subclasses can decide per item or per position.
     */
    protected open fun hasHorizontalDivider(viewHolder: RecyclerView.ViewHolder, parent: RecyclerView): Boolean {
        return horizontalEnabled
    }

    protected open fun hasVerticalDivider(viewHolder: RecyclerView.ViewHolder, parent: RecyclerView): Boolean {
        return verticalEnabled
    }
}
