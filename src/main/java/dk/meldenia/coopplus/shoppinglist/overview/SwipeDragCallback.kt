/*
 * ItemTouchHelper callback that lets product rows be swiped away or long-press dragged into
 * another category. For swipes, getMovementFlags allows START on types 2 and 3, onChildDraw shifts
 * the row's children, onChildDrawOver paints the remove overlay in the uncovered strip, and
 * onSwiped passes the item to onSwipedAction. For drags, onSelectedChanged reports the item to
 * onMoveActionStarted, each onMove reports the item and target category name to onItemMoved, and
 * the return to idle calls onMoveActionCompleted once. View type numbers come from
 * ShoppingListAdapter.
 */
package dk.meldenia.coopplus.shoppinglist.overview

import android.annotation.SuppressLint
import android.content.Context
import android.graphics.Canvas
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.ItemTouchHelper
import androidx.recyclerview.widget.RecyclerView
import dk.meldenia.coopplus.shoppinglist.R
import dk.meldenia.coopplus.shoppinglist.data.models.ShoppingListItem
import dk.meldenia.coopplus.shoppinglist.databinding.ShoppingListCategoryItemBinding
import dk.meldenia.coopplus.shoppinglist.databinding.ShoppingListCategorySmallItemBinding
import dk.meldenia.coopplus.shoppinglist.databinding.ShoppingListProductItemBinding
import dk.meldenia.coopplus.shoppinglist.databinding.ShoppingListProductSmallItemBinding
import timber.log.Timber

