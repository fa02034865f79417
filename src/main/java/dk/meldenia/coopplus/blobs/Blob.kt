/*
 * Describes one circular tile for the blob layout, holding its size, type, sort priority, colours,
 * texts, image, animation, bind listener and optional badge. Most `open` members pass a
 * constructor value straight through, so subclasses can override the view-facing getters without
 * touching the stored fields. The non-open properties near the end are the values the view binding
 * reads; they derive visibility from the text and balance getters.
 */
package dk.meldenia.coopplus.blobs

import android.graphics.drawable.Drawable
import dk.meldenia.coopplus.R
import dk.meldenia.coopplus.core.ui.amount.Amount

/**
 * Subclasses must say whether the tile reacts to taps; `badgeValue` defaults to 0, not null.
 */
abstract class Blob(
    open val size: Size,
    open val type: Type,
    open val priority: Int,
    open val color: Int? = null,
    open val title: String? = null,
    open val smallTitle: String? = null,
    open val subtitle: String? = null,
    open val backgroundImage: Drawable? = null,
    open val animation: BlobEffect? = null,
    open val blobViewUpdateListener: BlobView.BlobViewCallback? = null,
    open val badge: BlobBadge? = null,
    private val badgeValue: Int? = 0
) {

    /**
     * The amount shown on the blob; null shows none.
     */
    open val balance: Amount? = null

    open val bottomPadding: Int? = null

    /**
     * A blob without a colour reports 0 here, and so do `iconBackgroundColor` and
     * `backgroundColor`, which read this value.
     */
    open val fallbackColor: Int get() = color ?: 0

    open val action: BlobEffect? get() = animation

    open fun getBalanceOrZero() = color ?: 0

    abstract fun isClickable(): Boolean

    open val icon: Drawable? get() = backgroundImage

    fun getBadgeColor() = badge?.color ?: 0

    fun getBadgeDrawable() = badge?.drawable

    fun getBadgeTitle() = badge?.title

    fun hasBadge(): Boolean {
        return badge != null
    }

    /**
     * True only for a non-null, non-empty `smallTitle`; `isDetailVisible` reads this.
     */
    fun hasSubtitle(): Boolean {
        return !smallTitle.isNullOrEmpty()
    }

    /**
     * Checks `subtitle`, the same text that `getFootnote` returns; `isSubtitleVisible` reads this.
     */
    fun hasFootnote(): Boolean {
        return !subtitle.isNullOrEmpty()
    }

    fun hasLabel(): Boolean {
        return !title.isNullOrEmpty()
    }

    open fun getBalanceOrDefault() = color ?: R.color.coop_grey

    /**
     * `isMoneyVisible` is derived from this, so overriding it also changes whether the amount is
     * shown.
     */
    open fun getStyle(): Amount? = balance

    open val type2: Type get() = type
    open val sortOrder: Int get() = priority
    open fun getBadgeValue() = badgeValue
    open fun getFootnote() = subtitle
    open val label: String? get() = title
    open fun getBindListener() = blobViewUpdateListener

    // Read by the blob_view binding.
    val isVisible: Boolean get() = true
    val isMoneyVisible: Boolean get() = getStyle() != null
    val detail: String? get() = smallTitle
    val isDetailVisible: Boolean get() = hasSubtitle()
    val isSubtitleVisible: Boolean get() = hasFootnote()
    val footer: String? get() = null
    /**
     * `footer` is final and null, so this is always false.
     */
    val isFooterVisible: Boolean get() = footer != null
    val detailBottomMargin: Int? get() = bottomPadding
    val iconBackgroundColor: Int get() = fallbackColor
    val backgroundColor: Int get() = fallbackColor
    val badgeBackgroundColor: Int get() = getBadgeColor()
    val badgeIcon: Drawable? get() = getBadgeDrawable()

    data class BlobBadge(
        val type: Type,
        val title: String? = null,
        val badgeSize: Size,
        val color: Int? = null,
        val drawable: Drawable? = null,
        val offset: BadgeLocation
    ) {

        override fun toString(): String {
            return "BlobBadge(type=$type, title=$title, badgeSize=$badgeSize, color=$color, badgeDrawable=$drawable, badgeOffset=$offset)"
        }
    }

    data class BadgeLocation(
        val topOffset: Float,
        val startOffset: Float
    ) {
        override fun toString(): String {
            return "BadgeLocation(topOffset=$topOffset, startOffset=$startOffset)"
        }


    }

    /**
     * Each size carries a fixed Int value.
     */
    enum class Size(val value: Int) {
        XSMALL(70),
        SMALL(100),
        MEDIUM(130),
        LARGE(180);
    }

    /**
     * Marker with no members; `BlobLayout.getBlobPositionOfType` matches blobs by equality on it.
     */
    interface Type
}
