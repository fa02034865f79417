/*
 * Callbacks from CallbackWebChromeClient; defaults refuse new windows and ignore titles.
 */
package dk.meldenia.coopplus.core.arch.web

abstract class WebTitleListener {
    open fun handleNewWindowUrl(url: String?) = false
    open fun onTitleReceived(title: String) = Unit
}
