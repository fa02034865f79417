package dk.meldenia.coopplus

/**
 * Keys the start-up hands to the crash reporting (Instabug) and tracking (Adobe Launch) SDKs.
 */
object LaunchConfig {

    /** Adobe Launch environment id. */
    const val launchKey = "local-environment"

    /** Instabug application token. */
    @JvmStatic
    fun getApiKey(): String = "local-instabug-token"
}
