/*
 * Wraps one LocalEventFeedItem as a feed row: whether description text exists is fixed at
 * construction, rows are compared by item id and by item equality, and a tap reports the selection
 * before handing the deep link onward.
 */
package dk.meldenia.coopplus.home.feed.items

import dk.meldenia.coopplus.core.resources.StringResolver
import dk.meldenia.coopplus.home.feed.LocalEventFeedItem
import dk.meldenia.coopplus.home.feed.NewsFeedCallbacks
import dk.meldenia.coopplus.home.feed.NewsFeedNavigator
import io.brivafen.mvvm.recycler.DiffableItem

class ActionFeedItem(
    item: LocalEventFeedItem,
    stringResources: StringResolver,
    private val listener: NewsFeedNavigator,
    private val trackingInterface: NewsFeedCallbacks
) : BaseFeedItem<LocalEventFeedItem>(item, stringResources) {

    @get:JvmName("hasText")
    val hasText: Boolean = item.description.isNullOrEmpty().not()

    override fun isSameItem(other: DiffableItem) = other is ActionFeedItem && other.item.id == item.id

    override fun hasSameContents(other: DiffableItem) = other is ActionFeedItem && other.item == item

    /**
     * Tracking runs first, and the URL passed on is null when the item has no in-app action or no
     * values.
     */
    fun openDeepLink() {
        trackingInterface.onFeedItemSelected(this)
        listener.onStoreSelected(item.inAppAction?.values?.deepLinkUrl)
    }
}
