/*
 * Keeps a nullable card expiry string under one preference key and calls clearAll from onDestroy.
 */
package dk.meldenia.coopplus.payment.data.card

import android.content.SharedPreferences
import dk.meldenia.coopplus.core.di.Destroyable
import io.brivafen.utils.PrefsBase

class CardExpirePrefs(prefs: SharedPreferences) : PrefsBase(prefs), Destroyable {

    var cardExpire by nullableStringPref("payment.card_expire")

    override fun onDestroy() {
        clearAll()
    }
}
