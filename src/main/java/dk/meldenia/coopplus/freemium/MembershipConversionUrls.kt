/*
 * Chooses the membership conversion URL once, on first use of the object, based on whether AppInfo
 * reports testing. The URL ends with an empty membershipnumber parameter, left for a value to be
 * appended.
 */
package dk.meldenia.coopplus.freemium

import dk.meldenia.coopplus.core.services.AppInfo

object MembershipConversionUrls {
    private val conversionUrl = if (AppInfo.instance.isTesting()) {
        "https://signup.shop.example/freemium-conversion/adresse?key=PROD_KEY_PLACEHOLDER&membershipnumber="
    } else {
        "https://dev-signup.shop.example/freemium-conversion/adresse?key=DEV_KEY_PLACEHOLDER&membershipnumber="
    }

    fun getConversionUrl() = conversionUrl
}
