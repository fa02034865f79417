package dk.meldenia.coopplus.scanpay.data

import androidx.annotation.Keep
import org.threeten.bp.Instant

/**
 * A Scan & Pay basket as the basket service returns it. The status fields are the ones of
 * [BasketStatus], which [copyWith] lays over the basket.
 */
@Keep
data class Basket(
    val id: String,
    val updatedAt: Instant,
    val state: BasketState,
    val counts: BasketItemCounts,
    val total: Price,
    val createdAt: Instant,
    val items: List<BasketItem>,
    val customerId: String,
    val store: StoreInfo,
    val paymentReference: String? = null,
    val verification: VerificationInfo? = null,
    val exit: ExitInfo? = null,
    val cancellationReason: CancellationReason? = null
) {
    /**
     * The basket with the state of a status answer for it.
     */
    fun copyWith(status: BasketStatus) = copy(
        updatedAt = status.updatedAt,
        state = status.state,
        counts = status.counts,
        total = status.total ?: total,
        paymentReference = status.paymentReference,
        verification = status.verification,
        exit = status.exit,
        cancellationReason = status.cancellationReason
    )
}
