package dk.meldenia.coopplus.scanpay.core.session

import dk.meldenia.coopplus.core.scan.ScanPayCode
import dk.meldenia.coopplus.scanpay.data.CancellationReason
import io.reactivex.Completable

/**
 * The manager of one Scan & Pay session (self-scan or self-checkout) that ScanPayController runs.
 */
interface SessionManager {

    fun startSession(scannedCode: ScanPayCode)

    /**
     * Attaches the session to the given store's basket.
     */
    fun addCustomer(storeId: String): Completable

    fun loadBasket(basketId: String): Completable

    fun addGeoCheckInItemToBasketOnOffersActivated(): Completable

    fun completeBasket(): Completable

    /**
     * Cancels the basket's payment.
     */
    fun cancelBasket(): Completable

    fun cancelBasket(reason: CancellationReason): Completable

    fun clearSession(reason: ClearingReason)

    enum class ClearingReason {
        USER,
        ERROR,
        PERMISSIONS,
        EXPIRATION,
        FAILED_VERIFICATION,
        LOGOUT
    }
}

/**
 * Why a session ends when its basket is cancelled for this reason.
 */
fun CancellationReason.toClearingReason(): SessionManager.ClearingReason = when (this) {
    CancellationReason.APP_USER,
    CancellationReason.SCANNER_USER -> SessionManager.ClearingReason.USER
    CancellationReason.FAILED_RESCAN,
    CancellationReason.FAILED_AGE_VERIFICATION -> SessionManager.ClearingReason.FAILED_VERIFICATION
    CancellationReason.EXPIRATION -> SessionManager.ClearingReason.EXPIRATION
    CancellationReason.UNDEFINED -> SessionManager.ClearingReason.ERROR
}
