/*
 * Domain consent: an identifier and the instant it was created.
 */
package dk.meldenia.coopplus.core.consent.domain

import org.threeten.bp.Instant

data class Consent(
    val id: String,
    val createdAt: Instant
)
