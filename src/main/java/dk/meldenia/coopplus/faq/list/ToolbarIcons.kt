/*
 * A divider decoration that allows a horizontal divider only for the item at adapter position 0.
 * create builds one from a context.
 */
package dk.meldenia.coopplus.faq.list

import android.content.Context
import androidx.recyclerview.widget.RecyclerView
import dk.meldenia.coopplus.core.ui.recycler.DividerItemDecoration

class ToolbarIcons(context: Context) : DividerItemDecoration(context) {

    /**
     * Only the holder whose adapterPosition is 0 gets a horizontal divider.
     */
    override fun hasHorizontalDivider(viewHolder: RecyclerView.ViewHolder, parent: RecyclerView): Boolean {
        // A holder that is no longer bound reports RecyclerView.NO_POSITION (-1), so it gets no
        // divider.
        val adapterPosition = viewHolder.adapterPosition
        return adapterPosition == 0
    }

    companion object {
        @JvmStatic
        fun create(context: Context): ToolbarIcons = ToolbarIcons(context)
    }
}
