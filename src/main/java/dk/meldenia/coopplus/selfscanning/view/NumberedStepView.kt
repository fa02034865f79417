/*
 * A compound row view that inflates a layout with a step label and a text label. When XML
 * attributes are given, it fills both labels from them. Callers can later replace either label
 * with a number, a string resource or a plain string.
 */
package dk.meldenia.coopplus.selfscanning.view

import android.content.Context
import android.util.AttributeSet
import android.widget.LinearLayout
import android.widget.TextView

import androidx.annotation.StringRes

import dk.meldenia.coopplus.AppStyles
import dk.meldenia.coopplus.R

class NumberedStepView @JvmOverloads constructor(context: Context
                                                 , attrs: AttributeSet? = null, defStyleAttr: Int = 0)
    : LinearLayout(context, attrs, defStyleAttr) {

    /**
     * Positions within the AppStyles.Styleables.NumberedStepView array that obtainStyledAttributes
     * reads below.
     */
    private val STEP_NUMBER_ATTR_INDEX = 0
    private val STEP_TEXT_ATTR_INDEX = 1

    private val stepView: TextView
    private val textView: TextView

    init {
        LinearLayout.inflate(context, R.layout.numbered_step_layout, this)
        stepView = findViewById(R.id.step)
        textView = findViewById(R.id.text)

        if (attrs != null) {
            // An attribute missing from the XML yields null text. The typed array is recycled
            // straight after both reads, so it must not be used later.
            context.obtainStyledAttributes(attrs, AppStyles.Styleables.NumberedStepView, defStyleAttr, 0).let {
                stepView.text = it.getString(STEP_NUMBER_ATTR_INDEX)
                textView.text = it.getString(STEP_TEXT_ATTR_INDEX)
                it.recycle()
            }
        }
    }

    fun setStepNumber(step: Int) {
        stepView.text = step.toString()
    }

    fun setStep(@StringRes res: Int) { stepView.setText(res) }

    fun setStep(step: String) { stepView.text = step }

    fun setText(text: String) {
        textView.text = text
    }

    fun setText(@StringRes res: Int) {
        textView.setText(res)
    }

}
