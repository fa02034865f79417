/*
 * Holds the hotspots to choose from and turns them into clickable list items when activated. A
 * click publishes the chosen hotspot through OffersRouter and then asks it to pop the back stack.
 */
package dk.meldenia.coopplus.offers.details.epaper.chooser

import com.shopgun.android.sdk.pagedpublicationkit.PagedPublicationHotspot
import dk.meldenia.coopplus.core.arch.commands.OverlayCommands
import dk.meldenia.coopplus.offers.BindingIds
import dk.meldenia.coopplus.offers.analytics.OffersRouter
import io.brivafen.utils.createBindableField
import io.brivafen.mvvm.BaseViewModel

class EpaperOfferChooserViewModel(
    private val offersNavigator: OffersRouter
) : BaseViewModel<OverlayCommands>() {
    private var availableHotspots: List<PagedPublicationHotspot>? = null
    /**
     * Assigning items notifies BindingIds.vmItems observers, and the fragment uses that signal to
     * refresh its adapter.
     */
    var items by createBindableField(emptyList<EpaperOfferItem>(), BindingIds.vmItems)
        private set

    override fun activate() {
        super.activate()

        // Two hotspots give two items, each wired to onItemClick; calling activate before
        // setAvailableHotspots throws.
        items = (availableHotspots ?: throw IllegalStateException("FlowType must be set before `onActive()`"))
            .toOfferItems()
    }

    fun setAvailableHotspots(hotspots: List<PagedPublicationHotspot>) {
        availableHotspots = hotspots
    }

    private fun List<PagedPublicationHotspot>.toOfferItems(): List<EpaperOfferItem> {
        return map { hotspot -> EpaperOfferItem(onItemClick = ::onItemClick, item = hotspot) }
    }

    private fun onItemClick(hotspot: PagedPublicationHotspot) {
        offersNavigator.publishSelectedHotspot(hotspot)
        offersNavigator.shouldPopBackStack()
    }
}
