/*
 * Holds fixed string identifiers for login failure cases, each an "android.login." key with its
 * own numeric suffix.
 */
package dk.meldenia.coopplus.core.logging.model

object CoopLogId {
    const val NO_INTERNET_LOGIN = "android.login.1"
    const val INVALID_LOGIN_CREDENTIALS = "android.login.2"
    const val  ACCOUNT_NOT_ACTIVATED = "android.login.3"
    const val LOGIN_TIMEOUT = "android.login.4"
    const val LOGIN_HTTP_EXCEPTION = "android.login.5"
    const val LOGIN_GENERAL_EXCEPTION = "android.login.6"
}
