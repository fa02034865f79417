/*
 * Wraps another AppError and forwards its title and button text unchanged; only the body getter
 * adds anything, depending on AppInfo.instance.isNotTesting().
 */
package dk.meldenia.coopplus.scanpay.core

import dk.meldenia.coopplus.core.error.AppError
import dk.meldenia.coopplus.core.services.AppInfo

internal data class UnknownStateError(private val underlyingError: AppError) : AppError {

    override val title: String
        get() = underlyingError.title

    override val body: String
        get() = if (AppInfo.instance.isNotTesting()) {
            "${underlyingError.body}\n[ TEST: This should only be visible if the network was down for the entire process ]"
        } else {
            underlyingError.body
        }

    override val buttonText: String
        get() = underlyingError.buttonText
}
