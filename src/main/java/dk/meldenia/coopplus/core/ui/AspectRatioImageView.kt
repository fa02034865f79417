/*
 * Image view that, when enabled, overrides its measured size so that one side follows the other by
 * a fixed ratio. The three properties are read from XML attributes in init. Their setters request
 * a new layout, which onMeasure applies after the normal measurement.
 */
package dk.meldenia.coopplus.core.ui

import android.content.Context
import android.util.AttributeSet
import androidx.appcompat.widget.AppCompatImageView
import dk.meldenia.coopplus.R

class AspectRatioImageView @JvmOverloads constructor(
        context: Context,
        attrs: AttributeSet? = null,
        defStyleAttr: Int = 0) : AppCompatImageView(context, attrs, defStyleAttr) {

    /**
     * The dominant side is multiplied by this ratio to get the other side. For example, with width
     * dominant, a width of 300 px and a ratio of 0.5 give a height of 150.
     */
    var aspectRatio = 1f
        set(aspectRatio) {
            field = aspectRatio
            if (aspectRatioEnabled) requestLayout()
        }

    var aspectRatioEnabled = false
        set(enabled) {
            field = enabled
            requestLayout()
        }

    // 0: width is dominant, 1: height is dominant
    var dominantMeasurement = 0
        set(dominantMeasurement) {
            // validates the value currently held, not the new one
            if (field != 0 && field != 1) {
                throw IllegalArgumentException("Invalid measurement type.")
            }
            field = dominantMeasurement
            requestLayout()
        }

    init {
        val ta = context.obtainStyledAttributes(attrs, R.styleable.AspectRatioImageView)
        aspectRatio = ta.getFloat(R.styleable.AspectRatioImageView_aspectRatio, 1f)
        aspectRatioEnabled = ta.getBoolean(R.styleable.AspectRatioImageView_aspectRatioEnabled, false)
        dominantMeasurement = ta.getInt(R.styleable.AspectRatioImageView_dominantMeasurement, 0)
        ta.recycle()
    }

    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec)
        if (!aspectRatioEnabled) return


        val newWidth: Int
        val newHeight: Int
        // Starts from the size the superclass measured, so the derived side is not checked against
        // the parent's constraints. toInt truncates any fraction.
        when (dominantMeasurement) {
            0 -> {
                newWidth = measuredWidth
                newHeight = (newWidth * aspectRatio).toInt()
            }
            1 -> {
                newHeight = measuredHeight
                newWidth = (newHeight * aspectRatio).toInt()
            }
            else -> throw IllegalStateException("Unknown measurement with ID $dominantMeasurement")
        }

        setMeasuredDimension(newWidth, newHeight)
    }

}
