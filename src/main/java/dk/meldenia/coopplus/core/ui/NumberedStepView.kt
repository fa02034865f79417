/*
 * A compound view that inflates a layout holding a step label and a body text, fills both from XML
 * attributes when present, and lets callers replace either later from resource ids, strings or a
 * plain step number.
 */
package dk.meldenia.coopplus.core.ui

import android.content.Context
import android.util.AttributeSet
import android.view.View
import android.widget.LinearLayout
import android.widget.TextView

class NumberedStepView @JvmOverloads constructor(
        context: Context,
        attrs: AttributeSet? = null,
        defStyleAttr: Int = 0
) : LinearLayout(context, attrs, defStyleAttr) {

    private val stepView: TextView
    private val textView: TextView

    init {
        View.inflate(context, R.layout.numbered_step_layout, this)

        stepView = findViewById(R.id.step)
        textView = findViewById(R.id.text)

        attrs?.let {
            val a = context.obtainStyledAttributes(it, R.styleable.NumberedStepView, defStyleAttr, 0)

            stepView.text = a.getString(R.styleable.NumberedStepView_step)
            // A literal string attribute wins; otherwise the attribute is read as a resource id,
            // with R.string.empty used when it is unset.
            textView.text = when {
                a.getString(R.styleable.NumberedStepView_text) != null -> a.getString(R.styleable.NumberedStepView_text)
                else -> a.resources.getText(a.getResourceId(R.styleable.NumberedStepView_text, R.string.empty))
            }
            a.recycle()
        }
    }

    fun setStep(res: Int) = stepView.setText(res)
    fun setStep(text: String) { stepView.text = text }
    fun setText(res: Int) = textView.setText(res)
    fun setText(text: String) { textView.text = text }
    /**
     * Shows the number as decimal text, so 3 becomes "3".
     */
    fun setStepNumber(number: Int) { stepView.text = number.toString() }
}
