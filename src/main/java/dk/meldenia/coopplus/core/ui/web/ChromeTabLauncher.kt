package dk.meldenia.coopplus.core.ui.web

import android.app.Activity
import android.net.Uri

/**
 * [ChromeTabsLauncher] under the name and members its callers use.
 */
object ChromeTabLauncher {

    fun launch(activity: Activity, uri: Uri) = ChromeTabsLauncher.openUri(activity, uri)

    fun open(activity: Activity, uri: Uri) = ChromeTabsLauncher.openUri(activity, uri)
}
