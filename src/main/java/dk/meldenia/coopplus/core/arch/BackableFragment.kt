package dk.meldenia.coopplus.core.arch

/**
 * A fragment that may handle the back press itself; true means it did.
 */
interface BackableFragment {

    fun onBackPressed(): Boolean

    fun handleBackPressed(): Boolean = onBackPressed()
}
