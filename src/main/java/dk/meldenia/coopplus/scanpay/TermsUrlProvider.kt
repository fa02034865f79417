package dk.meldenia.coopplus.scanpay

import dk.meldenia.coopplus.core.services.AppInfo

/**
 * The URL for the terms article used in scan-and-pay.
 */
object TermsUrlProvider {
    /**
     * The URL, which depends on the app configuration.
     */
    val termsUrl = if (AppInfo.instance.isTesting()) {
        "https://terms.example/faq/faq/vilkaar-og-politikker/vilkaar-for-scan-betal-mobil/"
    } else {
        "https://dev.terms.example/faq/faq/vilkaar_uat_test/medlemsvilkaar_uat/"
    }
}
