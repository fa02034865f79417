/*
 * Resolves receipt links. In-app actions can open the receipt list or one receipt's details, and
 * URIs can only open the list. resolveShortcut is not overridden here, so LinkResolver's own
 * version applies.
 */
package dk.meldenia.coopplus.core.navigation.handlers

import android.net.Uri
import androidx.navigation.NavDirections
import dk.meldenia.coopplus.core.navigation.AppDirections
import dk.meldenia.coopplus.core.navigation.AppLinkImpl
import dk.meldenia.coopplus.core.navigation.dispatch.InAppAction
import dk.meldenia.coopplus.core.navigation.dispatch.LinkResolver
import dk.meldenia.coopplus.core.navigation.toAppLinkImpl

class ReceiptLinkHandler(private val directionsProvider: AppDirections) : LinkResolver {
    override fun resolveInAppAction(inAppAction: InAppAction): NavDirections? {
        val impl = inAppAction.toAppLinkImpl()
        if (impl == null) return null
        return when (impl) {
            AppLinkImpl.RECEIPT_LIST -> directionsProvider.receiptList()
            // A detail link needs a receiptId in the action's values. Without one the result is
            // null, not a fallback to the receipt list.
            AppLinkImpl.RECEIPT_DETAIL -> {
                val receiptId = inAppAction.values?.receiptId
                if (receiptId != null) {
                    directionsProvider.receiptDetails(receiptId)
                } else {
                    null
                }
            }
            else -> null
        }
    }

    /**
     * Only RECEIPT_LIST is matched for URIs, so a URI that maps to RECEIPT_DETAIL gives null,
     * because no receipt id is read from a URI.
     */
    override fun resolveUri(uri: Uri): NavDirections? {
        val impl = uri.toAppLinkImpl()
        if (impl == null) return null
        return when (impl) {
            AppLinkImpl.RECEIPT_LIST -> directionsProvider.receiptList()
            else -> null
        }
    }

}
