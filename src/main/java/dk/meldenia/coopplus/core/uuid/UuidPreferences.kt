/*
 * Stores the split, eventlog and aem ids in SharedPreferences through PrefsBase string delegates.
 */
package dk.meldenia.coopplus.core.uuid

import android.content.SharedPreferences
import io.brivafen.utils.PrefsBase

class UuidPreferences(prefs: SharedPreferences) : PrefsBase(prefs) {

    /**
     * Each id defaults to an empty string, which UuidRepository treats as missing.
     */
    var splitAppId by stringPref("dk.meldenia.m16.uuid.app_split_key", "")
    var eventlogId by stringPref("dk.meldenia.m16.uuid.eventlog_id", "")
    var aemId by stringPref("dk.meldenia.m16.uuid.aem_id", "")

}
