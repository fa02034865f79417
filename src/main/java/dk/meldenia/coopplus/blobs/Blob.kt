package dk.meldenia.coopplus.blobs

import android.graphics.drawable.Drawable
import dk.meldenia.coopplus.R
import dk.meldenia.coopplus.core.ui.amount.Amount

/**
 * Display data for one blob. BlobLayout uses instances as HashMap keys and set-difference
 * operands, so how equality works for a subclass decides whether it is rebound or replaced.
 */
abstract class Blob(
    private val size: Size,
    private val type: BlobType2,
    private val sortOrder: Int,
    private val balance: Int? = null,
    private val label: String? = null,
    private val subtitle: String? = null,
    private val footnote: String? = null,
    private val icon: Drawable? = null,
    private val action: Consent? = null,
    private val bindListener: BlobView.BlobViewCallback? = null,
    private val badge: BlobBadge? = null,
    private val badgeValue: Int? = 0
) {

    open fun getAction() = action

    /**
     * A missing balance reads as 0.
     */
    open fun getBalanceOrZero() = getBalance() ?: 0

    abstract fun isClickable(): Boolean

    open fun getIcon() = icon

    /**
     * No badge, or a badge without a color, both give 0.
     */
    fun getBadgeColor() = getBadge()?.getColor() ?: 0

    fun getBadgeDrawable() = getBadge()?.getDrawable()

    fun getBadgeTitle() = getBadge()?.getTitle()

    fun hasBadge(): Boolean {
        return getBadge() != null
    }

    /**
     * A null and an empty subtitle both count as absent. The same holds for footnote and label
     * below.
     */
    fun hasSubtitle(): Boolean {
        return !getSubtitle().isNullOrEmpty()
    }

    fun hasFootnote(): Boolean {
        return !getFootnote().isNullOrEmpty()
    }

    fun hasLabel(): Boolean {
        return !getLabel().isNullOrEmpty()
    }

    /**
     * With no balance this returns the R.color.coop_grey resource id rather than a numeric
     * balance.
     */
    open fun getBalanceOrDefault() = getBalance() ?: R.color.coop_grey

    abstract fun getStyle(): Amount

    open fun getSize() = size
    open fun getType2() = type
    open fun getSortOrder() = sortOrder
    open fun getBalance() = balance
    /**
     * Unlike the other optional values, badgeValue defaults to 0 rather than null.
     */
    open fun getBadgeValue() = badgeValue
    open fun getSubtitle() = subtitle
    open fun getFootnote() = footnote
    open fun getLabel() = label
    open fun getBadge() = badge
    open fun getBindListener() = bindListener

    data class BlobBadge(
        private val type: BlobType2,
        private val title: String? = null,
        private val badgeSize: Size,
        private val color: Int? = null,
        private val drawable: Drawable? = null,
        private val offset: BadgeLocation
    ) {

        fun getDrawable() = drawable

        fun getOffset() = offset

        fun getBadgeSize() = badgeSize

        fun getColor() = color

        fun getTitle() = title

        fun getType() = type

        override fun toString(): String {
            return "BlobBadge(type=$type, title=$title, badgeSize=$badgeSize, color=$color, badgeDrawable=$drawable, badgeOffset=$offset)"
        }
    }

    data class BadgeLocation(
        private val topOffset: Float,
        private val startOffset: Float
    ) {
        fun getStartOffset() = startOffset

        fun getTopOffset() = topOffset

        override fun toString(): String {
            return "BadgeLocation(topOffset=$topOffset, startOffset=$startOffset)"
        }


    }

    enum class Size(private val value: Int) {
        XSMALL(70),
        SMALL(100),
        MEDIUM(130),
        LARGE(180);

        fun getValue() = value
    }

    interface BlobType2
}
