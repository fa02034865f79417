/*
 * Builds the Play Store listing link for this app's id.
 */
package dk.meldenia.coopplus.core.updater

import dk.meldenia.coopplus.core.services.AppInfo

fun getStoreUrl() = "https://play.google.com/store/apps/details?id=${AppInfo.instance.appId}"
