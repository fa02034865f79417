/*
 * Base for the bonus detail view models. It logs data-loading failures, shows an error dialog, and
 * gives subclasses a hook that runs when the dialog's stream emits.
 */
package dk.meldenia.coopplus.bonus.history

import dk.meldenia.coopplus.core.arch.commands.OverlayCommands
import dk.meldenia.coopplus.core.arch.dialogs.DialogPresenter
import dk.meldenia.coopplus.core.error.AppError
import dk.meldenia.coopplus.core.error.GenericDataLoadError
import dk.meldenia.coopplus.core.money.CurrencyProvider
import dk.meldenia.coopplus.core.money.NumberFormatter
import dk.meldenia.coopplus.core.resources.StringResolver
import dk.meldenia.coopplus.statements.details.StatementDetailsViewModel
import timber.log.Timber

abstract class BonusStatementsViewModel(
    protected val moneyFormatProvider: NumberFormatter,
    protected val currencyProvider: CurrencyProvider,
    private val dialogManager: DialogPresenter,
    protected val stringResources: StringResolver
) : StatementDetailsViewModel<OverlayCommands>() {

    /**
     * error defaults to the generic data-load error when a caller passes none. The throwable
     * itself is only logged and never shown to the user.
     */
    protected fun handleDataLoadingError(t: Throwable, error: AppError = GenericDataLoadError) {
        Timber.e(t, "Data Loading failed: ")
        // Every item the dialog stream emits calls onErrorDialogDismissed, whose default does
        // nothing.
        dialogManager.showError(error).subscribe { onErrorDialogDismissed() }
    }

    /**
     * Runs when the error dialog's stream emits; subclasses that react to it override this.
     */
    protected open fun onErrorDialogDismissed() {
    }
}
