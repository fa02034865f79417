package dk.meldenia.coopplus.quickcoop.navigation

/**
 * Callback with one no-argument method that reports a result without data.
 */
interface QuickCoopCallback {
    fun onResult()
}
