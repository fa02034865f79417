/*
 * Routes a URI, an in-app action or a shortcut string to a navigation destination. It asks each
 * injected resolver in turn and takes the first non-null answer. Each match is logged with the
 * resolver's class and the destination's full name from the resource lookup.
 */
package dk.meldenia.coopplus.core.navigation.dispatch

import android.net.Uri
import androidx.navigation.NavDirections
import dk.meldenia.coopplus.core.resources.ResourceLookup
import timber.log.Timber

class DeepLinkDispatcher(
    private val featureLinkResolvers: @JvmSuppressWildcards Set<LinkResolver>,
    private val metaResources: ResourceLookup,
) {

    fun resolveUri(uri: Uri): NavDirections? {
        // Resolvers are tried in the set's iteration order and stop at the first match, so if two
        // resolvers claim the same link, the earlier one wins and later ones are never called. The
        // result is null when none match, including when the set is empty.
        return featureLinkResolvers.firstNotNullOfOrNull { handler ->
            handler.resolveUri(uri)?.also { dest ->
                Timber.i("Deep link handled by %s. Navigating to: %s", handler::class.simpleName, metaResources.getFullName(dest.actionId))
            }
        }
    }

    fun resolveInAppAction(inAppAction: InAppAction): NavDirections? {
        return featureLinkResolvers.firstNotNullOfOrNull { handler ->
            handler.resolveInAppAction(inAppAction)?.also { dest ->
                Timber.i("In-app action handled by %s. Navigating to: %s", handler::class.simpleName, metaResources.getFullName(dest.actionId))
            }
        }
    }

    fun resolveShortcut(action: String): NavDirections? {
        return featureLinkResolvers.firstNotNullOfOrNull { handler ->
            handler.resolveShortcut(action)?.also { dest ->
                Timber.i("Shortcut action handled by %s. Navigating to: %s", handler::class.simpleName, metaResources.getFullName(dest.actionId))
            }
        }
    }
}
