/*
 * Actions the PIN screen can confirm, each picking a repository call and a success message.
 */
package dk.meldenia.coopplus.prime.onboarding.pin

enum class PinCodeScreenType {
    CANCEL_SUBSCRIPTION,
    CANCEL_PENDING_SUBSCRIPTION,
    CREATE_SUBSCRIPTION,
    UPDATE_SUBSCRIPTION,
    RENEW_SUBSCRIPTION,
    PROCESS_MANUALLY,
    MANUAL_TOPUP,
    REQUEST_CREDIT,
    REPAY_CREDIT
}
