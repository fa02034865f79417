/*
 * A ScrollView whose top fading edge strength is always zero, so only the bottom edge can show a
 * fade.
 */
package dk.meldenia.coopplus.core.ui

import android.content.Context
import android.util.AttributeSet
import android.widget.ScrollView

class BottomFadeEdgeScrollView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0) : ScrollView(context, attrs, defStyleAttr) {

    override fun getTopFadingEdgeStrength(): Float = 0f
}
