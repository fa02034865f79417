/*
 * A LinearLayout that acts as a Picasso Target, so loadInto can draw a loaded image as its
 * background. Picasso calls onPrepareLoad with the placeholder first, then passes either the
 * bitmap or the error drawable. A null drawable keeps the existing background, and the bitmap is
 * wrapped with this view's resources for density scaling.
 */
package dk.meldenia.coopplus.core.ui.viewgroupimagetargets

import android.content.Context
import android.graphics.Bitmap
import android.graphics.drawable.BitmapDrawable
import android.graphics.drawable.Drawable
import android.util.AttributeSet
import android.widget.LinearLayout
import com.squareup.picasso.Picasso
import com.squareup.picasso.Target

class LinearLayoutImageTarget (
    context: Context?,
    attrs: AttributeSet?
) : LinearLayout(context, attrs),
    Target {
    override fun onBitmapFailed(e: Exception?, errorDrawable: Drawable?) {
        if (errorDrawable != null) {
            this.background = errorDrawable
        }
    }

    override fun onPrepareLoad(placeHolderDrawable: Drawable?) {
        if (placeHolderDrawable != null) {
            this.background = placeHolderDrawable
        }
    }

    override fun onBitmapLoaded(bitmap: Bitmap?, from: Picasso.LoadedFrom?) {
        if (bitmap != null) {
            this.background = BitmapDrawable(resources, bitmap)
        }
    }
}
