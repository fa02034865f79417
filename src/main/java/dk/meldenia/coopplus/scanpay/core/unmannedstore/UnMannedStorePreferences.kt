/*
 * Keeps unmanned-store session state, a timestamp and an in-store flag, in the private preferences
 * file named below.
 */
package dk.meldenia.coopplus.scanpay.core.unmannedstore

import android.content.Context
import dk.meldenia.coopplus.core.utils.extensions.AndroidUtils
import io.brivafen.utils.PrefsBase

class UnMannedStorePreferences(context: Context) : PrefsBase(
    AndroidUtils.getPrivatePreferences(
        context,
        PREFERENCES_FILE
    )
) {
    /**
     * Defaults to -1 when nothing has been stored under this key yet.
     */
    var lastUnMannedStoreSession by longPref("timestamp.enteredStore", -1L)
    var isUserInStore by booleanPref("isUserInStore", false)

    companion object {
        private const val PREFERENCES_FILE = "dk.meldenia.ums"
    }
}
