package dk.meldenia.coopplus.core.prefs

import android.content.SharedPreferences
import dk.meldenia.coopplus.core.cache.KeyValueStore
import io.brivafen.utils.PrefsBase
import java.util.UUID

class AppPreferences constructor(private val prefs: SharedPreferences) : PrefsBase(prefs), KeyValueStore {

    private var anonymousTermsAcceptance by booleanPref(key = "dk.meldenia.m16.data.anonymous_terms", defaultValue = false)

    /**
     * Reads the "dk.meldenia.m16.data.timestamp.<dataKey>" entry and returns -1 when nothing has been
     * stored for dataKey.
     */
    override fun getLong(dataKey: String): Long = prefs.getLong("$PRE$TIME_STAMP.$dataKey", -1L)

    override fun putLong(dataKey: String, value: Long) {
        prefs.edit().putLong("$PRE$TIME_STAMP.$dataKey", value).apply()
    }

    // Returns the stored device id, generating and storing a random one on first use.
    fun getOrCreateDeviceId(): String {
        // apply() updates the in-memory preferences at once, so a later call reads this id back
        // instead of generating another.
        return prefs.getString(DEVICE_ID, null) ?: UUID.randomUUID().toString().also {
            prefs.edit().putString(DEVICE_ID, it).apply()
        }
    }

    fun isAnonymousTermsAccepted(): Boolean = anonymousTermsAcceptance
    fun setAnonymousTermsAccepted(value: Boolean) {
        anonymousTermsAcceptance = value
    }

    private companion object {
        const val TIME_STAMP = "timestamp"
        const val PRE = "dk.meldenia.m16.data."

        const val DEVICE_ID = "dk.meldenia.m16.device.id"
    }
}
