/*
 * A ConstraintLayout that acts as a Picasso Target, so loadInto can show a loaded image as its
 * background. Picasso first passes the placeholder to onPrepareLoad, then either the bitmap or the
 * error drawable. A null drawable leaves the current background in place, and the bitmap is
 * wrapped with this view's resources so it scales for screen density.
 */
package dk.meldenia.coopplus.core.ui.viewgroupimagetargets

import android.content.Context
import android.graphics.Bitmap
import android.graphics.drawable.BitmapDrawable
import android.graphics.drawable.Drawable
import android.util.AttributeSet
import androidx.constraintlayout.widget.ConstraintLayout
import com.squareup.picasso.Picasso
import com.squareup.picasso.Target

class ConstraintLayoutImageTarget(
    context: Context,
    attrs: AttributeSet?
) : ConstraintLayout(context, attrs),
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
