package dk.meldenia.coopplus.core.persistence

import dk.meldenia.coopplus.core.model.WebRequestConfig
import okhttp3.Request

fun Request.toWebRequestConfig(): WebRequestConfig {
    // A header repeated under one name collapses to a single entry holding only one of its values.
    val headers = headers.names().associateWith { headers[it] ?: "" }
    return WebRequestConfig(headers, url.toString())
}
