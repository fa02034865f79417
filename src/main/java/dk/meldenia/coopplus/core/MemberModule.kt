/*
 * Builds member-scoped storage: a private SharedPreferences file, a StorePreferences that wraps
 * it, and that same StorePreferences handed out again as Destroyable.
 */
package dk.meldenia.coopplus.core

import android.content.Context
import android.content.SharedPreferences
import dk.meldenia.coopplus.core.di.Destroyable
import dk.meldenia.coopplus.core.prefs.StorePreferences

class MemberModule {

    fun provideMemberStore(preferences: SharedPreferences): StorePreferences {
        return StorePreferences(preferences)
    }

    fun provideMemberPreferences(context: Context): SharedPreferences{
        return context.getSharedPreferences("dk.meldenia.m16.shared_preferences_member", Context.MODE_PRIVATE)
    }
    /**
     * Returns the very instance it is given, so destroying through Destroyable acts on the
     * StorePreferences object itself.
     */
    fun provideMemberStorage(preferences: StorePreferences): Destroyable {
        return preferences;
    }
}