class SwipeDragCallback(
        context: Context,
        private val onSwipedAction: (ShoppingListItem) -> Unit,
        private val onMoveActionStarted: (ShoppingListItem) -> Unit,
        private val onItemMoved: (ShoppingListItem, String) -> Unit,
        private val onMoveActionCompleted: () -> Unit) : ItemTouchHelper.Callback() {

    /**
     * Inflated once with no parent. It is never attached to the view hierarchy, so it is measured
     * and laid out by hand on every frame in onChildDrawOver.
     */
    @SuppressLint("InflateParams")
    private val overlayView: View =
            LayoutInflater.from(context).inflate(R.layout.shopping_list_product_remove_overlay, null)

    /**
     * Set only when a drag starts, so the later idle transition reports completion for drags, not
     * for swipes.
     */
    private var isDragging: Boolean = false

    override fun onSelectedChanged(viewHolder: RecyclerView.ViewHolder?, actionState: Int) {
        Timber.d("Selected change holder=%s action=%s", viewHolder, actionState)
        // isDragging is set for any dragged holder, but onMoveActionStarted is called only for
        // product bindings that have a bound item.
        if (actionState == ItemTouchHelper.ACTION_STATE_DRAG) {
            Timber.d("Stared dragging %s", viewHolder)
            isDragging = true
            if (viewHolder is ShoppingListViewHolder) {
                when (val binding = viewHolder.binding) {
                    is ShoppingListProductItemBinding -> {
                        binding.item?.item?.apply {
                            onMoveActionStarted(this)
                        }
                    }
                    is ShoppingListProductSmallItemBinding -> {
                        binding.item?.item?.apply {
                            onMoveActionStarted(this)
                        }
                    }
                }
            }
        }
        // ItemTouchHelper passes a null holder on the idle transition, so the completion callback
        // carries no item.
        if (isDragging && actionState == ItemTouchHelper.ACTION_STATE_IDLE) {
            Timber.d("Ended dragging %s", viewHolder)
            isDragging = false
            onMoveActionCompleted()
        }
        super.onSelectedChanged(viewHolder, actionState)
    }

    /**
     * The !! throws if a swiped product row has no bound item. At most one of the two when blocks
     * matches. Nothing here restores the row: it stays swiped away until the adapter's data
     * changes.
     */
    override fun onSwiped(viewHolder: RecyclerView.ViewHolder, direction: Int) {
        if (viewHolder is ShoppingListViewHolder) {
            when (val binding = viewHolder.binding) {
                is ShoppingListProductItemBinding -> {
                    val item = binding.item!!
                    onSwipedAction(item.item)
                }
            }
            when (val binding = viewHolder.binding) {
                is ShoppingListProductSmallItemBinding -> {
                    val item = binding.item!!
                    onSwipedAction(item.item)
                }
            }
        }
    }

    /**
     * Unbought product rows and category headers accept a drop. Bought rows, the button and the
     * spacer refuse it. The cast holds because the adapter creates types 2 and 3 only as
     * ShoppingListViewHolder.
     */
    override fun canDropOver(recyclerView: RecyclerView, current: RecyclerView.ViewHolder, target: RecyclerView.ViewHolder): Boolean {
        return when (target.itemViewType) {
            2, 3 -> {
                when (val binding = (target as ShoppingListViewHolder).binding) {
                    is ShoppingListProductItemBinding -> {
                        val item = binding.item?.item
                        item?.isBought?.not() ?: false
                    }
                    is ShoppingListProductSmallItemBinding -> {
                        val item = binding.item?.item
                        item?.isBought?.not() ?: false
                    }
                    else -> false
                }
            }
            0, 1 -> true
            else -> false
        }
    }

    /**
     * super.clearView resets the item view, but swipes move its children instead, so their
     * translationX is reset here too.
     */
    override fun clearView(recyclerView: RecyclerView, viewHolder: RecyclerView.ViewHolder) {
        super.clearView(recyclerView, viewHolder)

        (viewHolder.itemView as? ViewGroup)?.let {
            (0 until it.childCount).forEach { idx ->
                it.getChildAt(idx).translationX = 0f
            }
        }
    }

    /**
     * Only products swipe, toward START. Type 2 drags vertically unless bought. Type 3, the small
     * grid product, which the adapter never uses for bought rows, drags in all four directions
     * because grid neighbours sit sideways. The cast on type 2 relies on the adapter always
     * inflating ShoppingListProductItemBinding for it.
     */
    override fun getMovementFlags(recyclerView: RecyclerView, viewHolder: RecyclerView.ViewHolder): Int {
        val itemViewType = viewHolder.itemViewType
        val swipeFlags = when (itemViewType) {
            2, 3 -> ItemTouchHelper.START
            else -> 0
        }
        val dragFlags = when (viewHolder.itemViewType) {
            2 -> {
                val binding = (viewHolder as ShoppingListViewHolder).binding as ShoppingListProductItemBinding
                val item = binding.item
                if (item?.item?.isBought == true) 0 else ItemTouchHelper.UP or ItemTouchHelper.DOWN
            }
            3 -> ItemTouchHelper.UP or ItemTouchHelper.DOWN or ItemTouchHelper.LEFT or ItemTouchHelper.RIGHT
            else -> 0
        }
        return ItemTouchHelper.Callback.makeMovementFlags(dragFlags, swipeFlags)
    }

    /**
     * ItemTouchHelper measures the threshold against the RecyclerView's bounds, so this works out
     * to half the item's own width. Example: a 540 px item in a 1080 px list gives 0.25, which is
     * 270 px.
     */
    override fun getSwipeThreshold(viewHolder: RecyclerView.ViewHolder): Float {
        val width = viewHolder.itemView.width.toFloat()
        val parent = viewHolder.itemView.parent as View
        return width / parent.width * 0.5f
    }

    /**
     * While swiping, super is skipped, so the item view stays put and only its children move, at a
     * fifth of the finger. Example: dX -300 shifts the children by -60 px.
     */
    override fun onChildDraw(canvas: Canvas, recyclerView: RecyclerView, viewHolder: RecyclerView.ViewHolder, dX: Float, dY: Float, actionState: Int, isCurrentlyActive: Boolean) {
        when (actionState) {
            ItemTouchHelper.ACTION_STATE_SWIPE -> {
                (viewHolder.itemView as? ViewGroup)?.let {
                    (0 until it.childCount).forEach { idx ->
                        it.getChildAt(idx).translationX = dX * 0.2f
                    }
                }
            }
            else -> super.onChildDraw(canvas, recyclerView, viewHolder, dX, dY, actionState, isCurrentlyActive)
        }
    }

    override fun onChildDrawOver(canvas: Canvas, recyclerView: RecyclerView, viewHolder: RecyclerView.ViewHolder, dX: Float, dY: Float, actionState: Int, isCurrentlyActive: Boolean) {
        when {
            // With dX at 0 there is no strip to fill, so the default drawing runs instead.
            actionState == ItemTouchHelper.ACTION_STATE_SWIPE && dX != 0f -> {
                Timber.d("ActionState=$actionState, isActive=$isCurrentlyActive dx=$dX")

                // The overlay width is the finger travel capped at the item width. Example: dX
                // -300 on a 540 px row gives a 300 px overlay pinned to the row's right edge, and
                // dX -700 gives 540.
                val mergeDx = Math.abs(dX).toInt()
                val width = Math.min(mergeDx, viewHolder.itemView.width)
                val widthSpec = View.MeasureSpec.makeMeasureSpec(width, View.MeasureSpec.AT_MOST)
                val heightSpec = View.MeasureSpec.makeMeasureSpec(viewHolder.itemView.height, View.MeasureSpec.AT_MOST)
                overlayView.measure(widthSpec, heightSpec)
                overlayView.layout(0, 0, width, viewHolder.itemView.height)

                // save and restore keep this translation from affecting later drawing on the
                // shared canvas.
                canvas.save()
                // Keep the overlay within the item's left bound
                val translateXPosition = Math.max(viewHolder.itemView.right - width, viewHolder.itemView.left)
                canvas.translate(translateXPosition.toFloat(), viewHolder.itemView.top.toFloat())
                overlayView.draw(canvas)
                canvas.restore()
            }
            else -> super.onChildDrawOver(canvas, recyclerView, viewHolder, dX, dY, actionState, isCurrentlyActive)
        }
    }

    /**
     * Any row can be long-pressed, but getMovementFlags gives non-products no drag directions, so
     * only products actually move.
     */
    override fun isLongPressDragEnabled(): Boolean {
        return true
    }

    override fun isItemViewSwipeEnabled(): Boolean {
        return true
    }

    /**
     * Does not reorder the adapter; it only reports the target's category, taken from a product's
     * category or a header's name. Rows that are not ShoppingListViewHolder, or that have unbound
     * items, return false so ItemTouchHelper treats the move as not made.
     */
    override fun onMove(recyclerView: RecyclerView, viewHolder: RecyclerView.ViewHolder, target: RecyclerView.ViewHolder): Boolean {
        if (viewHolder is ShoppingListViewHolder && target is ShoppingListViewHolder) {
            val fromItem: ShoppingListItem = when (val binding = viewHolder.binding) {
                is ShoppingListProductItemBinding -> binding.item?.item
                is ShoppingListProductSmallItemBinding -> binding.item?.item
                else -> return false
            } ?: return false
            val toCategoryName: String = when (val binding = target.binding) {
                is ShoppingListProductItemBinding -> binding.item?.item?.category
                is ShoppingListProductSmallItemBinding -> binding.item?.item?.category
                is ShoppingListCategoryItemBinding -> binding.category?.item?.name
                is ShoppingListCategorySmallItemBinding -> binding.category?.item?.name
                else -> return false
            } ?: return false
            onItemMoved(fromItem, toCategoryName)
            return true
        }
        return false
    }
}
