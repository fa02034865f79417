/*
 * Sends local news and local offer links, from in-app actions or URIs, to one shared destination.
 * When the QuickCoopFeature toggle is on, that destination is the offers screen. Otherwise it is
 * login, after calling toggleOffers(true) on the repository.
 */
package dk.meldenia.coopplus.core.navigation.handlers

import android.net.Uri
import androidx.navigation.NavDirections
import dk.meldenia.coopplus.QuickCoopFeature
import dk.meldenia.coopplus.core.features.FeatureToggles
import dk.meldenia.coopplus.core.navigation.AppDirections
import dk.meldenia.coopplus.core.navigation.AppLinkImpl
import dk.meldenia.coopplus.core.navigation.toAppLinkImpl
import dk.meldenia.coopplus.core.navigation.dispatch.InAppAction
import dk.meldenia.coopplus.core.navigation.dispatch.LinkResolver
import dk.meldenia.coopplus.offers.domain.OffersRepository

class OffersLinkResolver(
    private val appDirections: AppDirections,
    private val offersRepository: OffersRepository,
    private val featureManager: FeatureToggles,
) : LinkResolver {

    /**
     * This is only reached after a link has matched, so the repository call happens once per
     * matched link and never for links this resolver rejects. The toggle is read anew on every
     * call.
     */
    private fun offersDestination(): NavDirections {
        val destination = when {
            featureManager.isEnabled(QuickCoopFeature) -> appDirections.offers()
            else -> {
                offersRepository.toggleOffers(true)
                appDirections.login()
            }
        }
        return destination
    }

    override fun resolveInAppAction(inAppAction: InAppAction): NavDirections? =
        when (inAppAction.toAppLinkImpl()) {
            // Both link kinds share one destination, so news links also open the offers flow.
            AppLinkImpl.LOCAL_NEWS_LIST,
            AppLinkImpl.LOCAL_OFFER_LIST,
                -> offersDestination()

            else -> null
        }

    override fun resolveUri(uri: Uri): NavDirections? =
        when (uri.toAppLinkImpl()) {
            AppLinkImpl.LOCAL_NEWS_LIST,
            AppLinkImpl.LOCAL_OFFER_LIST,
                -> offersDestination()

            else -> null
        }
}
