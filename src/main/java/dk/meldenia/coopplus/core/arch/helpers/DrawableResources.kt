/*
 * Loads drawables by id or by name and wraps bitmaps as drawables. Each call resolves against the
 * activity the ActivityTracker currently reports, and with none current any call throws
 * IllegalStateException.
 */
package dk.meldenia.coopplus.core.arch.helpers

import android.content.Context
import android.graphics.Bitmap
import android.graphics.drawable.BitmapDrawable
import android.graphics.drawable.Drawable
import androidx.annotation.DrawableRes
import androidx.core.content.ContextCompat
import dk.meldenia.coopplus.core.arch.dialogs.ActivityTracker

class DrawableResources(private val activityEngine: ActivityTracker) {
    private val context: Context
        get() = checkNotNull(activityEngine.currentActivity) { "The current activity can not be null" }

    fun getDrawable(@DrawableRes id: Int): Drawable? = ContextCompat.getDrawable(context, id)
    fun toBitmapDrawable(bitmap: Bitmap):Drawable = BitmapDrawable(context.resources, bitmap)
    fun getDrawableByName(name: String): Drawable? {
        val identifier = context.resources.getIdentifier(name, "drawable",
                context.packageName)
        // getIdentifier yields 0 for an unknown name, so a missing drawable returns null instead
        // of failing.
        return if(identifier > 0){
            getDrawable(identifier)
        }else null
    }
}
