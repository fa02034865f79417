package dk.meldenia.coopplus.payment.data.card.web

import android.net.Uri

abstract class CardRedirectParser {

    /**
     * Resolve a redirect hit on the card flow. `Ignored` when [url] does not start
     * with [callbackUrl], `Completed` on the exact callback URL, `Success` when the
     * URL carries an empty `error` parameter, else falls through to [resolveRedirect].
     */
    fun resolve(url: String, callbackUrl: String): CardCallbackResult = when {
        // Checked first, so URLs outside the callback never reach the later branches.
        !url.startsWith(callbackUrl) -> CardCallbackResult.Ignored
        // Exact string match; a trailing slash or query string falls through.
        url == callbackUrl -> CardCallbackResult.Completed
        hasErrorParam(url) -> CardCallbackResult.Success
        else -> resolveRedirect(url)
    }

    /** Classify a redirect URL once it is known to start with the callback. */
    abstract fun resolveRedirect(url: String): CardCallbackResult

    /**
     * Absent parameter gives false; "callback?error=" (present, empty) gives true.
     */
    private fun hasErrorParam(url: String) = Uri.parse(url).getQueryParameter(CardFlowParam.ERROR)?.isEmpty() ?: false
}

private object CardFlowParam {
    const val ERROR = "error"
}
