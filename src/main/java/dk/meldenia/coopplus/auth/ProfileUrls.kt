/*
 * Picks the profile URL once, when the object is first loaded, based on AppInfo.isTesting().
 */
package dk.meldenia.coopplus.auth

import dk.meldenia.coopplus.core.services.AppInfo

object ProfileUrls {

    private val PROFILE_URL = if (AppInfo.isTesting())
        "https://tilmeld.retailer.example/freemium/profil?key=YOUR_PROD_KEY" else
        "https://devtilmeld.retailer.example/freemium/profil?key=YOUR_DEV_KEY"

    /**
     * Always returns the value fixed at initialisation, even if AppInfo changes later.
     */
    fun getProfileUrl() = PROFILE_URL
}
