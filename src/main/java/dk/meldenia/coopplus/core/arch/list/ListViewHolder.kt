package dk.meldenia.coopplus.core.arch.list

import android.view.View
import androidx.recyclerview.widget.RecyclerView

/**
 * Basic View Holder
 */
class ListViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView)
