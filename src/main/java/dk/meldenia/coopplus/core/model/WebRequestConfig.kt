/*
 * Holds a URL, a header map and an optional callback URL that defaults to null.
 */
package dk.meldenia.coopplus.core.model

data class WebRequestConfig(
    val headers: Map<String, String>,
    val url: String,
    val callbackUrl: String? = null
) {}
