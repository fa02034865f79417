/*
 * Extension functions that build and submit structured remote logs for scan-and-pay check-in,
 * check-out, payment and session events. Each RemoteLogger function keys its log by "scanPay", an
 * area and a detail, sets a message and optional level, and then submits it. Session events attach
 * a "scan_pay" map through the private addSessionDetails helper, which merges in basket data when
 * a basket exists. enhanceRemoteLog adds session context to logs raised elsewhere. The
 * interceptor-builder extension turns basket product errors into INFO logs that carry the SKU
 * taken from the Retrofit call arguments.
 */
package dk.meldenia.coopplus.scanpay

import dk.meldenia.coopplus.core.error.AppError
import dk.meldenia.coopplus.core.error.errorMessage
import dk.meldenia.coopplus.core.error.exception.RetryRejectedException
import dk.meldenia.coopplus.core.error.toAppError
import dk.meldenia.coopplus.core.logging.RemoteLog
import dk.meldenia.coopplus.core.logging.RemoteLogInterceptorBuilder
import dk.meldenia.coopplus.core.logging.RemoteLogger
import dk.meldenia.coopplus.core.scan.ScanPayCode
import dk.meldenia.coopplus.core.services.AppInfo
import dk.meldenia.coopplus.core.utils.extensions.toCamelCase
import dk.meldenia.coopplus.payment.data.PaymentStatus
import dk.meldenia.coopplus.scanpay.core.ScanPayController
import dk.meldenia.coopplus.scanpay.core.toScanPayError
import dk.meldenia.coopplus.scanpay.core.ScanPaySession
import dk.meldenia.coopplus.scanpay.core.UserBannedError
import dk.meldenia.coopplus.scanpay.core.session.SessionManager
import dk.meldenia.coopplus.scanpay.data.BasketError
import dk.meldenia.coopplus.scanpay.data.BasketWebService

import okhttp3.Request

import retrofit2.Invocation

import timber.log.Timber

import java.util.Locale

fun ScanPayController.enhanceRemoteLog(log: RemoteLog) {
    // Reads the controller's session once, so every field below comes from the same object.
    val session = session
    if (session.isActive()) {
        // An existing "scan_pay" property, such as one from addSessionDetails, is left as is,
        // while store_id is still added whenever the active basket exists.
        if (!log.hasExtraProperty("scan_pay")) {
            // Without a basket, state shows "Uninitialized" and the basket id shows "-"; toMap
            // hands over a read-only copy of the mutable map.
            log.extraProperty(
                "scan_pay",
                mutableMapOf(
                    "type" to session.sessionType,
                    "updated_at" to session.updatedAt,
                    "state" to (session.basket?.state ?: "Uninitialized"),
                    "basket_id" to (session.basketId ?: "-"),
                ).toMap()
            )
        }
        session.basket?.store?.let {
            log.extraProperty("store_id", it.id)
        }
    }
}

fun RemoteLogger.logBannedUser(scannedCode: ScanPayCode) {
    log("scanPay", "checkIn", "bannedUser")
        .message("Check-in failed: bannedUser")
        .level(RemoteLog.Level.WARNING)
        .error(UserBannedError)
        .extraProperty("scanned_code", scannedCode)
        .submit()
}

fun RemoteLogger.logCheckInFailed(code: String, e: Throwable) {
    // Retry rejections produce no log at all.
    if (e is RetryRejectedException) {
        return
    }
    // The detail joins the caller's code and the camel-cased AppError name with a dot, so one key
    // separates failures by both code and error type.
    log("scanPay", "checkIn", "$code.${e.toAppError().toString().toCamelCase()}")
        .message("Check-in failed: ${e.errorMessage()}")
        .level(RemoteLog.Level.WARNING)
        .exception(e.toString())
        .error(e.toScanPayError())
        .submit()
}

fun RemoteLogger.logCheckOutFailed(error: AppError, scannedCode: ScanPayCode) {
    log("scanPay", "checkOut", error.toString().toCamelCase())
        .message("Check-out failed: $error")
        .level(RemoteLog.Level.WARNING)
        .error(error)
        .extraProperty("scanned_code", scannedCode)
        .submit()
}

/**
 * No level is set, so the builder's default applies.
 */
fun RemoteLogger.logPaymentStateMismatch(paymentStatus: PaymentStatus) {
    log("scanPay", "payment", "stateMismatch")
        .message("Payment state does not match basket status: ${paymentStatus.state}")
        .extraProperty("payment_status", paymentStatus)
        .submit()
}

/**
 * The reason appears camel-cased in both the detail key and the message.
 */
fun RemoteLogger.logSessionCleared(session: ScanPaySession, reason: SessionManager.ClearingReason) {
    log("scanPay", "session", "cleared.${reason.toString().toCamelCase()}")
        .message("Session cleared due to ${reason.toString().toCamelCase()}")
        .addSessionDetails(session)
        .submit()
}

fun RemoteLogger.logSessionExpired(session: ScanPaySession) {
    log("scanPay", "session", "expired")
        .message("Cleared pre-existing expired session")
        .addSessionDetails(session)
        .submit()
}

fun RemoteLogger.logSessionRecovered(session: ScanPaySession) {
    log("scanPay", "session", "recovered")
        .message("Session recovered")
        .addSessionDetails(session)
        .submit()
}

/**
 * Unlike the other session logs, this one records only the session type (as a string) and the
 * start code, not the full session details.
 */
