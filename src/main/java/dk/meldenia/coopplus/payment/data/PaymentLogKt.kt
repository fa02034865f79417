/*
 * Builds structured remote log entries for the payment flow as extension functions on
 * RemoteLogger, PaymentSessionController and RemoteLog. Each logger function opens an entry with
 * log("payment", area, event), adds a message and an optional level, error or extra properties,
 * and sends it only when submit() is called last. Session state becomes a readable label through
 * stateLabel() and a server-side PaymentStatus through remoteStateOf(). Both feed the "payment"
 * extra property, which enhanceRemoteLog builds for logs made elsewhere and withPaymentState
 * builds for state-change logs.
 */
@file:OptIn(ExperimentalStdlibApi::class)

package dk.meldenia.coopplus.payment.data

import dk.meldenia.coopplus.core.error.AppError
import dk.meldenia.coopplus.core.logging.RemoteLog
import dk.meldenia.coopplus.core.logging.RemoteLogger
import dk.meldenia.coopplus.core.utils.extensions.toCamelCase
import dk.meldenia.coopplus.payment.data.managers.PaymentSessionController
import dk.meldenia.coopplus.payment.data.managers.PaymentSessionController.SessionState
import dk.meldenia.coopplus.payment.data.managers.PaymentSessionController.SessionState.Cancelled
import dk.meldenia.coopplus.payment.data.managers.PaymentSessionController.SessionState.Completed
import dk.meldenia.coopplus.payment.data.managers.PaymentSessionController.SessionState.Inactive
import dk.meldenia.coopplus.payment.data.managers.PaymentSessionController.SessionState.Initializing
import dk.meldenia.coopplus.payment.data.managers.PaymentSessionController.SessionState.InsertingPin
import dk.meldenia.coopplus.payment.data.managers.PaymentSessionController.SessionState.Processing
import dk.meldenia.coopplus.payment.data.managers.PaymentSessionController.SessionState.Ready
import dk.meldenia.coopplus.payment.data.managers.PaymentSessionController.SessionState.WaitingForCapture
import dk.meldenia.coopplus.payment.data.managers.PaymentSessionController.SessionState.WaitingForMobilePayPayment
import dk.meldenia.coopplus.payment.data.managers.PaymentSessionInfo
import dk.meldenia.coopplus.payment.data.managers.PaymentSessionManager
import java.util.Locale

/**
 * Adds payment context to a log built elsewhere. It does nothing when no session is active, so
 * logs made outside a payment carry no payment data.
 */
fun PaymentSessionController.enhanceRemoteLog(log: RemoteLog) {
    if (!isSessionActive()) return

    val state = paymentState

    // Don't overwrite extra properties provided for this log
    if (!log.hasExtraProperty("payment")) {
        log.extraProperty(
            "payment",
            buildMap {
                // The label is logged instead of the class name. stateLabel() also forms the event
                // name in logStateUpdated, so changing a label changes both.
                put("state", state.stateLabel())
                put("id", getSessionInfo().paymentId)

                // Only states that carry a PaymentStatus add remoteState. For example, Ready maps
                // to null and the key is left out.
                state.remoteStateOf()?.let {
                    put("remoteState", it.state)
                }
            },
        )
    }

    // Set whether or not the caller already supplied a "payment" property, so every log enhanced
    // during an active session gets the payment id as receipt_id.
    log.extraProperty("receipt_id", getSessionInfo().paymentId)
}

/**
 * Maps a session state to the server payment status it carries. The when has no else branch and is
 * used as a value, so adding a SessionState subtype needs a new branch here and in stateLabel().
 */
private fun SessionState.remoteStateOf(): PaymentStatus? {
    return when (this) {
        Inactive -> null
        Ready -> null
        Processing -> null
        Initializing -> null
        is InsertingPin -> null
        is WaitingForMobilePayPayment -> paymentStatus
        is WaitingForCapture -> paymentStatus
        is Completed -> paymentStatus
        is Cancelled -> paymentStatus
    }
}

/**
 * The logged label does not always match the state's name: Ready is logged as "Initializing",
 * Initializing as "ChoosingPaymentOptions" and Processing as "WaitingForAmount".
 */
private fun SessionState.stateLabel() = when (this) {
    is Completed -> "Completed"

    Inactive -> "Inactive"

    is Cancelled -> "Cancelled"

    Initializing -> "ChoosingPaymentOptions"

    is InsertingPin -> "InsertingPin"

    is WaitingForCapture -> "WaitingForCapture"

    is WaitingForMobilePayPayment -> "WaitingForMobilePayPayment"

    Processing -> "WaitingForAmount"

    Ready -> "Initializing"
}

