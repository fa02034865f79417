package dk.meldenia.coopplus.scanpay

import dk.meldenia.coopplus.core.arch.dialogs.DialogPresenter
import dk.meldenia.coopplus.core.arch.utils.DialogAction
import dk.meldenia.coopplus.core.error.ResourceError
import io.reactivex.Maybe

/**
 * Extension function.
 * Present the user with an error dialog with
 * a button for opening the settings.
 * Only primary actions are emitted.
 */
fun DialogPresenter.showErrorSettingsActionDialog(error: ResourceError): Maybe<DialogAction> =
	showActionDialog(
		title = error.titleResId,
		body = error.bodyResId,
		primaryCta = R.string.button_open_settings,
		secondaryCta = error.buttonResId
	).q { it == DialogAction.PRIMARY }
