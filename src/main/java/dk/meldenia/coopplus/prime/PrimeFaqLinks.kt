/*
 * Returns a FAQ page URL, choosing between two fixed addresses by the app's testing flag.
 */
package dk.meldenia.coopplus.prime

import dk.meldenia.coopplus.core.services.AppInfo

fun getPrimeFaqUrl(): String {
    return if (AppInfo.instance.isTesting) {
        "https://members-cms.example/faq/faq/app/account-info/"
    } else {
        "https://dev-members-cms.example/faq/faq/app/account-intro/"
    }
}
