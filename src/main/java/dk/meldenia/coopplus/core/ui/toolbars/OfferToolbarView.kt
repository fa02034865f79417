/*
 * A ToolbarView that restyles the title and subtitle views it inherits. The title becomes semibold
 * in licorice and the subtitle medium in red, both at 14 sp. The subtitle's top margin is then set
 * to zero.
 */
package dk.meldenia.coopplus.core.ui.toolbars

import android.content.Context
import android.util.AttributeSet
import android.view.ViewGroup

import androidx.core.content.ContextCompat
import androidx.core.content.res.ResourcesCompat

import dk.meldenia.coopplus.core.ui.R

class OfferToolbarView @JvmOverloads constructor(
        context: Context,
        attrs: AttributeSet? = null,
        defStyleAttr: Int = 0) : ToolbarView(context, attrs, defStyleAttr) {

    init {
        val typeface = ResourcesCompat.getFont(context, R.font.coop_semibold)
        val typefaceShort = ResourcesCompat.getFont(context, R.font.coop_medium)

        _titleTextView.typeface = typeface
        // The float setter takes scaled pixels, so this is 14 sp.
        _titleTextView.textSize = 14F

        _subtitleTextView.typeface = typefaceShort
        _subtitleTextView.textSize = 14F

        _titleTextView.setTextColor(ContextCompat.getColor(context, R.color.coop_licorice))
        _subtitleTextView.setTextColor(ContextCompat.getColor(context, R.color.coop_red))

        //Hide margins
        val subView = _subtitleTextView.layoutParams as ViewGroup.MarginLayoutParams
        subView.topMargin = 0
        // Assigning the params back requests a new layout so the zero margin takes effect.
        _subtitleTextView.layoutParams = subView
    }
}
