/*
 * Opens the member card's private SharedPreferences file, looked up by a fixed name from the given
 * context.
 */
package dk.meldenia.coopplus.membercard

import android.content.Context
import android.content.SharedPreferences

class MemberCardPrefs {

  fun getPreferences(context: Context): SharedPreferences =
    context.getSharedPreferences("dk.meldenia.membercard", Context.MODE_PRIVATE)


}
