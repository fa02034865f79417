/*
 * Restyles the title and subtitle text views inherited from ToolbarView, right after the parent
 * constructor has created them. Both get 14sp text in the mark_ot fonts, the title coloured
 * coop_dark_grey and the subtitle coop_red, and the subtitle's top margin is cleared.
 */
package dk.meldenia.coopplus.utils.views

import android.content.Context
import android.util.AttributeSet
import android.view.ViewGroup
import androidx.core.content.ContextCompat
import androidx.core.content.res.ResourcesCompat
import dk.meldenia.coopplus.R

class OfferToolbarView @JvmOverloads constructor(
        context: Context,
        attrs: AttributeSet? = null,
        defStyle: Int = 0
) : ToolbarView(context, attrs, defStyle) {

    init {
        val markOt = ResourcesCompat.getFont(context, R.font.mark_ot)
        val markOtMedium = ResourcesCompat.getFont(context, R.font.mark_ot_medium)
        titleTextView.typeface = markOt
        titleTextView.textSize = 14f
        subtitleTextView.typeface = markOtMedium
        subtitleTextView.textSize = 14f
        titleTextView.setTextColor(ContextCompat.getColor(context, R.color.coop_dark_grey))
        subtitleTextView.setTextColor(ContextCompat.getColor(context, R.color.coop_red))
        // The cast requires the subtitle's layout params to support margins. Reassigning them
        // makes the view pick up the changed margin.
        val layoutParams = subtitleTextView.layoutParams as ViewGroup.MarginLayoutParams
        layoutParams.topMargin = 0
        subtitleTextView.layoutParams = layoutParams
    }
}
