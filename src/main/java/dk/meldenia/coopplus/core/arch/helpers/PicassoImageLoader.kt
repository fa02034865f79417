/*
 * Implements ImageLoader with Picasso for remote images and direct resource access for drawable
 * URIs. Both loadImage and loadThumbnail branch on isDrawableUri. Drawable URIs bypass Picasso:
 * they are either set straight on the view or rasterized from DrawableResources. Other URIs go
 * through Picasso, either into the view or into a CallbackTarget.
 */
package dk.meldenia.coopplus.core.arch.helpers

import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.drawable.Drawable
import android.net.Uri
import android.widget.ImageView
import androidx.annotation.DrawableRes
import com.squareup.picasso.Picasso
import com.squareup.picasso.Target
import dk.meldenia.coopplus.core.background.ImageLoader
import dk.meldenia.coopplus.core.resources.ResourceLookup
import dk.meldenia.coopplus.core.ui.utils.applyResize
import dk.meldenia.coopplus.core.utils.extensions.toResId
import jp.wasabeef.picasso.transformations.RoundedCornersTransformation

class PicassoImageLoader(
    private val drawableResources: DrawableResources,
    private val metaResources: ResourceLookup
) : ImageLoader {
    /**
     * False for a URI with no path segments (a session without a store logo).
     */
    private fun isDrawableUri(uri: Uri): Boolean = uri.pathSegments.firstOrNull() == "drawable"

    private fun loadWithCallback(uri: Uri, callback: ImageLoader.Callback) {
        Picasso.get().apply {
            load(uri)
                .into(
                    CallbackTarget(
                        callback
                    )
                )
        }
    }

    /**
     * Rounded corners use a margin of 0, and the request is then handed to applyResize for the
     * target view.
     */
    private fun loadIntoView(view: ImageView, uri: Uri, radius: Int?) {
        Picasso.get().load(uri).apply {
            if (radius != null) transform(RoundedCornersTransformation(radius, 0))
            applyResize(view)
        }

    }

    /**
     * Rasterizes the drawable at its intrinsic size onto an ARGB_8888 bitmap, so a 24x24 vector
     * gives a 24x24 bitmap. An unresolvable id reports onError instead.
     */
    private fun loadResourceBitmap(@DrawableRes resource: Int, callback: ImageLoader.Callback) {
        val drawable = drawableResources.getDrawable(resource)
        if (drawable == null) {
            callback.onError(IllegalArgumentException("Drawable ${metaResources.getEntryName(resource)} == null"))
            return
        }

        val width = drawable.intrinsicWidth
        val height = drawable.intrinsicHeight
        drawable.setBounds(0, 0, width, height)
        val bitmap = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888)

        val canvas = Canvas(bitmap)
        drawable.draw(canvas)
        callback.onSuccess(bitmap)
    }

    override fun loadImage(imageView: ImageView, uri: Uri, radius: Int?) {
        if (isDrawableUri(uri)) {
            // Drawable URIs are set directly, so radius is not applied to them.
            imageView.setImageURI(uri)
        } else {
            loadIntoView(imageView, uri, radius)
        }
    }

    override fun loadThumbnail(uri: Uri, callback: ImageLoader.Callback) {
        if (isDrawableUri(uri)) {
            // ResourceLookup turns the drawable URI back into a resource id.
            val resId = uri.toResId(metaResources)
            loadResourceBitmap(resId, callback)
        } else {
            loadWithCallback(uri, callback)
        }
    }

    /**
     * Forwards Picasso's loaded bitmap or failure to the ImageLoader.Callback; placeholder
     * preparation is ignored.
     */
    class CallbackTarget(private val callback: ImageLoader.Callback) : Target {
        override fun onBitmapLoaded(
            bitmap: Bitmap,
            from: Picasso.LoadedFrom
        ) {
            callback.onSuccess(bitmap)
        }

        override fun onBitmapFailed(e: Exception, drawable: Drawable?) {
            callback.onError(e)
        }

        override fun onPrepareLoad(drawable: Drawable?) {

        }
    }

}
