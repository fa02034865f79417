package dk.meldenia.coopplus.core.consent.domain

import java.util.concurrent.TimeUnit
import org.threeten.bp.Instant

/**
 * Two hours in milliseconds: 2 × 3,600,000 = 7,200,000.
 */
private val expiryMillis = TimeUnit.HOURS.toMillis(2)

/**
 * Compares the current time with the creation time shifted by two hours.
 */
fun Consent.isExpired(): Boolean {
    val expirationDate = createdAt.plusMillis(expiryMillis)
    val now = Instant.now()
    return now.isAfter(expirationDate)
}
