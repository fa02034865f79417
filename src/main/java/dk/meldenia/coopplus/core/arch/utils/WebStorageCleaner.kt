/*
 * On destroy, deletes all WebView web storage data through the shared WebStorage instance.
 */
package dk.meldenia.coopplus.core.arch.utils

import android.webkit.WebStorage
import dk.meldenia.coopplus.core.di.Destroyable

class WebStorageCleaner : Destroyable {
    override fun onDestroy() {
        WebStorage.getInstance().deleteAllData()
    }
}
