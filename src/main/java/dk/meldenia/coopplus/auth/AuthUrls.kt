/*
 * Chooses OAuth client ids, scopes and account URLs from AppInfo flags.
 */
package dk.meldenia.coopplus.auth

import dk.meldenia.coopplus.core.services.AppInfo

object AuthUrls {

    /**
     * Returns the "_prod_" id when AppInfo.isTesting() is true and the "_demo_" id otherwise.
     */
    private fun pkceShortClientId(): String {
        return if (AppInfo.isTesting())
            "medlemsapp_authpkce_prod_short" else "medlemsapp_authpkce_demo_short"
    }


    private fun pkceLongClientId(): String {
        return if (AppInfo.isTesting())
            "medlemsapp_authpkce_prod_long" else "medlemsapp_authpkce_demo_long"
    }

    fun getBaseUrl() = if (AppInfo.isTesting())
        "https://accounts.cl.retailer.example/" else "https://accounts.pre.retailer.example/"

    fun getChangePasswordUrl() = "${getBaseUrl()}Account/changepassword?returnUrl=coopauth://callback"

    /**
     * When analytics are disabled, returns the fixed knb scope instead of a PKCE client id.
     */
    fun getShortScope(): String {
        return if (AppInfo.isAnalyticsDisabled()) knbShortScope() else pkceShortClientId()

    }

    fun getLongScope(): String {
        return if (AppInfo.isAnalyticsDisabled()) knbLongScope() else pkceLongClientId()
    }

    private fun knbShortScope() = "allow_knb_login_memberapp_authpkce_short"

    private fun knbLongScope() = "allow_knb_login_memberapp_authpkce_long"
}
