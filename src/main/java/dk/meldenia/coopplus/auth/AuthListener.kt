package dk.meldenia.coopplus.auth

/**
 * Callback pair with a start and a finish notification.
 */
interface AuthListener {
    fun onStarted()
    fun onFinished()
}
