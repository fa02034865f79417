/*
 * Turns offer links, in-app actions and the offers shortcut into destinations for the offers
 * screens and catalogues. Chain-offer links take their own path: they read a chainId from the link
 * and fall back to the personal tab when the OffersFeature toggle is off. Every other link goes
 * through destinationForAppLink, which first starts a background offers refresh chosen for that
 * link. It then returns the destination at once, without waiting for the refresh. Links with no
 * matching case resolve to null.
 */
package dk.meldenia.coopplus.core.navigation.handlers

import android.net.Uri
import androidx.navigation.NavDirections
import dk.meldenia.coopplus.core.features.FeatureToggles
import dk.meldenia.coopplus.core.navigation.AppDirections
import dk.meldenia.coopplus.core.navigation.AppLinkImpl
import dk.meldenia.coopplus.core.navigation.dispatch.InAppAction
import dk.meldenia.coopplus.core.navigation.dispatch.LinkResolver
import dk.meldenia.coopplus.core.navigation.dispatch.NavigationMarker
import dk.meldenia.coopplus.core.navigation.toAppLinkImpl
import dk.meldenia.coopplus.core.store.OfferCatalogue
import dk.meldenia.coopplus.offers.OffersFeature
import dk.meldenia.coopplus.offers.data.core.OfferTab
import dk.meldenia.coopplus.offers.domain.OffersRepository
import io.reactivex.Completable
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.rxkotlin.subscribeBy
import io.reactivex.schedulers.Schedulers
import timber.log.Timber

