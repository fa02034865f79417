package dk.meldenia.coopplus.core.ui

import android.animation.ValueAnimator
import android.content.Context
import android.util.AttributeSet
import androidx.appcompat.widget.AppCompatTextView
import dk.meldenia.coopplus.core.utils.extensions.formatToCash

/**
 * Shows an amount of money with two decimals and the currency, e.g. "123,45 kr.". A null amount
 * shows nothing.
 */
class MoneyTextView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = android.R.attr.textViewStyle
) : AppCompatTextView(context, attrs, defStyleAttr) {

    private var animator: ValueAnimator? = null

    var amount: Number? = null
        set(value) {
            field = value
            text = value?.let { context.getString(R.string.format_amount_price, it.formatToCash()) } ?: ""
        }

    /**
     * Counts the shown amount up or down to the target.
     */
    var targetAmount: Number?
        get() = amount
        set(value) {
            animator?.cancel()
            if (value == null || amount == null) {
                amount = value
                return
            }
            animator = ValueAnimator.ofFloat(amount!!.toFloat(), value.toFloat()).apply {
                duration = 1000
                addUpdateListener { amount = it.animatedValue as Float }
                start()
            }
        }

    override fun onDetachedFromWindow() {
        animator?.end()
        super.onDetachedFromWindow()
    }
}
