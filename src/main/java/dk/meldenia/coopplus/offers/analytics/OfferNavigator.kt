/*
 * Builds navigation targets for the offers screens, each one pairing a start destination ID with
 * that screen's arguments packed into a Bundle. Every method is a factory: it wraps its inputs in
 * the matching Args class, calls toBundle and returns an ExtendedNavDirectionsArgs without
 * navigating itself. Only offersOverview and stampCardOffers attach transition settings, and
 * stampCardOffers sends no argument bundle at all.
 */
package dk.meldenia.coopplus.offers.analytics

import dk.meldenia.coopplus.core.navigation.ExtendedNavDirectionsArgs
import dk.meldenia.coopplus.core.navigation.transition.TransitionSettings
import dk.meldenia.coopplus.core.store.OfferCatalogue
import dk.meldenia.coopplus.offers.R
import dk.meldenia.coopplus.offers.data.core.OfferTab
import dk.meldenia.coopplus.offers.details.activable.ActivableOfferDetailsFragmentArgs
import dk.meldenia.coopplus.offers.details.epaper.EpaperOfferDetailsFragmentArgs
import dk.meldenia.coopplus.offers.details.geo.GeoOfferDetailsFragmentArgs
import dk.meldenia.coopplus.offers.details.leaflet.LeafletOfferDetailsFragmentArgs
import dk.meldenia.coopplus.offers.details.local.LocalOfferDetailsFragmentArgs
import dk.meldenia.coopplus.offers.details.member.MemberOfferDetailsFragmentArgs
import dk.meldenia.coopplus.offers.chains.OfferChainsOverviewFragmentArgs
import dk.meldenia.coopplus.offers.domain.models.ActivableOfferType
import dk.meldenia.coopplus.offers.geo.GeoOfferListFragmentArgs
import dk.meldenia.coopplus.offers.overview.OffersOverviewFragmentArgs
import dk.meldenia.coopplus.offers.possible.PossibleOffersFragmentArgs

/**
 * Holds no state, so one instance can be shared and its methods called in any order.
 */
class OfferNavigator {
    /**
     * Packs the offer ID, its activable type and the shopping-list flag into one bundle for the
     * activable details screen.
     */
    fun activableOfferDetails(
        offerId: String,
        offerType: ActivableOfferType,
        isShoppingList: Boolean
    ) = ExtendedNavDirectionsArgs(
        args = ActivableOfferDetailsFragmentArgs(
            offerId = offerId,
            offerType = offerType,
            isShoppingList = isShoppingList,
        ).toBundle(),
        startDestination = R.id.activableOfferDetailsScreen
    )

    /**
     * catalogueId may be null while the catalogue itself is required, and cataloguePage is passed
     * through without any range check.
     */
    fun epaperOfferDetails(
        catalogue: OfferCatalogue,
        catalogueId: String?,
        cataloguePage: Int
    ) = ExtendedNavDirectionsArgs(
        args = EpaperOfferDetailsFragmentArgs(
            catalogue = catalogue,
            catalogueId = catalogueId,
            cataloguePage = cataloguePage
        ).toBundle(),
        startDestination = R.id.epaperOfferDetailsScreen
    )

    fun geoOfferDetails(
        id: String,
    ) = ExtendedNavDirectionsArgs(
        args = GeoOfferDetailsFragmentArgs(offerId = id).toBundle(),
        startDestination = R.id.geoOfferDetailsScreen
    )

    /**
     * Takes a numeric store kardex ID, unlike the string offer IDs of the details methods, and
     * passes it positionally to the list screen's Args.
     */
    fun geoOffersList(
        geoStoreKardexId: Long,
    ) = ExtendedNavDirectionsArgs(
        args = GeoOfferListFragmentArgs(geoStoreKardexId).toBundle(),
        startDestination = R.id.geoOffersListScreen
    )

    /**
     * The retailGroup parameter is stored under the catalogue argument, and isForCurrentWeek
     * travels alongside it.
     */
    fun leafletOfferDetails(
        retailGroup: OfferCatalogue,
        isForCurrentWeek: Boolean
    ) = ExtendedNavDirectionsArgs(
        args = LeafletOfferDetailsFragmentArgs(
            catalogue = retailGroup,
            isForCurrentWeek = isForCurrentWeek
        ).toBundle(),
        startDestination = R.id.leafletOfferDetailsScreen
    )

    fun localOfferDetails(
        id: String
    ) = ExtendedNavDirectionsArgs(
        args = LocalOfferDetailsFragmentArgs(offerId = id).toBundle(),
        startDestination = R.id.localOfferDetailsScreen
    )

    fun memberOfferDetails(
        offerId: String,
    ) = ExtendedNavDirectionsArgs(
        args = MemberOfferDetailsFragmentArgs(offerId = offerId).toBundle(),
        startDestination = R.id.memberOfferDetailsScreen
    )

    /**
     * A null id is allowed and is forwarded unchanged as a null chainId.
     */
    fun offerChainsOverview(
        id: String?
    ) = ExtendedNavDirectionsArgs(
        args = OfferChainsOverviewFragmentArgs(chainId = id).toBundle(),
        startDestination = R.id.offerChainsOverviewScreen
    )

    /**
     * The tab and the close-button flag go into the bundle, while transitionSettings is forwarded
     * as is, including null.
     */
    fun offersOverview(
        tabToShow: OfferTab,
        showCloseButton: Boolean,
        transitionSettings: TransitionSettings?
    ) = ExtendedNavDirectionsArgs(
        args = OffersOverviewFragmentArgs(
            tabToShow = tabToShow,
            showCloseButton = showCloseButton
        ).toBundle(),
        startDestination = R.id.offersOverviewScreen,
        transitionSettings = transitionSettings
    )

    /**
     * Both values are non-null strings, and PossibleOffersFragmentArgs.fromBundle rejects a bundle
     * missing either of them.
     */
    fun possibleOffers(query: String, lir: String) =
        ExtendedNavDirectionsArgs(
            args = PossibleOffersFragmentArgs(
                query = query,
                lir = lir
            ).toBundle(),
            startDestination = R.id.possibleOffersScreen
        )

    /**
     * Carries only the destination and a required transition, with no argument bundle.
     */
    fun stampCardOffers(
        transitionSettings: TransitionSettings
    ) = ExtendedNavDirectionsArgs(
        startDestination = R.id.stampCardOffersScreen,
        transitionSettings = transitionSettings
    )
}
