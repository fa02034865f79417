/*
 * Turns a FOOD_INSPIRATION_LIST link into directions from the injected AppDirections, whether the
 * link arrives as an in-app action or as a URI. Any other link, or input that maps to no
 * AppLinkImpl, yields null. Shortcuts are never handled.
 */
package dk.meldenia.coopplus.core.navigation.handlers

import android.net.Uri
import androidx.navigation.NavDirections
import dk.meldenia.coopplus.core.navigation.AppDirections
import dk.meldenia.coopplus.core.navigation.AppLinkImpl
import dk.meldenia.coopplus.core.navigation.dispatch.InAppAction
import dk.meldenia.coopplus.core.navigation.dispatch.LinkResolver
import dk.meldenia.coopplus.core.navigation.toAppLinkImpl

/**
 * Both sources open the food inspiration list with the same argument, false.
 */
class FoodInspirationLinkHandler(private val directionsProvider: AppDirections) : LinkResolver {

    /**
     * Returns null when the action maps to no AppLinkImpl, or to any link other than
     * FOOD_INSPIRATION_LIST.
     */
    override fun resolveInAppAction(inAppAction: InAppAction): NavDirections? {
        val impl = inAppAction.toAppLinkImpl()
        if (impl == null) return null
        return when (impl) {
            AppLinkImpl.FOOD_INSPIRATION_LIST -> {
                // Keep this argument in step with resolveUri, which passes the same value.
                directionsProvider.recipesOrAction(false)
            }
            else -> null
        }
    }

    override fun resolveUri(uri: Uri): NavDirections? {
        val impl = uri.toAppLinkImpl()
        if (impl == null) return null
        return when (impl) {
            AppLinkImpl.FOOD_INSPIRATION_LIST -> {
                directionsProvider.recipesOrAction(false)
            }
            else -> null
        }
    }

    /**
     * Always null, so no shortcut action opens this screen.
     */
    override fun resolveShortcut(action: String): NavDirections? {
        return null
    }

}
