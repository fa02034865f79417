package dk.meldenia.coopplus.core.background

import android.net.Uri
import dk.meldenia.coopplus.R
import dk.meldenia.coopplus.core.resources.ResourceLookup
import dk.meldenia.coopplus.core.services.ForegroundTracker
import dk.meldenia.coopplus.core.utils.extensions.toUriList

/**
 * The app's background images, one of which is picked each time the app comes to the foreground.
 */
internal class AppBackgroundImageProvider(
    appForegroundMonitor: ForegroundTracker,
    metaResources: ResourceLookup
) : BaseBackgroundImageProvider(appForegroundMonitor, metaResources) {

    override fun getImageUris(): List<Uri> = intArrayOf(R.drawable.background_image).toUriList(metaResources)

    /**
     * Before the first pick (the app not yet in the foreground) the first image is shown.
     */
    override fun getCurrentImage(): Uri = imageSubject.value ?: getImageUris().first()
}
