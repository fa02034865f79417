package dk.meldenia.coopplus.core.persistence

import dk.meldenia.coopplus.core.model.WebRequestConfig
import okhttp3.Request

fun Request.toWebRequestConfig(): WebRequestConfig {
    // A header repeated under one name collapses to a single entry holding only one of its values.
    val headers = headers.names().associateWith { headers[it] ?: "" }
    return WebRequestConfig(headers, url.toString())
}

/**
 * The form the card and receipt web services call: WebRequestConverter.toWebRequestConfig(request).
 */
object WebRequestConverter {
    fun toWebRequestConfig(request: Request): WebRequestConfig = request.toWebRequestConfig()
}
