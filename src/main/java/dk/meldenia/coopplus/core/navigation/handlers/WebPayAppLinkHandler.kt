package dk.meldenia.coopplus.core.navigation.handlers

import android.net.Uri
import androidx.navigation.NavDirections
import dk.meldenia.coopplus.core.navigation.AppDirections
import dk.meldenia.coopplus.core.navigation.dispatch.InAppAction
import dk.meldenia.coopplus.core.navigation.dispatch.LinkResolver
import dk.meldenia.coopplus.onlinepay.data.OnlinePayCode

class WebPayAppLinkHandler(private val directionsProvider: AppDirections): LinkResolver {
  override fun resolveUri(uri: Uri): NavDirections? {
    // Any URI that OnlinePayCode.fromUri accepts opens online pay with the whole URI as a string.
    // The parsed code itself is not used.
    if (OnlinePayCode.fromUri(uri) != null) {
      return directionsProvider.startOnlinePay(uri.toString())
    }
    return null
  }

  /**
   * In-app actions never lead to online pay.
   */
  override fun resolveInAppAction(inAppAction: InAppAction): NavDirections? {
    return null
  }

  override fun resolveShortcut(action: String): NavDirections? = super.resolveShortcut(action)

}
