/*
 * Turns offer-related user actions into NavDirections and pushes them onto a relay that the
 * navigation host reads through observeDestinations. Most detail methods check the OffersFeature
 * toggle on each call: when it is enabled they open one shared details list built from the offer
 * IDs, the selected ID and an OfferTab, and otherwise a per-type single-offer screen. The router
 * also sends a chosen e-paper hotspot back to the previous destination as a Bundle result, and
 * exposes the stream of such results decoded by HotspotExtractor.
 */
package dk.meldenia.coopplus.offers.analytics

import android.os.Bundle
import androidx.core.os.bundleOf
import androidx.navigation.NavDirections
import com.jakewharton.rxrelay2.PublishRelay
import com.shopgun.android.sdk.pagedpublicationkit.PagedPublicationHotspot
import dk.meldenia.coopplus.core.features.FeatureToggles
import dk.meldenia.coopplus.core.navigation.BaseNavigationHost
import dk.meldenia.coopplus.core.store.OfferCatalogue
import dk.meldenia.coopplus.core.store.RetailGroup
import dk.meldenia.coopplus.offers.OffersFeature
import dk.meldenia.coopplus.offers.OffersNavDirections
import dk.meldenia.coopplus.offers.data.core.OfferTab
import dk.meldenia.coopplus.offers.details.epaper.EpaperOfferDetailsFragmentDirections
import dk.meldenia.coopplus.offers.details.list.DetailsOffersParams
import dk.meldenia.coopplus.offers.domain.models.ActivableOfferType
import dk.meldenia.coopplus.stores.factory.Chain
import io.reactivex.Observable

class OffersRouter(private val featureManager: FeatureToggles) : BaseNavigationHost() {

    /**
     * PublishRelay keeps no history, so directions emitted while nobody subscribes are dropped,
     * and it never completes or errors, so the stream stays open.
     */
    private val navigationEvents = PublishRelay.create<NavDirections>()

    /**
     * Reads results sent back under SELECTED_HOTSPOT_RESULT and maps each bundle to its hotspot.
     */
    fun observeSelectedHotspot(): Observable<PagedPublicationHotspot> =
        observePreviousResult(SELECTED_HOTSPOT_RESULT)
            .map(HotspotExtractor)

    /**
     * The inner key must stay equal to the literal that HotspotExtractor reads, or the observing
     * side gets no hotspot back.
     */
    fun publishSelectedHotspot(hotspot: PagedPublicationHotspot) =
        sendResultToPreviousDestination(
            key = SELECTED_HOTSPOT_RESULT,
            result = bundleOf(SELECTED_HOTSPOT to hotspot)
        )

    /**
     * chainId defaults to null, and only the stamp-card path supplies one.
     */
    private fun detailsOffersDirection(offerIds: List<String>, id: String, tab: OfferTab, chainId: String? = null) =
        OffersNavDirections.OffersNavFactory.offerDetailsList(DetailsOffersParams(offerIds, id, tab, chainId))

    override fun observeDestinations(): Observable<NavDirections> = navigationEvents

    /**
     * Example: a PERSONAL offer with the toggle on opens the list on OfferTab.PERSONAL, and every
     * other type maps to CAMPAIGN; with the toggle off, offerIds is ignored and only
     * selectedOfferId is used.
     */
    fun openOfferDetails(offerIds: List<String>, selectedOfferId: String, offerType: ActivableOfferType) {
        if (featureManager.isEnabled(OffersFeature)) {
            val tab = if (offerType == ActivableOfferType.PERSONAL) OfferTab.PERSONAL else OfferTab.CAMPAIGN
            val directions = detailsOffersDirection(offerIds, selectedOfferId, tab)
            navigationEvents.accept(directions)
        } else {
            val directions = OffersNavDirections.OffersNavFactory.activableOfferDetails(selectedOfferId, offerType)
            navigationEvents.accept(directions)
        }
    }