class OfferAppLinkHandler(
  private val directionsProvider: AppDirections,
  private val featureManager: FeatureToggles,
  private val offerRepository: OffersRepository
) : LinkResolver {
  override fun resolveUri(uri: Uri): NavDirections? {
    val navigation = uri.toAppLinkImpl()
    // Only CHAIN_OFFERS needs the URI itself, for its chainId query parameter; all other links are
    // decided by their AppLinkImpl value alone.
    return if (navigation == AppLinkImpl.CHAIN_OFFERS) chainOffersDestination(uri) else destinationForAppLink(navigation)
  }

  override fun resolveInAppAction(inAppAction: InAppAction): NavDirections? {
    val navigation = inAppAction.toAppLinkImpl()
    return if (navigation == AppLinkImpl.CHAIN_OFFERS) {
      // In-app actions carry the link in values.deepLinkUrl. When values or the URL is missing,
      // the URI is null, and chainOffersDestination then works with a null chainId.
      chainOffersDestination(inAppAction.values?.deepLinkUrl?.let { Uri.parse(it) })
    } else {
      destinationForAppLink(navigation)
    }
  }

  /**
   * Only this one shortcut action is recognised, and it opens the offers overview on the personal
   * tab.
   */
  override fun resolveShortcut(action: String): NavDirections? = when (action) {
    "dk.meldenia.coopplus.shortcut.offers" -> directionsProvider.offersOverview(OfferTab.PERSONAL.name)
    else -> null
  }

  private fun chainOffersDestination(uri: Uri?): NavDirections =
    if (featureManager.isEnabled(OffersFeature)) {
      // A chainId of " 42 " is passed on trimmed as "42"; a missing parameter or a null URI passes
      // null.
      directionsProvider.offerChainsOverview(uri?.getQueryParameter("chainId")?.trim())
    } else {
      directionsProvider.offersOverview(OfferTab.PERSONAL.name)
    }

  private fun destinationForAppLink(navigation: NavigationMarker?): NavDirections? {
    // The refresh starts before the destination is picked and on every call, so resolving a link
    // has a side effect even if the caller never navigates. Links outside the sync table get
    // Completable.complete(), which does no work.
    syncOffersForAppLink(navigation)
    return when (navigation) {
      AppLinkImpl.APP_KUP -> directionsProvider.offersOverview(OfferTab.CAMPAIGN.name)
      AppLinkImpl.MEMBER_OFFER_LIST -> directionsProvider.offersOverview(OfferTab.MEMBER.name)
      AppLinkImpl.PERSONAL_OFFER_LIST -> directionsProvider.offersOverview(OfferTab.PERSONAL.name)
      // Two different links share the printed tab, but only LEAFLET_OFFER_LIST triggers a refresh
      // in syncOffersForAppLink.
      AppLinkImpl.OTHER_OFFER_LIST, AppLinkImpl.LEAFLET_OFFER_LIST -> directionsProvider.offersOverview(OfferTab.PRINTED.name)
      AppLinkImpl.LEAFLET_OFFER_KVICKLY -> directionsProvider.epaperOfferDetails(OfferCatalogue.KVICKLY)
      AppLinkImpl.LEAFLET_OFFER_SUPER_BRUGSEN -> directionsProvider.epaperOfferDetails(OfferCatalogue.SUPER_BRUGSEN)
      AppLinkImpl.LEAFLET_OFFER_DAGLI_BRUGSEN -> directionsProvider.epaperOfferDetails(OfferCatalogue.DAGLI_BRUGSEN)
      AppLinkImpl.LEAFLET_OFFER_IRMA -> directionsProvider.epaperOfferDetails(OfferCatalogue.IRMA)
      AppLinkImpl.LEAFLET_OFFER_FAKTA -> directionsProvider.epaperOfferDetails(OfferCatalogue.FAKTA)
      AppLinkImpl.OFFER_CATALOGUE_365 -> directionsProvider.epaperOfferDetails(OfferCatalogue.COOP365)
      AppLinkImpl.SHOPPING_CATALOGUE -> directionsProvider.leafletOfferDetails(OfferCatalogue.SHOPPING, true)
      AppLinkImpl.SHOPPING_XMAS_CATALOGUE -> directionsProvider.leafletOfferDetails(OfferCatalogue.SHOPPING_JUL, true)
      AppLinkImpl.SHOPPING_COOPMAD_CATALOGUE -> directionsProvider.leafletOfferDetails(OfferCatalogue.COOP_DK_MAD, true)
      AppLinkImpl.OFFER_CATALOGUE_GARDEN_AND_TOYS -> directionsProvider.leafletOfferDetails(OfferCatalogue.SHOPPING_HAVELIV2, true)
      AppLinkImpl.OFFER_CATALOGUE_GARDEN -> directionsProvider.leafletOfferDetails(OfferCatalogue.SHOPPING_HAVELIV, true)
      AppLinkImpl.OFFER_CATALOGIE_GRILL -> directionsProvider.leafletOfferDetails(OfferCatalogue.COOP_CATALOGUE_GRILL, true)
      AppLinkImpl.OFFER_CATALOGUE_SPRING -> directionsProvider.leafletOfferDetails(OfferCatalogue.SHOPPING_FORAAR, true)

      AppLinkImpl.OFFER_CATALOGUE_FURNITURE_FDB -> directionsProvider.leafletOfferDetails(OfferCatalogue.SHOPPING_FURNITURE, true)

      AppLinkImpl.OFFER_CATALOGUE_CHILDREN -> directionsProvider.leafletOfferDetails(OfferCatalogue.SHOPPING_KIDS, true)
      AppLinkImpl.OFFER_CATALOGUE_BOOKS -> directionsProvider.leafletOfferDetails(OfferCatalogue.SHOPPING_BOOK, true)
      AppLinkImpl.OFFER_CATALOGUE_BAGS -> directionsProvider.leafletOfferDetails(OfferCatalogue.SHOPPING_TASKER_OG_KUFFERTER, true)
      else -> null
    }
  }

  // Forces a refresh of the offers behind the link's destination; failures are only logged.
  private fun syncOffersForAppLink(navigation: NavigationMarker?) {
    // Each group uses a different repository call: the member list uses updateOffers, the personal
    // list uses reloadOffers, the chain leaflets use applyOffers(true, false) and the other
    // catalogues use syncOffers(true, false). APP_KUP, OTHER_OFFER_LIST and the three shopping
    // catalogues fall to the no-op branch.
    val syncCompletable = when (navigation) {
      AppLinkImpl.MEMBER_OFFER_LIST -> offerRepository.updateOffers(true)
      AppLinkImpl.PERSONAL_OFFER_LIST -> offerRepository.reloadOffers(true)
      AppLinkImpl.LEAFLET_OFFER_KVICKLY,
      AppLinkImpl.LEAFLET_OFFER_SUPER_BRUGSEN,
      AppLinkImpl.LEAFLET_OFFER_DAGLI_BRUGSEN,
      AppLinkImpl.LEAFLET_OFFER_IRMA,
      AppLinkImpl.LEAFLET_OFFER_FAKTA,
      AppLinkImpl.OFFER_CATALOGUE_365 -> offerRepository.applyOffers(true, false)
      AppLinkImpl.LEAFLET_OFFER_LIST,
      AppLinkImpl.OFFER_CATALOGUE_GARDEN_AND_TOYS,
      AppLinkImpl.OFFER_CATALOGUE_GARDEN,
      AppLinkImpl.OFFER_CATALOGUE_SPRING,
      AppLinkImpl.OFFER_CATALOGUE_FURNITURE_FDB,
      AppLinkImpl.OFFER_CATALOGUE_CHILDREN,
      AppLinkImpl.OFFER_CATALOGUE_BOOKS,
      AppLinkImpl.OFFER_CATALOGUE_BAGS,
      AppLinkImpl.OFFER_CATALOGIE_GRILL -> offerRepository.syncOffers(true, false)
      else -> Completable.complete()
    }
    // The subscription is fire-and-forget: the work runs on the io scheduler and results arrive on
    // the main thread. The returned Disposable is not kept and nothing waits for completion, so
    // the destination can be shown before the offers are refreshed.
    syncCompletable
      .subscribeOn(Schedulers.io())
      .observeOn(AndroidSchedulers.mainThread())
      .subscribeBy(
        onError = { e ->
          Timber.e(e, "AppLink: forced sync failed:")
        }
      )
  }
}
