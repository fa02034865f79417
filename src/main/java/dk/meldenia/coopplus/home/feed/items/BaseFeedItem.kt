/*
 * Shared base for feed rows built on a FeedItem. It computes visibility flags once from the
 * wrapped item and formats the publish time through the StringResolver, using a today, a yesterday
 * or a full-date template. Subclasses pass their item and resolver in and read them back through
 * item and stringResources.
 */
package dk.meldenia.coopplus.home.feed.items

import dk.meldenia.coopplus.core.resources.StringResolver
import dk.meldenia.coopplus.core.utils.extensions.isSameLocalDateTimeDay
import dk.meldenia.coopplus.core.utils.extensions.isToday
import dk.meldenia.coopplus.core.utils.extensions.toLocalDateTime
import dk.meldenia.coopplus.core.utils.DateFormats
import dk.meldenia.coopplus.home.R
import dk.meldenia.coopplus.home.feed.FeedItem
import io.brivafen.mvvm.recycler.DiffableItem
import org.threeten.bp.LocalDateTime

abstract class BaseFeedItem<out I : FeedItem>(val item: I, val stringResources: StringResolver) : DiffableItem {

    /**
     * Needs both the external-link flag and a non-null url; captionVisible reads it, so it must
     * stay declared above that line.
     */
    val actionable = item.isExternalLink && item.url != null
    @get:JvmName("isCaptionVisible")
    val captionVisible = (item.hasInAppAction || actionable) && !item.buttonLinkText.isNullOrEmpty()
    @get:JvmName("isDescriptionVisible")
    val descriptionVisible = !item.linkText.isNullOrEmpty()

    fun formatDate(): String {
        val date = item.publishedAt.toLocalDateTime()
        val now = LocalDateTime.now()

        return when {
            item.publishedAt.isToday() -> {
                stringResources.getStringFormatted(R.string.home_feed_item_date_today, date.hour, date.minute)
            }
            // Example: a post at 14:05 yesterday gives the yesterday template with 14 and 5; older
            // dates also get weekday, day of month and short month.
            date.isSameLocalDateTimeDay(now.minusDays(1)) -> {
                stringResources.getStringFormatted(R.string.home_feed_item_date_yesterday, date.hour, date.minute)
            }
            else -> {
                stringResources.getStringFormatted(R.string.home_feed_item_date,
                        DateFormats.formatDayOfWeek(date), date.dayOfMonth, DateFormats.formatMonthShortFromDateTime(date),
                        date.hour, date.minute)
            }
        }
    }
}
