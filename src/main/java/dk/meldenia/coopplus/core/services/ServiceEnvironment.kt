package dk.meldenia.coopplus.core.services

/**
 * The backend environment this build talks to, told by the app's web service id (AppInfo.appName).
 */
object ServiceEnvironment {

    /**
     * True when the build is the Brugseni app, whose web service id names that chain.
     */
    fun isBrugseniEnvironment(): Boolean = AppInfo.appName.contains("brugseni", ignoreCase = true)
}