fun RemoteLogger.logMobilePayCancelled() {
    log("payment", "mobilePay", "cancelled")
        .message("MobilePay payment cancelled")
        .submit()
}

fun RemoteLogger.logMobilePayConfirmed(orderId: String) {
    log("payment", "mobilePay", "confirmed")
        .message("MobilePay payment confirmed")
        .extraProperty("order_id", orderId)
        .submit()
}

fun RemoteLogger.logMobilePayError(errorCode: Int, message: String, orderId: String) {
    // The error code is part of the event name, so code 5 gives "error.5" and each code counts as
    // a separate event.
    log("payment", "mobilePay", "error.$errorCode")
        .message("MobilePay payment error: $message")
        .level(RemoteLog.Level.ERROR)
        .extraProperty("mobile_pay", mapOf("order_id" to orderId))
        .submit()
}

fun RemoteLogger.logMobilePayInitialization(merchantId: String, orderId: String, amount: Float) {
    log("payment", "mobilePay", "started")
        .message("Initializing MobilePay payment")
        .extraProperty(
            "mobile_pay",
            mapOf("merchant_id" to merchantId, "order_id" to orderId, "amount" to amount),
        )
        .submit()
}

fun RemoteLogger.logPaymentCancellation(cancellationReason: PaymentSessionManager.CancellationReason) {
    // The reason's string form is camel-cased into the event name, so changing that string changes
    // the logged event.
    log("payment", "cancel", cancellationReason.toString().toCamelCase())
        .message("Cancelling payment due to: $cancellationReason")
        .submit()
}

/**
 * The copy keeps a null pin as null, so the log still shows whether a pin was given without
 * showing its digits.
 */
fun RemoteLogger.logPaymentConfirmation(options: PaymentOptions) {
    log("payment", "confirm", "start")
        .message("User confirmed payment with ${options.paymentMethodIds.size} selected methods")
        // Mask the pin before it is logged
        .extraProperty("options", options.copy(pin = if (options.pin != null) "***" else null))
        .submit()
}

fun RemoteLogger.logRetryRejected(action: String) {
    log("payment", action.toCamelCase(), "retryRejected")
        .message("User rejected retry of $action")
        .submit()
}

fun RemoteLogger.logServerSideStateCheckFailed(action: String) {
    log("payment", action.toCamelCase(), "serverCheckFailed")
        .message("Server-side state does not match intended state: $action failed")
        .level(RemoteLog.Level.WARNING)
        .submit()
}

fun RemoteLogger.logServerSideStateCheckStarted(action: String, error: AppError) {
    log("payment", action.toCamelCase(), "serverCheckStarted")
        .message("Checking server-side state for failed $action operation")
        .error(error)
        .submit()
}

fun RemoteLogger.logServerSideStateCheckSuccessful(action: String) {
    log("payment", action.toCamelCase(), "serverCheckSuccessful")
        .message("Server-side state matches intended state: $action succeeded")
        .submit()
}

fun RemoteLogger.logServerSideStateCheckUnknown(action: String) {
    log("payment", action.toCamelCase(), "serverStateUnknown")
        .message("Failed to fetch server-side state: result of $action is unknown")
        .level(RemoteLog.Level.ERROR)
        .submit()
}

fun RemoteLogger.logStateUpdated(sessionInfo: PaymentSessionInfo, state: SessionState) {
    // decapitalize with Locale.ROOT turns "WaitingForCapture" into "waitingForCapture" on any
    // device locale. The message keeps the capitalised label.
    val remoteLog = log("payment", "state", state.stateLabel().decapitalize(Locale.ROOT))
        .message("Payment flow state updated to: ${state.stateLabel()}")
    remoteLog.withPaymentState(sessionInfo, state)
    remoteLog.submit()
}

fun RemoteLogger.logUnexpectedError(action: String, t: Throwable) {
    log("payment", action.toCamelCase(), "unexpectedError")
        .message("Unexpected error while performing $action operation")
        .exception(t)
        .level(RemoteLog.Level.ERROR)
        .submit()
}

/**
 * Unlike enhanceRemoteLog, this always writes the "payment" property. It also stores the whole
 * PaymentStatus under paymentStatus, not only its state.
 */
private fun RemoteLog.withPaymentState(sessionInfo: PaymentSessionInfo, state: SessionState): RemoteLog {
    extraProperty(
        "payment",
        buildMap<String, Any?> {
            put("state", state.stateLabel())
            put("id", sessionInfo.paymentId)

            state.remoteStateOf()?.let {
                put("remoteState", it.state)
                put("paymentStatus", it)
            }
        },
    )
    // Returned for chaining. logStateUpdated ignores the return value and submits the same
    // instance.
    return this
}
