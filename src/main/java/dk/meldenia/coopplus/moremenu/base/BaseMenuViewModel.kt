/*
 * Shared view model for menu screens. Subclasses supply the rows and a logged-out callback. Logout
 * runs in this order: the user confirms in a yes/no dialog, the authentication manager logs out
 * while a progress flag is shown, and then the subclass is told and the host is asked to finish.
 * If logout fails, an error dialog is shown instead.
 */
package dk.meldenia.coopplus.moremenu.base

import dk.meldenia.coopplus.core.arch.commands.OverlayCommands
import dk.meldenia.coopplus.core.arch.dialogs.DialogPresenter
import dk.meldenia.coopplus.core.auth.AuthenticationManager
import dk.meldenia.coopplus.core.error.BaseResourceError
import dk.meldenia.coopplus.core.resources.StringResolver
import io.brivafen.utils.bindable
import io.brivafen.mvvm.BaseViewModel
import io.brivafen.mvvm.recycler.DiffableItem
import io.reactivex.android.schedulers.AndroidSchedulers
import timber.log.Timber

abstract class BaseMenuViewModel(
    private val authenticationManager: AuthenticationManager,
    private val dialogManager: DialogPresenter,
    stringResources: StringResolver
) : BaseViewModel<BaseMenuViewModel.Host>() {

    /**
     * Setting this notifies data binding through BR.refreshing, so a bound refresh indicator
     * follows it.
     */
    var isInProgress: Boolean by bindable(false, BR.refreshing)
        protected set

    /**
     * This calls buildMenuItems on every read, so each read returns a freshly built list.
     */
    val menuItems: List<DiffableItem>
        get() = buildMenuItems()

    fun confirmLogout() {
        // Logout only starts on a true result; a cancel does nothing.
        dialogManager
            .showBooleanDialog(
                R.string.more_menu_logout_alert_title,
                R.string.more_menu_logout_alert_body,
                R.string.more_menu_logout_alert_confirm,
                R.string.more_menu_logout_alert_cancel
            )
            .subscribe { confirmed ->
                if (confirmed) onLogoutConfirmed()
            }
            .disposeOnInactive()
    }

    abstract fun buildMenuItems(): List<DiffableItem>

    abstract fun onLoggedOut()

    private fun onLogoutConfirmed() {
        // The flag is raised on subscribe and cleared in doFinally, so it resets on success, on
        // error and on disposal alike.
        authenticationManager
            .logout()
            .doOnSubscribe { isInProgress = true }
            .doFinally { isInProgress = false }
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe({
                // The subclass callback runs before finish. The host is null when no view is
                // attached, and then finish is skipped.
                onLoggedOut()
                content?.finish()
            }) {
                Timber.d(it)
                dialogManager.showError(BaseResourceError(R.string.error_logout_failed_title, R.string.error_logout_failed_body))
                    .subscribe()
                    .disposeOnInactive()
            }.disposeOnDestroy()
    }

    /**
     * The view side must show overlays and close itself.
     */
    interface Host : OverlayCommands {
        fun finish()
    }
}
