/*
 * Holds a process-wide AppConfigProvider in a companion slot, exposing tracking preferences, FCM
 * token handling, profile data and a set of Destroyable roles.
 */
package dk.meldenia.coopplus.auth

import dk.meldenia.coopplus.core.di.Destroyable
import dk.meldenia.coopplus.core.notifications.FcmTokenManager
import dk.meldenia.coopplus.core.prefs.StorePreferences
import dk.meldenia.coopplus.profile.data.ProfileRepository

interface AppConfigProvider {

    val trackingSettings: StorePreferences

    val notificationConfig: FcmTokenManager

    val roles: Set<Destroyable>

    val profileData: ProfileRepository

    companion object {

        private var config: AppConfigProvider? = null

        /**
         * Throws NullPointerException via !! when no provider has been set or it was cleared.
         */
        fun getConfig() = config!!

        /**
         * Calling with no argument clears the stored provider.
         */
        fun setConfig(config: AppConfigProvider? = null) {
            this.config = config
        }
    }
}
