/*
 * A concrete Blob that also carries a balance and bottom padding, neither of which is passed to
 * the Blob constructor. Its equality and hash cover only size, type, priority, color and the three
 * title texts. That equality decides the matches made by BlobSlotMapper.findSlotForBlob.
 */
package dk.meldenia.coopplus.blobs

import android.graphics.drawable.Drawable
import dk.meldenia.coopplus.core.ui.amount.Amount

class SystemBlob(
    override val size: Blob.Size,
    override val type: Blob.Type,
    override val priority: Int,
    override val color: Int? = null,
    override val title: String? = null,
    override val smallTitle: String? = null,
    override val subtitle: String? = null,
    override val balance: Amount? = null,
    override val backgroundImage: Drawable? = null,
    override val animation: BlobEffect? = null,
    override val blobViewUpdateListener: BlobView.BlobViewCallback? = null,
    override val badge: Blob.BlobBadge? = null,
    override val bottomPadding: Int? = 0,
) : Blob(size, type, priority, color, title, smallTitle, subtitle, backgroundImage, animation, blobViewUpdateListener, badge) {

    /**
     * Only blobs with a balance respond to clicks, so a null balance makes the blob non-clickable.
     */
    override fun isClickable(): Boolean = balance != null

    /**
     * Balance, background image, animation, listener, badge and bottomPadding are ignored, so
     * blobs that differ only in those compare equal.
     */
    override fun equals(other: Any?): Boolean {
        return if (other is SystemBlob) {
            size == other.size &&
                    type == other.type &&
                    priority == other.priority &&
                    color == other.color &&
                    title == other.title &&
                    smallTitle == other.smallTitle &&
                    subtitle == other.subtitle
        } else false
    }

    /**
     * Hashes the same seven fields as equals with the usual 31 multiplier, counting a null color
     * or text as 0, so equal blobs always hash alike.
     */
    override fun hashCode(): Int {
        var result = size.hashCode()
        result = 31 * result + type.hashCode()
        result = 31 * result + priority
        result = 31 * result + (color ?: 0)
        result = 31 * result + (title?.hashCode() ?: 0)
        result = 31 * result + (smallTitle?.hashCode() ?: 0)
        result = 31 * result + (subtitle?.hashCode() ?: 0)
        return result
    }

    /**
     * Lists every field, including the ones that equals ignores.
     */
    override fun toString(): String {
        return "SystemBlob(size=$size, type=$type, priority=$priority, color=$color, title=$title" +
                ", smallTitle=$smallTitle, subtitle=$subtitle, balance=$balance, backgroundImage=$backgroundImage" +
                ", animation=$animation, blobViewUpdateListener=$blobViewUpdateListener, badge=$badge, bottomPadding=$bottomPadding" +
                ")"
    }
}
