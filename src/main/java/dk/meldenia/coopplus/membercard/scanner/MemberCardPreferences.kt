/*
 * Stores one boolean, defaulting to false, that marks the information modal as shown; onDestroy
 * calls clearAll on the underlying preferences.
 */
package dk.meldenia.coopplus.membercard.scanner

import android.content.SharedPreferences
import dk.meldenia.coopplus.core.di.Destroyable
import io.brivafen.utils.PrefsBase

class MemberCardPreferences(prefs: SharedPreferences) : PrefsBase(prefs), Destroyable {

    private val awareOfNewMemberCard = booleanPref("aware_of.new_membercard", false)

    var isUserAwareOfMemberCardScannerFlow by awareOfNewMemberCard

    override fun onDestroy() = clearAll()

}
