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
	showDialogAction(
		titleRes = error.titleResId,
		messageRes = error.bodyResId,
		positiveRes = R.string.button_open_settings,
		negativeRes = error.buttonResId
	).filter { it == DialogAction.PRIMARY }
