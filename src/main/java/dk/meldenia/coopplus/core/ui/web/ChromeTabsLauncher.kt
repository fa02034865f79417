/*
 * Opens a URI in a Custom Tab with the app's red toolbar, the page title, the default share item
 * and a white close icon. A new builder is made from the activity on every call and then launched
 * with that same activity, so no state is kept between calls.
 */
package dk.meldenia.coopplus.core.ui.web

import android.app.Activity
import android.content.Context
import android.net.Uri
import androidx.browser.customtabs.CustomTabsIntent
import androidx.core.content.ContextCompat
import dk.meldenia.coopplus.core.ui.R
import dk.meldenia.coopplus.core.utils.extensions.AndroidUtils
import timber.log.Timber

object ChromeTabsLauncher {

    private fun createTabsIntentBuilder(context: Context): CustomTabsIntent.Builder {
        val intentBuilder = CustomTabsIntent.Builder()

        intentBuilder.addDefaultShareMenuItem()
        intentBuilder.setToolbarColor(ContextCompat.getColor(context, R.color.coop_red))
        intentBuilder.setShowTitle(true)
        // The close button takes a bitmap, so the vector icon is converted first.
        intentBuilder.setCloseButtonIcon(
            AndroidUtils.getBitmapFromVectorDrawable(
                context,
                R.drawable.ic_close_white
            )
        )

        return intentBuilder
    }

    fun openUri(activity: Activity, uri: Uri) {
        Timber.d("Opening URI in ChromeTabs: %s", uri)

        createTabsIntentBuilder(activity)
            .build()
            .launchUrl(activity, uri)
    }
}
