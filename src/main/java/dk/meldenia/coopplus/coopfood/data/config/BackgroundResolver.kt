/*
 * Chooses the background image: a URI parsed from the configured background image string if the
 * repository has one, otherwise the bundled bg_coop_food drawable's resource URI.
 */
package dk.meldenia.coopplus.coopfood.data.config

import android.net.Uri
import dk.meldenia.coopplus.coopfood.R
import dk.meldenia.coopplus.core.resources.ResourceLookup
import dk.meldenia.coopplus.core.utils.extensions.getResourceUri

class BackgroundResolver(
    private val metaResources: ResourceLookup,
    private val configRepository: CfConfigRepository
) {

    fun resolveBackgroundUri(): Uri {
        // Uri.parse does not validate, so any non-null string is used as is; the drawable is used
        // only on null.
        return configRepository.getBackgroundImage()
            ?.let { Uri.parse(it) }
            ?: getResourceUri(R.drawable.bg_coop_food, metaResources)
    }
}
