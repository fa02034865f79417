package dk.meldenia.coopplus.core.ui

import android.animation.ValueAnimator
import android.content.Context
import android.text.SpannableString
import android.text.style.AbsoluteSizeSpan
import android.util.AttributeSet
import android.util.TypedValue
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
    private var currency: String? = null
    private var decimalTextSize: Float? = null
    private var currencyTextSize: Float? = null
    private var balanceAnimationDuration = 1000L

    var amount: Number? = null
        set(value) {
            field = value
            text = value?.let { format(it) } ?: ""
        }

    /**
     * Shows the amount followed by the given currency instead of the default "kr.".
     */
    fun setAmount(amount: Number?, currency: String) {
        this.currency = currency
        this.amount = amount
    }

    /**
     * The currency shown after the amount; null shows the default "kr.".
     */
    fun setSymbol(symbol: String?) {
        currency = symbol
        amount = amount
    }

    fun setDecimalTextSize(unit: Int, size: Float) {
        decimalTextSize = TypedValue.applyDimension(unit, size, resources.displayMetrics)
        amount = amount
    }

    fun setCurrencyTextSize(unit: Int, size: Float) {
        currencyTextSize = TypedValue.applyDimension(unit, size, resources.displayMetrics)
        amount = amount
    }

    fun setBalanceAnimationDuration(duration: Long) {
        balanceAnimationDuration = duration
    }

    /**
     * The decimals (after the last separator of the number) and the currency after the number get
     * their own text sizes when those are set.
     */
    private fun format(value: Number): CharSequence {
        val cash = value.formatToCash()
        val full = currency?.let { "$cash $it" } ?: context.getString(R.string.format_amount_price, cash)
        val start = full.indexOf(cash).coerceAtLeast(0)
        val end = start + cash.length
        val spannable = SpannableString(full)
        val separator = cash.lastIndexOfAny(charArrayOf(',', '.'))
        decimalTextSize?.let {
            if (separator >= 0) spannable.setSpan(AbsoluteSizeSpan(it.toInt()), start + separator, end, 0)
        }
        currencyTextSize?.let {
            if (end < full.length) spannable.setSpan(AbsoluteSizeSpan(it.toInt()), end, full.length, 0)
        }
        return spannable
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
                duration = balanceAnimationDuration
                addUpdateListener { amount = it.animatedValue as Float }
                start()
            }
        }

    override fun onDetachedFromWindow() {
        animator?.end()
        super.onDetachedFromWindow()
    }
}
