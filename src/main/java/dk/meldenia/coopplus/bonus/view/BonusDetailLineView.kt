/*
 * Shows one horizontal row made of a label and a value, inflated from its own layout into this
 * LinearLayout; callers fill either part from a string resource or a plain string.
 */
package dk.meldenia.coopplus.bonus.view

import android.content.Context
import android.util.AttributeSet
import android.widget.LinearLayout
import android.widget.TextView
import androidx.annotation.StringRes
import dk.meldenia.coopplus.bonus.R
import dk.meldenia.coopplus.core.utils.extensions.layoutInflater

class BonusDetailLineView @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0
) : LinearLayout(context, attrs, defStyleAttr) {

    private val labelView: TextView
    private val textView: TextView

    init {
        val inflater = context.layoutInflater
        // Inflating with attachToRoot true adds the layout's views as children of this row, which
        // the two lookups below need in order to find them.
        inflater.inflate(R.layout.bonus_detail_line_view, this, true)
        labelView = findViewById(R.id.line_label)
        textView = findViewById(R.id.line_text)
        orientation = HORIZONTAL
    }

    fun setLabel(@StringRes res: Int) {
        labelView.setText(res)
    }

    fun setText(@StringRes res: Int) {
        textView.setText(res)
    }

    fun setLabel(text: String?) {
        labelView.text = text
    }

    fun setText(text: String?) {
        textView.text = text
    }
}
