/*
 * Stored form of a consent: its id and creation time.
 */
package dk.meldenia.coopplus.core.consent.local

import org.threeten.bp.Instant

data class ConsentEntity(
    val consentId: String,

    val createdAt: Instant
)
