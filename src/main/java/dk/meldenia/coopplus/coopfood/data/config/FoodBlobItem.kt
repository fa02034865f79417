/*
 * Adapts a FoodBlob into the shared Blob type with medium size, priority 1, BlobDefaults type, the
 * blob text as title and its parsed background color; url, style and clickability are set by
 * constructor arguments.
 */
package dk.meldenia.coopplus.coopfood.data.config

import android.graphics.Color
import dk.meldenia.coopplus.blobs.Blob
import dk.meldenia.coopplus.core.ui.amount.Amount

internal class FoodBlobItem(
    private val blob: FoodBlob,
    private val url: String? = blob.url,
    private val style: Amount? = null,
    private val featured: Boolean = false
) : Blob(
    size = Blob.Size.MEDIUM,
    type = BlobDefaults,
    priority = 1,
    color = Color.parseColor(blob.backgroundColor),
    title = blob.text
) {

    override fun getStyle(): Amount? = style
    override fun isClickable(): Boolean = featured
    fun getUrl(): String? = url

    /**
     * Equality compares only blob and url, ignoring style and featured; hashCode uses the same two
     * fields.
     */
    override fun equals(other: Any?): Boolean = other
        ?.takeIf { it is FoodBlobItem }
        ?.let { it as FoodBlobItem }
        ?.let { blob == it.blob && url == it.url }
        ?: false

    override fun hashCode(): Int = 31 * blob.hashCode() + (url?.hashCode() ?: 0)
}
