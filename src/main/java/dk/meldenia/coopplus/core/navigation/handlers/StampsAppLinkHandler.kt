/*
 * Resolves the STAMPS link to the stamps destination, whether it comes from a URI or an in-app
 * action, and returns null for anything else; shortcuts fall to the LinkResolver default.
 */
package dk.meldenia.coopplus.core.navigation.handlers

import android.net.Uri
import androidx.navigation.NavDirections
import dk.meldenia.coopplus.core.navigation.AppDirections
import dk.meldenia.coopplus.core.navigation.AppLinkImpl
import dk.meldenia.coopplus.core.navigation.dispatch.InAppAction
import dk.meldenia.coopplus.core.navigation.dispatch.LinkResolver
import dk.meldenia.coopplus.core.navigation.toAppLinkImpl

class StampsAppLinkHandler(directionsProvider: AppDirections): LinkResolver {
  /**
   * Built once at construction, so every match returns this same NavDirections instance, and
   * directionsProvider is not kept as a property.
   */
  private val stampsDestination = directionsProvider.stamps()

  override fun resolveUri(uri: Uri): NavDirections? {
    return when (uri.toAppLinkImpl()) {
      AppLinkImpl.STAMPS -> stampsDestination
      else -> null
    }
  }

  override fun resolveInAppAction(inAppAction: InAppAction): NavDirections? {
    return when (inAppAction.toAppLinkImpl()) {
      AppLinkImpl.STAMPS -> stampsDestination
      else -> null
    }
  }

  override fun resolveShortcut(action: String): NavDirections? = super.resolveShortcut(action)

}
