/*
 * Shows the action dialog for an ErrorContent, using its title, body and two action texts, and
 * turns the button the user picks into a call to the matching callback on that content.
 */
package dk.meldenia.coopplus.prime.foodaccount.wizard

import dk.meldenia.coopplus.core.arch.dialogs.DialogPresenter
import dk.meldenia.coopplus.core.arch.utils.DialogAction
import io.reactivex.Single

internal object WizardDialogHelper {
    /**
     * Returns the dialog's Single without subscribing; the caller subscribes and passes the
     * emitted action to handleDialogAction.
     */
    fun showErrorDialog(dialogManager: DialogPresenter, errorContent: ErrorContent): Single<DialogAction> = createErrorDialog(dialogManager, errorContent)

    fun handleDialogAction(errorContent: ErrorContent, action: DialogAction) {
        performDialogAction(errorContent, action)
    }

    private fun createErrorDialog(dialogManager: DialogPresenter, errorContent: ErrorContent): Single<DialogAction> {
        return dialogManager.showDialogAction(
            errorContent.titleResId,
            errorContent.bodyResId,
            errorContent.primaryActionResId,
            errorContent.secondaryActionResId
        )
    }

    /**
     * Maps the primary button to onAddCardClicked, the secondary to onCloseWizardClicked and
     * dismissal to onDismissClicked.
     */
    private fun performDialogAction(errorContent: ErrorContent, action: DialogAction) {
        when (action) {
            DialogAction.PRIMARY -> errorContent.onAddCardClicked()
            DialogAction.SECONDARY -> errorContent.onCloseWizardClicked()
            DialogAction.DISMISS -> errorContent.onDismissClicked()
        }
    }
}
