/*
 * A plain View whose measured height comes from the dividerHeight style attribute, while its width
 * stays what the parent's measure spec gives.
 */
package dk.meldenia.coopplus.core.ui

import android.content.Context
import android.util.AttributeSet
import android.util.TypedValue.COMPLEX_UNIT_DIP
import android.view.View
import dk.meldenia.coopplus.core.utils.extensions.applyDimension

class DividerView @JvmOverloads constructor(context: Context, attributeSet: AttributeSet? = null, defStyleAttr: Int = R.attr.dividerViewStyle) : View(context, attributeSet, defStyleAttr) {

    var dividerHeight: Float = 1f

    init {
        // Falls back to 1 in COMPLEX_UNIT_DIP units through applyDimension when the attribute is
        // absent; the array is recycled after reading.
        context.obtainStyledAttributes(attributeSet, R.styleable.DividerView, defStyleAttr, 0).apply {
            dividerHeight = getDimension(
                R.styleable.DividerView_dividerHeight,
                resources.applyDimension(COMPLEX_UNIT_DIP, 1f),
            )
        }.recycle()
    }

    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec)
        // The height is truncated, so a divider height of 2.75 px measures as 2.
        setMeasuredDimension(measuredWidth, dividerHeight.toInt())
    }
}
