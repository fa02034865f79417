/*
 * Resolves an AppLinkImpl entry from a deep-link URI's host or an in-app action.
 */
package dk.meldenia.coopplus.core.navigation

import android.net.Uri
import dk.meldenia.coopplus.core.navigation.dispatch.InAppAction

/**
 * A URI with no host yields null without a lookup.
 */
fun Uri.toAppLinkImpl() = host?.let { AppLinkImpl.findByDeepLinkPath(it) }

fun InAppAction.toAppLinkImpl() = AppLinkImpl.findByInAppActionId(inAppAction)
