package dk.meldenia.coopplus.core.error

import dk.meldenia.coopplus.core.CoreComponent
import dk.meldenia.coopplus.core.R

/**
 * Resolved on first access and then cached, so CoreComponent.getComponent() must already be set up.
 */
object ButtonLabels {
    val cancelLabel by lazy { CoreComponent.getComponent().navigator.getString(R.string.button_cancel) }

    val okLabel by lazy { CoreComponent.getComponent().navigator.getString(R.string.button_ok) }

    val retryLabel by lazy { CoreComponent.getComponent().navigator.getString(R.string.button_retry) }
}
