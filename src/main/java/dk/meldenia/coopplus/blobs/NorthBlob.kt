/*
 * Models a Blob that adds a key, action fields, a date range, an analytics title and a target
 * UserType, and passes its display fields up to Blob. Equality and hashing cover the content
 * fields but leave out backgroundImage, animation and badge, so two blobs that differ only in
 * those compare equal. The companion SizeFactory turns single-letter size codes into Blob.Size,
 * and UserType.parse turns audience names into UserType constants or null.
 */
package dk.meldenia.coopplus.blobs

import android.graphics.drawable.Drawable
import dk.meldenia.coopplus.core.ui.amount.Amount
import java.util.Locale
import org.threeten.bp.LocalDate
import timber.log.Timber

class NorthBlob(
        override val size: Blob.Size,
        override val type: Blob.Type,
        override val priority: Int,
        override val color: Int? = null,
        override val title: String? = null,
        override val smallTitle: String? = null,
        override val subtitle: String? = null,
        override val backgroundImage: Drawable? = null,
        override val animation: BlobEffect? = null,
        override val badge: Blob.BlobBadge? = null,
        val key: String,
        val actionUrl: String? = null,
        val actionWebWrapper: Boolean = false,
        val actionCallback: String? = null,
        private val imageUrl: String? = null,
        val startDate: LocalDate? = null,
        val endDate: LocalDate? = null,
        val analyticsTitle: String? = null,
        val userType: UserType
) : Blob(
        size,
        type,
        priority,
        color,
        title,
        smallTitle,
        subtitle,
        backgroundImage,
        animation,
        null,
        badge
) {

    companion object SizeFactory {
        /**
         * Matching is exact and case-sensitive: "L", "M" and "S" map to sizes, and any other code,
         * including lowercase "l", falls back to MEDIUM rather than failing.
         */
        fun parseSize(sizeClass: String): Blob.Size {
            return when (sizeClass) {
                "L" -> Blob.Size.LARGE
                "M" -> Blob.Size.MEDIUM
                "S" -> Blob.Size.SMALL
                else -> Blob.Size.MEDIUM
            }
        }
    }

    private var viewState: Amount? = null
    private var pending: Boolean = false

    // The plain colour is only used when there is no background image
    override val fallbackColor: Int = if (backgroundImage == null) color ?: 0 else 0

    override fun getStyle(): Amount? {
        return viewState
    }

    override fun isClickable(): Boolean {
        return pending
    }

    /**
     * Only another NorthBlob can be equal, so a plain Blob with the same fields is not.
     * backgroundImage, animation and badge are left out here, matching hashCode, which leaves out
     * the same three.
     */
    override fun equals(other: Any?): Boolean {
        if (other is NorthBlob) {
            return this.size == other.size
                    && type == (other.type)
                    && priority == other.priority
                    && color == other.color
                    && title == other.title
                    && smallTitle == other.smallTitle
                    && subtitle == other.subtitle
            && this.key == other.key
            && actionUrl == other.actionUrl
            && actionWebWrapper == other.actionWebWrapper
            && actionCallback == other.actionCallback
            && imageUrl == other.imageUrl
            && startDate == other.startDate
                    && endDate == other.endDate
            && analyticsTitle == other.analyticsTitle
            && userType == other.userType
        }
        return false
    }

    override fun hashCode(): Int {
        // Folds the fields that equals compares with the usual multiplier of 31, and each null
        // field adds 0. As a result a null color and color 0 give the same hash, while equals
        // still tells them apart.
        var result: Int = size.hashCode()
        result = 31 * result + type.hashCode()
        result = 31 * result + priority
        result = 31 * result + (color ?: 0)
        result = 31 * result + (title?.hashCode() ?: 0)
        result = 31 * result + (smallTitle?.hashCode() ?: 0)
        result = 31 * result + (subtitle?.hashCode() ?: 0)
        result = 31 * result + (key.hashCode())
        result = 31 * result + (actionUrl?.hashCode() ?: 0)
        result = 31 * result + (actionWebWrapper.hashCode())
        result = 31 * result + (actionCallback?.hashCode() ?: 0)
        result = 31 * result + (imageUrl?.hashCode() ?: 0)
        result = 31 * result + (startDate?.hashCode() ?: 0)
        result = 31 * result + (endDate?.hashCode() ?: 0)
        result = 31 * result + (analyticsTitle?.hashCode() ?: 0)
        result = 31 * result + userType.hashCode()
        return result
    }

    /**
     * Unlike equals and hashCode, this also prints backgroundImage, animation and badge.
     */
    override fun toString(): String {
        return "NorthBlob(size=$size, " +
            "type=$type, " +
            "priority=$priority, " +
            "color=$color, " +
            "title=$title, " +
            "smallTitle=$smallTitle, " +
            "subtitle=$subtitle, " +
            "backgroundImage=$backgroundImage, " +
            "animation=$animation, " +
            "badge=$badge, " +
            "key=$key, " +
            "actionUrl=$actionUrl, " +
            "actionWebWrapper=$actionWebWrapper, " +
            "actionCallback=$actionCallback, " +
            "imageUrl=$imageUrl, " +
            "startDate=$startDate, " +
            "endDate=$endDate, " +
            "analyticsTitle=$analyticsTitle, " +
            "userType=$userType)"
    }

    /**
     * Each constant carries its lowercase name as type, but parse below matches the constant name,
     * not this field.
     */
    enum class UserType(val type: String) {
        MEMBER("member"),
        FREEMIUM("freemium"),
        ALL("all");

        companion object Companion {
            /**
             * Upper-casing with Locale.ROOT stops a device language with special casing rules,
             * such as Turkish, from changing letters and making valueOf reject a valid name.
             */
            fun parse(name: String): UserType? {
                // Input is upper-cased with the root locale first, so "member" gives MEMBER.
                val upperName = name.uppercase(Locale.ROOT)
                // valueOf throws IllegalArgumentException for an unknown name; that is logged as a
                // warning and turned into a null result, so callers must handle null.
                try {
                    return valueOf(upperName)
                } catch (e: IllegalArgumentException) {
                    Timber.w("Unrecognized enum value %s", upperName)
                }
                return null
            }
        }
    }
}
