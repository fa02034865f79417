/*
 * Loads a size-specific image URL into an ImageView, or shows only the placeholder resource when
 * the URI is null.
 */
@file:JvmName("ImageBinder")

package dk.meldenia.coopplus.recipes

import android.net.Uri
import android.widget.ImageView
import dk.meldenia.coopplus.core.ui.utils.loadWithTag

fun bindImage(
    imageView: ImageView,
    imageUrl: Uri?,
    placeholder: Int?,
    imageSize: ImageSize,
) {
    if (imageUrl == null) {
        placeholder?.let {
            imageView.setImageResource(it)
        }
        return
    }

    val url = buildImageUrl(imageUrl, imageSize.width, imageSize.height)
    // If the view's tag already equals the built URL, the load is skipped; the URL is also passed
    // as the tag argument to loadWithTag below.
    if (imageView.tag == url) {
        return
    }

    loadWithTag(imageView, url, url, placeholder)
}
