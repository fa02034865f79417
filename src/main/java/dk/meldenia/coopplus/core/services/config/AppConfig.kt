package dk.meldenia.coopplus.core.services.config

import dk.meldenia.coopplus.core.services.AppInfo

/**
 * The app's build settings as the screens read them; AppInfo holds the values.
 */
object AppConfig {

    @get:JvmName("isDebugBuild")
    val isDebug: Boolean
        get() = AppInfo.isDebuggable

    fun isDebug(): Boolean = AppInfo.isDebuggable

    fun getAppName(): String = AppInfo.appName
}
