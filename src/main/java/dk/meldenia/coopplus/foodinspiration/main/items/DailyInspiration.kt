/*
 * Picks the food banner meant for the current weekday and exposes its strings as a diffable list
 * item. The choice is made once, in the constructor, so an instance keeps the banner of the day it
 * was built on until it is rebuilt. A missing banner or missing fields give empty strings.
 */
package dk.meldenia.coopplus.foodinspiration.main.items

import dk.meldenia.coopplus.core.services.AppInfo
import dk.meldenia.coopplus.foodinspiration.data.FoodInspiration
import io.brivafen.mvvm.recycler.DiffableItem
import org.threeten.bp.LocalDateTime

class DailyInspiration(private val onClick: (String, String) -> Unit, item: FoodInspiration) : DiffableItem {
    /**
     * Declared first because the fields below read it, and property initializers run top to
     * bottom.
     */
    private val todaysItem = findTodaysItem(item)
    private val available = !AppInfo.instance.isAnalyticsDisabled()
    private val title = todaysItem?.headline.orEmpty()
    private val subtitle = todaysItem?.image?.video.orEmpty()
    private val imageUrl = todaysItem?.text.orEmpty()
    private val linkUrl = todaysItem?.ctaText.orEmpty()
    private val targetTitle = todaysItem?.tag.orEmpty()
    private val targetUrl = todaysItem?.ctaUrl.orEmpty()

    private fun findTodaysItem(inspiration: FoodInspiration): FoodInspiration.FoodBanner? {
        // ISO Sunday (7) is matched as day 0
        val selectedDate = LocalDateTime.now().dayOfWeek.value.let { if (it == 7) 0 else it }
        // Example: on a Wednesday selectedDate is 3, so a banner whose activeDays holds an entry
        // converting to 3 matches. Entries with null activeDays never match, and when several
        // banners match, the first in list order wins.
        val todaysItems = inspiration.foodBannerList.orEmpty().filter { i -> i.activeDays?.find { selectedDate == it.toInt() } != null }
        return todaysItems.firstOrNull()
    }

    fun getImageUrl() = imageUrl
    fun getLinkUrl() = linkUrl
    fun isAvailable() = available
    fun getTitle() = title
    fun getSubtitle() = subtitle

    fun performClick() = onClick(targetUrl, targetTitle)
    /**
     * Contents match only when both instances picked equal banners, which includes both finding
     * none.
     */
    override fun hasSameContents(other: DiffableItem) = other is DailyInspiration && todaysItem == other.todaysItem
    override fun isSameItem(other: DiffableItem) = true
}
