/*
 * Supplies the capture license key, choosing the test license when the app reports testing mode
 * and the other key otherwise.
 */
package dk.meldenia.coopplus.scanner.belritra

import dk.meldenia.coopplus.core.services.AppInfo

class BelritraKeyProvider {
    companion object {
        private val testLicense =
            "YOUR_BELRITRA_TEST_LICENSE_KEY"

        val licenseKey: String =
            if (AppInfo.instance.isTesting()) {
                testLicense
            } else {
                "YOUR_BELRITRA_LICENSE_KEY"
            }
    }
}
