/*
 * Answers HTTP basic-auth challenges with fixed credentials only while AppInfo.isNotTesting holds.
 */
package dk.meldenia.coopplus.core.arch.web

import android.webkit.HttpAuthHandler
import dk.meldenia.coopplus.core.services.AppInfo

fun HttpAuthHandler.basicAuthMock() {
    if (AppInfo.isNotTesting) {
        proceed("tester@mail.example", "<basic-auth-password>")
    }
}
