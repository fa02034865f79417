/*
 * Holds the news feed's items, last reported scroll position and a smooth-scroll-to-top request as
 * bindable properties; BlobHomeViewModel assigns sheetCallback and drives activation.
 */
package dk.meldenia.coopplus.home.base

import dk.meldenia.coopplus.core.arch.commands.OverlayCommands
import io.brivafen.utils.createBindableField
import io.brivafen.mvvm.BaseViewModel
import io.brivafen.mvvm.recycler.DiffableItem
import io.reactivex.disposables.CompositeDisposable

abstract class NewsFeedViewModel<C : OverlayCommands> : BaseViewModel<C>() {

    var sheetCallback: ((Boolean) -> Unit)? = null

    var newsFeedItems: List<DiffableItem> by createBindableField(emptyList(), HomeKeys.NEWS_FEED_ITEMS)
        protected set

    var newsFeedScrollPosition: Int by createBindableField(0, HomeKeys.NEWS_FEED_SCROLL_POSITION)
        private set

    var newsFeedSmoothScrollTop: Boolean by createBindableField(false, HomeKeys.NEWS_FEED_SMOOTH_SCROLL_TOP, false)
        protected set

    /**
     * Keeps only the second argument, the position, which smoothScrollToTop reads.
     */
    val scrollPositionListener: (Int, Int) -> Unit = { _, position ->
        newsFeedScrollPosition = position
    }

    private val disposables = CompositeDisposable()

    fun smoothScrollToTop(): Boolean {
        // Returns true only when a scroll was requested, that is when the feed is past position 0.
        if (newsFeedScrollPosition > 0) {
            newsFeedSmoothScrollTop = true
            return true
        }

        return false
    }

    override fun deactivate() {
        super.deactivate()

        // Drops any pending scroll request on deactivation.
        newsFeedSmoothScrollTop = false

        disposables.clear()
    }
}
