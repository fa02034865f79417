/*
 * Keeps the credit card expiration check timestamp as a nullable string preference, and calls
 * clearAll when destroyed.
 */
package dk.meldenia.coopplus.home.creditcard

import android.content.SharedPreferences
import dk.meldenia.coopplus.core.di.Destroyable
import io.brivafen.utils.PrefsBase

class HomePreferences(
    prefs: SharedPreferences
) : PrefsBase(prefs), Destroyable {
    var creditCardExpirationCheckTimestamp: String? by nullableStringPref("creditCard.expirationCheck")

    override fun onDestroy() {
        clearAll()
    }
}
