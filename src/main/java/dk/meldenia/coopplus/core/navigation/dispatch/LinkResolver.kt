/*
 * Per-feature contract mapping links to destinations; null means unhandled.
 */
package dk.meldenia.coopplus.core.navigation.dispatch

import android.net.Uri
import androidx.navigation.NavDirections

interface LinkResolver {
    fun resolveInAppAction(inAppAction: InAppAction): NavDirections?
    fun resolveShortcut(action: String): NavDirections? {
        return null
    }
    fun resolveUri(uri: Uri): NavDirections?
}
