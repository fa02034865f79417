/*
 * Displays a price as an integer part and a fractional part, each in its own text view and
 * formatted by PriceFormatter. Styled attributes, when given, supply the text colour, the text
 * appearances, the placeholder strings and whether zero is shown. Assigning balance redraws the
 * text at once, while assigning targetBalance runs a one-second animation whose frames are fed
 * back through balance.
 */
package dk.meldenia.coopplus.utils.views

import android.animation.ValueAnimator
import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.LinearLayout
import android.widget.TextView
import androidx.annotation.ColorRes
import androidx.core.content.ContextCompat
import androidx.core.content.res.ResourcesCompat
import androidx.core.widget.TextViewCompat
import dk.meldenia.coopplus.R
import dk.meldenia.coopplus.utils.extensions.PriceFormatter

class SimplePriceView @JvmOverloads constructor(
        context: Context,
        attrs: AttributeSet? = null,
        defStyleAttr: Int = 0
) : LinearLayout(context, attrs, defStyleAttr) {

    private val priceInteger: TextView
    private val priceFractional: TextView

    private val integerDefault: String
    private val fractionalDefault: String
    private val showZero: Boolean

    private var currentBalance: Number? = null
    private var balanceAnimator: ValueAnimator? = null

    init {
        orientation = HORIZONTAL

        LayoutInflater.from(context).inflate(R.layout.price_view_layout, this, true)
        priceInteger = findViewById(R.id.priceInteger)
        priceFractional = findViewById(R.id.priceFractional)

        if (attrs != null) {
            // Attributes are read by position in the SimplePriceView styleable array. Missing ones
            // fall back: the colour to coop_dark_grey, the integer placeholder to a dash and
            // showZero to false.
            val typedArray = context.obtainStyledAttributes(attrs, R.styleable.SimplePriceView, defStyleAttr, 0)

            val textColor = typedArray.getColorStateList(4)
                    ?: ContextCompat.getColorStateList(context, R.color.coop_dark_grey)
            integerDefault = typedArray.getString(2) ?: "-"
            fractionalDefault = typedArray.getString(0) ?: ""
            showZero = typedArray.getBoolean(5, false)

            val integerTextAppearance = typedArray.getResourceId(3, -1)
            val fractionalTextAppearance = typedArray.getResourceId(1, -1)

            // getResourceId returns the -1 default when the attribute is absent, so only a real
            // resource id replaces the inflated appearance.
            if (integerTextAppearance > 0) {
                TextViewCompat.setTextAppearance(priceInteger, integerTextAppearance)
            }

            if (fractionalTextAppearance > 0) {
                TextViewCompat.setTextAppearance(priceFractional, fractionalTextAppearance)
            }

            // The colour is set after any text appearance, because setTextAppearance can overwrite
            // the text colour.
            priceInteger.setTextColor(textColor)
            priceFractional.setTextColor(textColor)

            typedArray.recycle()
        } else {
            integerDefault = ""
            fractionalDefault = ""
            showZero = false
        }

        priceInteger.text = integerDefault
        priceFractional.text = fractionalDefault

        // Aligns this layout's baseline with its first child's baseline when it sits in a
        // baseline-aligned parent.
        baselineAlignedChildIndex = 0
    }

    var balance: Number? = null
        set(value) {
            field = value

            // A null balance shows the placeholders. With showZero the formatter is called without
            // a fallback; otherwise the placeholder is passed to it as the fallback.
            val integer = when {
                value == null -> integerDefault
                showZero -> PriceFormatter.formatInteger(value)
                else -> PriceFormatter.formatInteger(value, integerDefault)
            }

            val fractional = when {
                value == null -> fractionalDefault
                showZero -> PriceFormatter.formatFractional(value)
                else -> PriceFormatter.formatFractional(value, fractionalDefault)
            }

            priceInteger.text = integer
            priceFractional.text = fractional
        }

    // Animates the shown balance from the current value to the new one.
    var targetBalance: Number?
        get() = currentBalance
        set(value) {
            // currentBalance changes only in animation frames, so a value set through balance is
            // never the start point. A null target animates to 0.
            if (value == currentBalance) {
                return
            }

            // Ending the running animator jumps it to its end value and fires its listener, so the
            // new animation starts from the previous target.
            balanceAnimator?.end()
            balanceAnimator = ValueAnimator.ofFloat(currentBalance?.toFloat() ?: 0f, value?.toFloat() ?: 0f)
            balanceAnimator?.duration = 1000
            balanceAnimator?.addUpdateListener {
                currentBalance = it.animatedValue as Float
                balance = currentBalance
            }
            balanceAnimator?.start()
        }

    fun setPriceColor(@ColorRes colorRes: Int) {
        val color = ResourcesCompat.getColor(resources, colorRes, null)
        priceInteger.setTextColor(color)
        priceFractional.setTextColor(color)
    }

    override fun onDetachedFromWindow() {
        // Ends the animator so that no frames update the views after detachment. Its final value
        // is still written.
        balanceAnimator?.end()
        super.onDetachedFromWindow()
    }
}
