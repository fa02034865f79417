/*
 * Builds the rows of the detail screen for one inspiration item and handles taps on their links.
 * The fragment sets inspirationItem before activation. activate then turns the item into a header,
 * one link row per detail and a footer, and publishes them through the bindable items field.
 * Without an item it shows a generic load error and pops the back stack when the dialog emits.
 * Every row receives openUrl, which tracks the tap and then opens the URL.
 */
package dk.meldenia.coopplus.foodinspiration.detail

import dk.meldenia.coopplus.core.arch.commands.OverlayCommands
import dk.meldenia.coopplus.core.arch.dialogs.DialogPresenter
import dk.meldenia.coopplus.core.error.GenericDataLoadError
import dk.meldenia.coopplus.core.navigation.target.UrlNavTarget
import dk.meldenia.coopplus.core.tracking.TrackingManager
import dk.meldenia.coopplus.foodinspiration.BR
import dk.meldenia.coopplus.foodinspiration.FoodInspirationNavigator
import dk.meldenia.coopplus.foodinspiration.FoodInspirationTrackingEvents
import dk.meldenia.coopplus.foodinspiration.data.FoodInspiration.InspirationItem
import dk.meldenia.coopplus.foodinspiration.detail.items.ImageArticleItem
import dk.meldenia.coopplus.foodinspiration.detail.items.LinkItem
import dk.meldenia.coopplus.foodinspiration.detail.items.TextArticleItem
import io.brivafen.utils.createBindableField
import io.brivafen.mvvm.BaseViewModel
import io.brivafen.mvvm.recycler.DiffableItem

class FoodInspirationDetailViewModel(
    private val navigator: FoodInspirationNavigator,
    private val dialogManager: DialogPresenter,
    private val tracker: TrackingManager
) : BaseViewModel<OverlayCommands>() {

    /**
     * Checked with isInitialized rather than read directly, so a missing item shows an error
     * instead of throwing.
     */
    lateinit var inspirationItem: InspirationItem

    /**
     * Bound under BR.items; the private setter leaves buildItems as the only writer.
     */
    var items by createBindableField(emptyList<DiffableItem>(), BR.items)
        private set

    /**
     * Each read returns a new lambda, which asks the navigator to pop the back stack when called.
     */
    val backAction: () -> Unit
        get() = { navigator.shouldPopBackStack() }

    override fun activate() {
        super.activate()
        if (::inspirationItem.isInitialized) {
            buildItems(inspirationItem)
        } else {
            dialogManager.showError(GenericDataLoadError)
                .subscribe {
                    navigator.shouldPopBackStack()
                }
                .disposeOnDestroy()
        }
    }

    fun openUrl(url: String, tag: String) {
        tracker.trackEventWithParams(
            FoodInspirationTrackingEvents.openDetailExternalEvent,
            mapOf("inspiration_detail_tag" to tag)
        )
        // content is nullable; with no content attached, the event is still tracked but nothing
        // opens.
        content?.navigateTo(UrlNavTarget(url))
    }

    private fun buildItems(item: InspirationItem) {
        val header = TextArticleItem(::openUrl, item)
        val footer = ImageArticleItem(::openUrl, item)
        val details = item.details.map { LinkItem(::openUrl, it) }
        // The capacity is the number of details plus two, for the header and footer. For example,
        // 3 details give 5 rows: the header at 0, links at 1 to 3 and the footer at 4.
        items = ArrayList<DiffableItem>(item.details.size + 2).apply {
            add(header)
            addAll(details)
            add(footer)
        }
    }
}
