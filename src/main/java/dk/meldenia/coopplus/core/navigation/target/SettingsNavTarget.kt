/*
 * Forms a closed set of system settings screens, each a singleton holding the Settings intent
 * action that opens it.
 */
package dk.meldenia.coopplus.core.navigation.target

import android.provider.Settings

/**
 * Unlike the other targets it is not Parcelable, and each object equals only itself.
 */
sealed class SettingsNavTarget(val action: String) : NavTarget {

    object WifiSettingsTarget : SettingsNavTarget(Settings.ACTION_WIFI_SETTINGS)
    object LocationSettingsTarget : SettingsNavTarget(Settings.ACTION_LOCATION_SOURCE_SETTINGS)
    object AppDetailsSettingsTarget : SettingsNavTarget(Settings.ACTION_APPLICATION_DETAILS_SETTINGS)
    object LocaleSettingsTarget : SettingsNavTarget(Settings.ACTION_LOCALE_SETTINGS)
}
