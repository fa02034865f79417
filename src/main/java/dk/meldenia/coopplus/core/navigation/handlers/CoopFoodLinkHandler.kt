/*
 * Sends COOP_FOOD links to food screens. It hands a deep-link URL to DeepLinkParser and maps the
 * parsed destination to home, category or product-search directions. For in-app actions the URL
 * comes from the action's values, and for URIs the incoming URI itself is parsed. Any other link
 * kind, or input with no AppLinkImpl, gives null, and shortcuts never resolve.
 */
package dk.meldenia.coopplus.core.navigation.handlers

import android.net.Uri
import androidx.navigation.NavDirections
import dk.meldenia.coopplus.core.navigation.AppDirections
import dk.meldenia.coopplus.core.navigation.AppLinkImpl
import dk.meldenia.coopplus.core.navigation.dispatch.InAppAction
import dk.meldenia.coopplus.core.navigation.dispatch.LinkResolver
import dk.meldenia.coopplus.core.navigation.toAppLinkImpl
import dk.meldenia.coopplus.coopfood.navigation.DeepLinkParser
import dk.meldenia.coopplus.coopfood.navigation.DeepLinkParser.Destination.Categories
import dk.meldenia.coopplus.coopfood.navigation.DeepLinkParser.Destination.Offers
import dk.meldenia.coopplus.coopfood.navigation.DeepLinkParser.Destination.Search
import dk.meldenia.coopplus.coopfood.navigation.DeepLinkParser.Destination.Unknown

class CoopFoodLinkHandler(
    private val directionsProvider: AppDirections,
    private val deepLinkUrlParser: DeepLinkParser
) : LinkResolver {

    override fun resolveInAppAction(inAppAction: InAppAction): NavDirections? {
        val impl = inAppAction.toAppLinkImpl()
        if (impl == null) return null

        return when (impl) {
            AppLinkImpl.COOP_FOOD -> {
                // If values or deepLinkUrl is null, the uri is null and is still passed to the
                // parser rather than returning null here. The outcome then depends on how parse
                // treats null.
                val uri = inAppAction.values?.deepLinkUrl?.let { Uri.parse(it) }
                directionsForUri(uri)
            }
            else -> null
        }
    }

    override fun resolveUri(uri: Uri): NavDirections? {
        val impl = uri.toAppLinkImpl()
        if (impl == null) return null

        return when (impl) {
            AppLinkImpl.COOP_FOOD -> directionsForUri(uri)
            else -> null
        }
    }

    override fun resolveShortcut(action: String): NavDirections? {
        return null
    }

    /**
     * This never returns null. The when has no else branch, so it must cover every Destination
     * subtype. Adding a subtype stops compiling until it gets a branch here.
     */
    private fun directionsForUri(uri: Uri?): NavDirections {
        return when (val destination = deepLinkUrlParser.parse(uri)) {
            is Unknown -> {
                // fallback
                directionsProvider.home()
            }
            is Categories -> {
                directionsProvider.categorySearch(destination.category)
            }
            is Offers -> {
                // Offers reuses the category search with the second argument true, while
                // Categories uses the one-argument call.
                directionsProvider.categorySearch(destination.category, true)
            }
            is Search -> {
                directionsProvider.goToProductSearch(destination.searchTerm)
            }
        }
    }
}
