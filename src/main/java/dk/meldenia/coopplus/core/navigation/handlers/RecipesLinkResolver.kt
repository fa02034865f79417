/*
 * Resolves recipe links to recipe list or recipe detail destinations, but only while the
 * NativeRecipesFeature toggle is on. In-app actions and URIs both end in
 * resolveRecipesDestination, which lets DeepLinkResolver classify a URI and maps the result to
 * recipeMain or recipeDetails. The ShopFavoriteRecipesFeature toggle supplies the flag passed to
 * recipeMain for favorites and for novo lists without a deep link.
 */
package dk.meldenia.coopplus.core.navigation.handlers

import android.net.Uri
import androidx.navigation.NavDirections
import dk.meldenia.coopplus.NativeRecipesFeature
import dk.meldenia.coopplus.ShopFavoriteRecipesFeature
import dk.meldenia.coopplus.core.features.FeatureToggles
import dk.meldenia.coopplus.core.navigation.AppDirections
import dk.meldenia.coopplus.core.navigation.AppLinkImpl
import dk.meldenia.coopplus.core.navigation.toAppLinkImpl
import dk.meldenia.coopplus.core.navigation.dispatch.InAppAction
import dk.meldenia.coopplus.core.navigation.dispatch.LinkResolver
import dk.meldenia.coopplus.recipes.factory.DeepLinkResolver

class RecipesLinkResolver(
    private val appDirections: AppDirections,
    private val deepLinkUrlParser: DeepLinkResolver,
    private val featureManager: FeatureToggles,
) : LinkResolver {

    private fun isRecipesEnabled(): Boolean =
        featureManager.isEnabled(NativeRecipesFeature)

    private fun isNovoEnabled(): Boolean =
        featureManager.isEnabled(ShopFavoriteRecipesFeature)

    /**
     * Unresolved targets always open recipeMain(false), while Favorites passes the favorites
     * toggle. Both detail kinds open recipeDetails with the target's recipeId. The when has no
     * else branch, so a new target type must be handled here before it compiles.
     */
    private fun resolveRecipesDestination(uri: Uri?): NavDirections {
        val target = deepLinkUrlParser.resolve(uri)
        val destination = when (target) {
            is DeepLinkResolver.DeepLinkTarget.Unresolved -> appDirections.recipeMain(false)
            is DeepLinkResolver.DeepLinkTarget.Favorites -> appDirections.recipeMain(isNovoEnabled())
            is DeepLinkResolver.DeepLinkTarget.Details -> appDirections.recipeDetails(target.recipeId)
            is DeepLinkResolver.DeepLinkTarget.DetailsNovo -> appDirections.recipeDetails(target.recipeId)
        }
        return destination
    }

    override fun resolveInAppAction(inAppAction: InAppAction): NavDirections? {
        // This check comes first, so with the toggle off no recipe link is claimed and the
        // dispatcher moves on to the other resolvers.
        if (!isRecipesEnabled()) return null

        return when (inAppAction.toAppLinkImpl()) {
            // Without a deep link the novo list opens as before.
            AppLinkImpl.RECIPES_NOVO_LIST -> inAppAction.values?.deepLinkUrl
                ?.let { resolveRecipesDestination(Uri.parse(it)) }
                ?: appDirections.recipeMain(isNovoEnabled())

            // Unlike the novo list, a missing deep link here still goes through the parser, as a
            // null URI, so DeepLinkResolver decides the destination in that case too.
            AppLinkImpl.FOOD_INSPIRATION_LIST -> {
                val deepLinkUrl = inAppAction.values?.deepLinkUrl
                val uri = if (deepLinkUrl != null) Uri.parse(deepLinkUrl) else null
                resolveRecipesDestination(uri)
            }

            else -> null
        }
    }

    override fun resolveUri(uri: Uri): NavDirections? {
        if (!isRecipesEnabled()) return null

        // Unlike the other resolvers, this one finds the link kind from the host alone, through
        // findByDeepLinkPath rather than toAppLinkImpl. A URI without a host is not handled.
        val host = uri.host ?: return null
        return when (AppLinkImpl.findByDeepLinkPath(host)) {
            AppLinkImpl.FOOD_INSPIRATION_LIST,
            AppLinkImpl.RECIPES_NOVO_LIST,
                -> resolveRecipesDestination(uri)

            else -> null
        }
    }

    override fun resolveShortcut(action: String): NavDirections? {
        return null
    }
}
