/*
 * When destroyed, removes every cookie from the shared WebView CookieManager, without a completion
 * callback.
 */
package dk.meldenia.coopplus.core.arch.utils

import android.webkit.CookieManager
import dk.meldenia.coopplus.core.di.Destroyable

class CookieClearer : Destroyable {

    override fun onDestroy() {
        CookieManager.getInstance().removeAllCookies(null)
    }
}
