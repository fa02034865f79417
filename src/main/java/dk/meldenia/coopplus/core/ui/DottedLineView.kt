/*
 * A plain view that draws only the line_dots background drawable, rendered on a software layer
 * instead of a hardware one.
 */
package dk.meldenia.coopplus.core.ui

import android.content.Context
import android.util.AttributeSet
import android.view.View

class DottedLineView @JvmOverloads constructor(
        context: Context,
        attrs: AttributeSet? = null,
        defStyleAttr: Int = 0
) : View(context, attrs, defStyleAttr) {

    init {
        setLayerType(View.LAYER_TYPE_SOFTWARE, null)
        setBackgroundResource(R.drawable.line_dots)
    }
}
