/*
 * Holds one immutable snapshot of a basket's status; nullable fields may be absent from any given
 * snapshot.
 */
package dk.meldenia.coopplus.scanpay.data

import androidx.annotation.Keep
import org.threeten.bp.Instant

@Keep data class BasketStatus(
    val id: String,
    val updatedAt: Instant,
    val state: BasketState,
    val counts: BasketItemCounts,
    val total: Price?,
    val paymentReference: String?,
    val verification: VerificationInfo?,
    val exit: ExitInfo?,
    val cancellationReason: CancellationReason?
)