    fun openEpaperHotspots(hotspots: Array<PagedPublicationHotspot>) {
        navigationEvents.accept(
            EpaperOfferDetailsFragmentDirections.toEpaperOfferChooserScreen(hotspots)
        )
    }

    /**
     * With the defaults, this opens page 0 of the current week's catalogue.
     */
    fun openEpaperOffers(
        catalogue: OfferCatalogue,
        catalogueId: String?,
        cataloguePage: Int = 0,
        isForCurrentWeek: Boolean = true
    ) {
        navigationEvents.accept(
            OffersNavDirections.OffersNavFactory.epaperOfferDetails(
                catalogue,
                catalogueId,
                cataloguePage,
                isForCurrentWeek
            )
        )
    }

    /**
     * Always targets the geo offer details screen, with no toggle check.
     */
    fun openOfferDetailsById(offerId: String) =
        navigationEvents.accept(OffersNavDirections.OffersNavFactory.geoOfferDetails(offerId))

    fun openLeafletDetails(catalogue: OfferCatalogue, isForCurrentWeek: Boolean) =
        navigationEvents.accept(
            OffersNavDirections.OffersNavFactory.leafletOfferDetails(
                catalogue,
                isForCurrentWeek
            )
        )

    /**
     * With the toggle on, the whole offerIds list opens on the LOCAL tab; with it off, only
     * offerId reaches the local details screen.
     */
    fun openLocalOffers(offerIds: List<String>, offerId: String) {
        if (featureManager.isEnabled(OffersFeature)) {
            navigationEvents.accept(detailsOffersDirection(offerIds, offerId, OfferTab.LOCAL))
        } else {
            navigationEvents.accept(
                OffersNavDirections.OffersNavFactory.localOfferDetails(
                    offerId
                )
            )
        }
    }

    /**
     * Same toggle split as openLocalOffers, using the MEMBER tab.
     */
    fun openMemberOffers(offerIds: List<String>, offerId: String) {
        if (featureManager.isEnabled(OffersFeature)) {
            navigationEvents.accept(detailsOffersDirection(offerIds, offerId, OfferTab.MEMBER))
        } else {
            navigationEvents.accept(
                OffersNavDirections.OffersNavFactory.memberOfferDetails(
                    offerId
                )
            )
        }

    }

    /**
     * firstRetailGroup is forwarded to the factory, and isForCurrentWeek becomes showCloseButton.
     */
    fun openOffersOverview(
        tabToShow: OfferTab,
        firstRetailGroup: RetailGroup,
        isForCurrentWeek: Boolean
    ) {
        navigationEvents.accept(
            OffersNavDirections.OffersNavFactory.offersOverview(
                tabToShow = tabToShow,
                firstRetailGroup = firstRetailGroup,
                showCloseButton = isForCurrentWeek
            )
        )
    }

    /**
     * Opens the offers overview on the campaign (AppKup) tab, with no chain picked first.
     */
    fun openCampaign() = openOffersOverview(OfferTab.CAMPAIGN, RetailGroup.UNKNOWN, isForCurrentWeek = false)

    /**
     * A null chain yields a null chainId on both paths.
     */
    fun openStampCardDetails(cardsIds: List<String>, id: String, chain: Chain? = null) {
        if (featureManager.isEnabled(OffersFeature)) {
            navigationEvents.accept(
                detailsOffersDirection(cardsIds, id, OfferTab.STAMP_CARD, chain?.id)
            )
        } else {
            navigationEvents.accept(
                OffersNavDirections.OffersNavFactory.stampCardOfferDetails(
                    id,
                    chain?.id
                )
            )
        }
    }

    private companion object {
        /**
         * Key naming the result channel to the previous destination, while SELECTED_HOTSPOT is the
         * key inside the result bundle.
         */
        const val SELECTED_HOTSPOT_RESULT = "SELECTED_HOTSPOT_RESULT"
        const val SELECTED_HOTSPOT = "SELECTED_HOTSPOT"
    }
}
