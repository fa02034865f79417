package dk.meldenia.coopplus.core.ui.decoration

import android.content.Context
import androidx.recyclerview.widget.RecyclerView
import dk.meldenia.coopplus.core.ui.recycler.DividerItemDecoration

/**
 * A divider under the rows of a vertical list: between the rows, and under the last one only when
 * drawLastDivider is set.
 */
class ListDividerDecoration(
    context: Context,
    private val drawInBetweens: Boolean = true,
    private val drawLastDivider: Boolean = false
) : DividerItemDecoration(context, horizontalEnabled = true) {

    override fun hasHorizontalDivider(viewHolder: RecyclerView.ViewHolder, parent: RecyclerView): Boolean {
        val position = viewHolder.adapterPosition.takeIf { it != RecyclerView.NO_POSITION } ?: viewHolder.layoutPosition
        val isLast = position == (parent.adapter?.itemCount ?: 0) - 1
        return if (isLast) drawLastDivider else drawInBetweens
    }
}
