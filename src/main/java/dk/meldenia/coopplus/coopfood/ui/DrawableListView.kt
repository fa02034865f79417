/*
 * Shows a horizontal row of images, with one ImageView for each Drawable given.
 */
package dk.meldenia.coopplus.coopfood.ui

import android.content.Context
import android.graphics.drawable.Drawable
import android.util.AttributeSet
import android.widget.ImageView
import android.widget.LinearLayout

class DrawableListView @JvmOverloads constructor(context: Context?, attributeSet: AttributeSet? = null, defStyle: Int = -1) :
    LinearLayout(context, attributeSet, defStyle) {

    init {
        orientation = HORIZONTAL
    }

    fun setDrawablesRes(list: List<Drawable>?) {
        // A null list leaves the current images in place, while an empty list clears them.
        if (list == null) return
        removeAllViewsInLayout()
        // Each image is a square sized from this view's own layout height, so layoutParams must
        // already be set when this is called.
        val params = LayoutParams(layoutParams.height, layoutParams.height)
        list.forEach {
            addView(ImageView(context).apply { setImageDrawable(it) }, params)
        }
    }
}
