/*
 * Adds an editor extension that queues removal of several keys in one chainable call.
 */
package dk.meldenia.coopplus.core.prefs

import android.content.SharedPreferences

fun SharedPreferences.Editor.removeKeys(list: List<String>): SharedPreferences.Editor {
    list.forEach { key ->
        remove(key)
    }
    return this
}
