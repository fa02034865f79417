/*
 * Adds a RemoteLogger extension that submits an ERROR-level entry for a failed payment-card add or
 * edit, with the URL, status code, method and message.
 */
package dk.meldenia.coopplus.paymentsettings

import dk.meldenia.coopplus.core.logging.RemoteLog
import dk.meldenia.coopplus.core.logging.RemoteLogger

fun RemoteLogger.logAddOrEditCardError(url: String, statusCode: Int, method:String, message: String) {
    log("creditCard", "addEditPaymentCard", "statusError")
        .message("Status error while adding/editing payment card. URL: $url, Status code: $statusCode, method: $method, message:$message")
        .level(RemoteLog.Level.ERROR)
        .submit()
}
