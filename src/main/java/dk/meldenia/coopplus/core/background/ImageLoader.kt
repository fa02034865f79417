/*
 * Loads an image URI into an ImageView, optionally at a given size, or fetches a thumbnail Bitmap
 * that is reported through a success-or-error callback.
 */
package dk.meldenia.coopplus.core.background

import android.graphics.Bitmap
import android.net.Uri
import android.widget.ImageView

interface ImageLoader {
    fun loadImage(
        image: ImageView,
        imageUri: Uri,
        imageSize: Int? = null
    )

    fun loadThumbnail(
        imageUri: Uri,
        callback: Callback
    )

    interface Callback {
        fun onSuccess(thumbnail: Bitmap)

        fun onError(error: Throwable)
    }
}
