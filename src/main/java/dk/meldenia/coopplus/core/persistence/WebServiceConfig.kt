/*
 * Per-service settings for WebServiceFactory; the timeouts default to 10000, which the factory
 * applies as milliseconds.
 */
package dk.meldenia.coopplus.core.persistence

data class WebServiceConfig(
    val baseUrl: String,
    val subscriptionKey: String,
    val audiences: Set<String> = emptySet(),
    val readTimeout: Long = 10000L,
    val writeTimeout: Long = 10000L
)
