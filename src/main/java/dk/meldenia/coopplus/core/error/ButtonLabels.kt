package dk.meldenia.coopplus.core.error

import dk.meldenia.coopplus.core.CoreComponent
import dk.meldenia.coopplus.core.R

/**
 * Resolved on first access and then cached, so CoreComponent.instance must already be set up.
 */
val cancelLabel by lazy { CoreComponent.instance.navigator.getString(R.string.button_cancel) }

val okLabel by lazy { CoreComponent.instance.navigator.getString(R.string.button_ok) }

val retryLabel by lazy { CoreComponent.instance.navigator.getString(R.string.button_retry) }