fun RemoteLogger.logSessionStarted(session: ScanPaySession) {
    log("scanPay", "session", "started")
        .message("Session started")
        .extraProperty(
            "scan_pay",
            mapOf(
                "type" to session.sessionType.toString(),
                "start_code" to session.startCode,
            )
        )
        .submit()
}

fun RemoteLogger.logSessionUpdated(session: ScanPaySession) {
    // Falls back to "unknown" when there is no basket or no state. The message then capitalizes
    // the first letter using Locale.ROOT.
    val basketState = session.basket?.state?.toString()?.toCamelCase() ?: "unknown"
    log("scanPay", "state", basketState)
        .message("Session state updated to: ${basketState.capitalize(Locale.ROOT)}")
        .addSessionDetails(session)
        .submit()
}

fun RemoteLogger.logUnexpectedError(action: String, e: Throwable) {
    // This is the only log here at ERROR level. It passes the Throwable itself, while
    // logCheckInFailed passes e.toString().
    log("scanPay", action, "unexpectedError")
        .message("Unexpected error while performing $action operation")
        .level(RemoteLog.Level.ERROR)
        .exception(e)
        .submit()
}

/**
 * Returns the same RemoteLog through apply, so calls can chain before submit. The base map uses
 * "-" for a missing state or basket id. With a basket, it becomes a mutable copy extended with
 * store and basket entries, plus verification, exit, cancellation_reason and payment_reference
 * only when each is non-null.
 */
private fun RemoteLog.addSessionDetails(session: ScanPaySession) = apply {
    extraProperty(
        "scan_pay",
        mapOf<String, Any?>(
            "type" to session.sessionType,
            "updated_at" to session.updatedAt,
            "state" to (session.basket?.state ?: "-"),
            "basket_id" to (session.basketId ?: "-"),
        ).let { scanPayExtraProperty ->
            session.basket?.let { basket ->
                val basketProps = mutableMapOf<String, Any?>(
                    "store" to mapOf(
                        "id" to basket.store.id,
                        "name" to basket.store.name
                    ),
                    "basket" to mutableMapOf<String, Any?>().apply {
                        // "size" counts basket items, while "total" holds only the amount of the
                        // basket total.
                        put("size", basket.items.size)
                        put("total", basket.total.amount)
                    }
                )

                basket.verification?.let {
                    basketProps.put("verification", mapOf(
                        "id" to it.id,
                        "type" to it.type,
                        "state" to it.state,
                    ))
                }

                basket.exit?.also {
                    basketProps.put("exit", mapOf(
                        "type" to it.type,
                        "restrictions" to it.restrictions
                    ))
                }

                basket.cancellationReason?.let {
                    basketProps.put("cancellation_reason", it)
                }

                basket.paymentReference?.let {
                    basketProps.put("payment_reference", it)
                }

                // The base map comes from mapOf and is read-only, so it is copied before merging.
                // Its keys differ from the basket keys, so putAll overwrites nothing.
                scanPayExtraProperty.toMutableMap().apply {
                    putAll(basketProps)
                }
            } ?: scanPayExtraProperty
        }.toMap()
    )
}

internal fun RemoteLogInterceptorBuilder.withBasketWebServiceLogEnhancer(): RemoteLogInterceptorBuilder {
    // The enhancement receives the failure, the OkHttp request and the service method name, and
    // decorates the log through eventId.
    return withCustomLogEnhancement { error: Throwable, request: Request, methodName ->
        when (val appError = error.toAppError()) {
            // Only these three BasketError values produce an event; any other error returns from
            // the lambda without touching the log.
            BasketError.PRODUCT_NOT_FOUND,
            BasketError.PRODUCT_LOCKED,
            BasketError.INVALID_PRODUCT -> {
                // These errors are expected only from addItem. On any other method, debug and
                // internal builds throw, while other builds report through Timber and still build
                // the event.
                if (methodName != "addItem") {
                    val exception = IllegalStateException("Received unexpected errors on $methodName")
                    // Throw in debug and internal builds, otherwise only report
                    if (AppInfo.isDebugBuild() || AppInfo.isInternalBuild()) {
                        throw exception
                    }
                    Timber.e(exception)
                }
                // Retrofit tags each OkHttp request with an Invocation whose arguments() are the
                // service method's arguments. The first AddItemRequest among them supplies the
                // SKU.
                val invocation = request.tag(Invocation::class.java)
                val addItemRequest = invocation?.arguments()
                    ?.find { it is BasketWebService.AddItemRequest } as? BasketWebService.AddItemRequest
                // If no AddItemRequest is found, the SKU becomes "-", following the same
                // throw-or-report rule as above.
                val sku = if (addItemRequest == null) {
                    val exception = IllegalStateException("Failed to extract product sku")
                    if (AppInfo.isDebugBuild() || AppInfo.isInternalBuild()) {
                        throw exception
                    }
                    Timber.e(exception)
                    "-"
                } else {
                    addItemRequest.sku
                }
                // The cast holds because only BasketError constants reach this branch. The event
                // key is "basket", the method name and the camel-cased error code.
                eventId("basket", methodName, (appError as BasketError).code.toCamelCase())
                    .message(error.errorMessage())
                    .level(RemoteLog.Level.INFO)
                    .extraProperty("sku", sku)
            }
            else -> {
                // We are not interested in other errors
                return@withCustomLogEnhancement
            }
        }
    }
}
