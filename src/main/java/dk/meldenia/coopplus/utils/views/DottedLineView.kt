/*
 * Shows the dotted_line drawable as the view's background.
 */
package dk.meldenia.coopplus.utils.views

import android.content.Context
import android.util.AttributeSet
import android.view.View
import dk.meldenia.coopplus.R

/**
 * View that uses an dottet-line as background
 */
class DottedLineView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : View(context, attrs, defStyleAttr) {

    init {
        // Draws this view in software instead of with hardware acceleration.
        setLayerType(View.LAYER_TYPE_SOFTWARE, null)
        setBackgroundResource(R.drawable.dotted_line)
    }
}
