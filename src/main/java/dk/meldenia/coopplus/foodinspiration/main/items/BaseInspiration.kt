/*
 * Wraps an optional FoodTip as a diffable list item. At construction, each displayed string is
 * copied once out of the tip. A null tip or a null field becomes an empty string, and the getters
 * return those fixed values. performClick passes the stored target URL and title to the callback.
 */
package dk.meldenia.coopplus.foodinspiration.main.items

import dk.meldenia.coopplus.foodinspiration.data.FoodInspiration
import io.brivafen.mvvm.recycler.DiffableItem

open class BaseInspiration(private val onClick: (String, String) -> Unit, private val item: FoodInspiration.FoodTip?) : DiffableItem {
    init {
        // The value is read but not kept
        item?.type
    }

    private val title = item?.sectionHeader.orEmpty()
    private val identifier = item?.body.orEmpty()
    private val imageUrl = item?.title.orEmpty()
    private val subtitle = item?.subtitle.orEmpty()
    /**
     * A null images object also yields an empty string, because the safe call stops before video
     * is read.
     */
    private val linkLabel = item?.images?.video.orEmpty()
    private val linkUrl = item?.images?.list.orEmpty()
    private val targetUrl = item?.url.orEmpty()
    private val targetTitle = item?.tag.orEmpty()
    private val description = item?.ctaText.orEmpty()

    fun getDescription() = description
    fun getIdentifier() = identifier
    fun getTitle() = title
    fun getSubtitle() = subtitle
    fun getImageUrl() = imageUrl
    fun getLinkUrl() = linkUrl
    fun getLinkLabel() = linkLabel

    fun performClick() = onClick(targetUrl, targetTitle)
    /**
     * Compares the whole wrapped FoodTip, so two wrappers of null tips count as equal contents.
     */
    override fun hasSameContents(other: DiffableItem) = other is BaseInspiration && item == other.item
    override fun isSameItem(other: DiffableItem) = true
}
