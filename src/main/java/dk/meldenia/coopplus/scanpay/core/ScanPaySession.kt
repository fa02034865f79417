/*
 * Holds one Scan & Pay session's type, start code, timestamps and optional basket.
 */
package dk.meldenia.coopplus.scanpay.core

import dk.meldenia.coopplus.scanpay.data.Basket
import org.threeten.bp.Instant

data class ScanPaySession(
    val sessionType: SessionType,
    val startCode: String,
    val updatedAt: Instant = Instant.now(),
    val purchasedAt: Instant? = null,
    val basketId: String? = null,
    val basket: Basket? = null
) {
    /**
     * Compares by identity, so only the noSession instance itself is inactive, never an equal
     * copy.
     */
    fun isActive() = this !== noSession
}
