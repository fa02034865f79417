package dk.meldenia.coopplus.core.ui

import android.content.Context
import android.graphics.Matrix
import android.util.AttributeSet
import android.widget.ImageView
import androidx.appcompat.widget.AppCompatImageView

/**
 * Custom [ImageView] that crops its drawables in order to fill the ImageView's
 * bounds, preserving any applied padding while maintaining the actual image
 * aspect ratio. This makes sure the image is not getting cropped in a weird way
 * and [setScaleType] ensures, that the image will always be aligned to the
 * top left.
 */
class TopCropImageView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0) : AppCompatImageView(context, attrs, defStyleAttr) {

    init {
        if (!isInEditMode) {
            // make sure the imageview uses the given matrix, so the image will
            // be top-left aligned
            scaleType = ImageView.ScaleType.MATRIX
        }
    }

    override fun setFrame(l: Int, t: Int, r: Int, b: Int): Boolean {
        if (!isInEditMode) {
            // called each time the frame of the view changes
            updateImageMatrix()
        }
        return super.setFrame(l, t, r, b)
    }

    override fun onLayout(changed: Boolean, left: Int, top: Int, right: Int,
                          bottom: Int) {
        super.onLayout(changed, left, top, right, bottom)
        if (!isInEditMode) {
            // called each time the layout of the view changes
            updateImageMatrix()
        }
    }

    /**
     * Update the ImageView's matrix so the drawable will be cropped correctly
     */
    private fun updateImageMatrix() {
        val drawable = drawable
        if (drawable != null) {
            val matrix: Matrix = imageMatrix
            val scale: Float

            // get the view's dimensions and those of the drawable
            val viewWidth = width - paddingLeft - paddingRight
            val viewHeight = height - paddingTop - paddingBottom
            val drawableWidth = drawable.intrinsicWidth
            val drawableHeight = drawable.intrinsicHeight

            // scale the image so it maintains it's aspect ratio and is as small
            // as possible to fill the bounds of the view
            scale = if (drawableWidth * viewHeight > drawableHeight * viewWidth) {
                viewHeight.toFloat() / drawableHeight.toFloat()
            } else {
                viewWidth.toFloat() / drawableWidth.toFloat()
            }
            matrix.setScale(scale, scale)
            imageMatrix = matrix
        }
    }
}
