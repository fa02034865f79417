/*
 * Names each remote-log event of the MDK payment flow with the action name it is logged under, a
 * message template, a severity and an error code. Informational entries take the defaults INFO and
 * 10. Error entries that share an action name are told apart by the codes 101, 102 and 103, so the
 * code, not the action name, picks out the failure. Templates containing %s are filled in through
 * formatWith.
 */
package dk.meldenia.coopplus.paymentflow

import dk.meldenia.coopplus.core.logging.RemoteLog

enum class PaymentMdkCoopLogEvent(val actionName: String, val message: String,
                                  val level: RemoteLog.Level = RemoteLog.Level.INFO, val errorCode: Int = 10) {

    DID_TAP("didTap", "User tapped with MDK"),
    DID_CONNECT("didConnect", "MDK connected to terminal"),
    DID_DISCONNECT("didDisconnect", "NMSDK connection manager did disconnect"),
    FEATURE_DISABLED("featureDisabled", "MDK feature disabled in app"),
    MERCHANT_INFO_1("merchantInfo", "Merchant data missing", level = RemoteLog.Level.ERROR, errorCode = 101),
    MERCHANT_INFO_2("merchantInfo", "Merchant data malformed", level = RemoteLog.Level.ERROR, errorCode = 102),
    MERCHANT_INFO_3("merchantInfo", "Customer status is not OK", level = RemoteLog.Level.ERROR, errorCode = 103),
    START_CONNECTION_FAILED_1("startConnectionFailed", "Unable to create wallet data for memberID", level = RemoteLog.Level.ERROR, errorCode = 101),
    START_CONNECTION_FAILED_2("startConnectionFailed", "Error creating pausable connection manager: %s", level = RemoteLog.Level.ERROR, errorCode = 102),
    START_CONNECTION_FAILED_3("startConnectionFailed", "Error creating pausable connection manager: manager is nil", level = RemoteLog.Level.ERROR, errorCode = 103),
    CONNECTION_FAILED_1("connectionFailed", "No pausable flow present after app switch", level = RemoteLog.Level.ERROR, errorCode = 101),
    CONNECTION_FAILED_2("connectionFailed", "NMSDK connection manager error: %s", level = RemoteLog.Level.ERROR, errorCode = 102),
    PAUSE_START("willSwitchToMDK", "Will switch to MDK"),
    PAUSE_DONE("didSwitchToMDK", "Did switch to MDK with resumption key: %s"),
    PAUSE_FAILED("failedSwitchToMDK", "App failed switching to MDK", level = RemoteLog.Level.ERROR, errorCode = 101),
    RESUME_DONE("willSwitchToApp", "Did switch from MDK with transaction ID: %s"),
    RESUME_FAILED("failedSwitchToApp", "Error switching from MDK app error", level = RemoteLog.Level.ERROR, errorCode = 101),
    DID_CANCEL("didCancel", "SDK flow cancelled"),
    GENERIC_FAILURE("genericFailure", "A failure has occurred: %s", level = RemoteLog.Level.ERROR, errorCode = 101);


    /**
     * With no arguments the template comes back untouched, so an entry with %s logged without
     * arguments keeps the literal %s. For example, START_CONNECTION_FAILED_2.formatWith("timeout")
     * gives "Error creating pausable connection manager: timeout". String.format uses the default
     * locale and ignores surplus arguments.
     */
    fun formatWith(vararg args: String): String =
        if (args.isEmpty()) message else String.format(message, *args)
}
