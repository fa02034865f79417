/*
 * Maps shopping-list links and the shopping-list shortcut to destinations; URIs and in-app actions
 * share the same two cases, and anything else yields null.
 */
package dk.meldenia.coopplus.core.navigation.handlers

import android.net.Uri
import androidx.navigation.NavDirections
import dk.meldenia.coopplus.core.navigation.AppDirections
import dk.meldenia.coopplus.core.navigation.AppLinkImpl
import dk.meldenia.coopplus.core.navigation.dispatch.InAppAction
import dk.meldenia.coopplus.core.navigation.dispatch.LinkResolver
import dk.meldenia.coopplus.core.navigation.toAppLinkImpl

class ShoppingListAppLinkHandler(private val directionsProvider: AppDirections) : LinkResolver {
  override fun resolveUri(uri: Uri): NavDirections? =
    when (uri.toAppLinkImpl()) {
      // SHOPPING_LIST resolves to appFeedback(), the same destination the shortcut below returns,
      // while SHOPPING_LIST_SHARE opens mainToShoppingNoteDetails().
      AppLinkImpl.SHOPPING_LIST -> directionsProvider.appFeedback()
      AppLinkImpl.SHOPPING_LIST_SHARE -> directionsProvider.mainToShoppingNoteDetails()
      else -> null
    }

  override fun resolveInAppAction(inAppAction: InAppAction): NavDirections? =
    when (inAppAction.toAppLinkImpl()) {
      AppLinkImpl.SHOPPING_LIST -> directionsProvider.appFeedback()
      AppLinkImpl.SHOPPING_LIST_SHARE -> directionsProvider.mainToShoppingNoteDetails()
      else -> null
    }

  /**
   * Only the one shoppinglist shortcut action string matches; any other action returns null.
   */
  override fun resolveShortcut(action: String): NavDirections? = when (action) {
    "dk.meldenia.coopplus.shortcut.shoppinglist" -> directionsProvider.appFeedback()
    else -> null
  }
}
