/*
 * A full-screen dialog fragment base binds a view model through data binding and carries out the
 * shared dialog and navigation commands for its view model. onCreate applies the dialog theme, and
 * onStart stretches the window to fill the screen. Each dialog command first checks that the
 * fragment is attached, then hands the work to DialogHelper. When the fragment is detached, the
 * command logs the call and returns a neutral result, or throws in debuggable builds. Navigation
 * either starts an activity for a result from this fragment or passes the target to the hosting
 * activity.
 */
package dk.meldenia.coopplus.core.arch

import android.os.Bundle
import android.view.WindowManager
import androidx.annotation.IdRes
import androidx.annotation.LayoutRes
import androidx.annotation.StringRes
import androidx.annotation.StyleRes
import androidx.databinding.ViewDataBinding
import dk.meldenia.coopplus.core.arch.commands.DefaultCommands
import dk.meldenia.coopplus.core.arch.commands.NavigationCommands
import dk.meldenia.coopplus.core.arch.utils.DialogAction
import dk.meldenia.coopplus.core.arch.utils.DialogHelper
import dk.meldenia.coopplus.core.optional.Optional
import dk.meldenia.coopplus.core.error.CoopError
import dk.meldenia.coopplus.core.navigation.target.NavTarget
import dk.meldenia.coopplus.core.navigation.target.SimpleNavTarget
import dk.meldenia.coopplus.core.services.AppInfo
import dk.meldenia.coopplus.core.tracking.TrackingManager
import dk.meldenia.coopplus.core.tracking.TrackingPage
import io.brivafen.mvvm.ViewModel
import io.brivafen.mvvm.ViewModelDialogFragment
import io.reactivex.Completable
import io.reactivex.Single
import javax.inject.Inject
import timber.log.Timber

/**
 * Subclasses supply their layout, binding variable and view model factory through setup, and may
 * override the style, the window layout and the tracking page.
 */
abstract class BaseViewModelDialogFragment<VM : ViewModel, B : ViewDataBinding> : ViewModelDialogFragment<VM, B>(), DefaultCommands {

    /**
     * The tracker is lateinit, so reading it before injection throws; trackPageView only reads it
     * when trackingPage is non-null.
     */
    @Inject
    protected lateinit var tracker: TrackingManager
    /**
     * Left null, this turns trackPageView into a no-op; subclasses override it to opt into page
     * tracking.
     */
    protected open val trackingPage: TrackingPage? = null
    /**
     * The flag belongs to this instance only, so a recreated fragment starts at false and can
     * track the page once again.
     */
    private var pageViewTracked = false

    @StyleRes
    protected open fun getStyleId(): Int {
        return R.style.AppTheme_Dialog_Full
    }

    protected open fun setDialogLayout() {
        // Both dimensions use MATCH_PARENT so the dialog fills the screen; with no dialog or no
        // window the call is skipped.
        dialog?.window?.setLayout(WindowManager.LayoutParams.MATCH_PARENT, WindowManager.LayoutParams.MATCH_PARENT)
    }

    // Tracks the page view at most once per fragment instance.
    open fun trackPageView() {
        if (trackingPage != null && !pageViewTracked) {
            // trackingPage is an open property, so Kotlin cannot smart-cast it after the null
            // check, hence the non-null assertion.
            tracker.trackPage(trackingPage!!)
            pageViewTracked = true
        }
    }

    protected fun setup(
        @LayoutRes bindingLayoutId: Int,
        @IdRes viewModelBindingVariableId: Int,
        viewModelCreator: () -> VM
    ) {

        // This forwards to the library base class, which builds the binding from the layout and
        // sets the view model on the given variable.
        initViewModel(bindingLayoutId, viewModelBindingVariableId, viewModelCreator)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // setStyle must run before the dialog is built later in the lifecycle, otherwise the theme
        // from getStyleId would not apply.
        setStyle(STYLE_NORMAL, getStyleId())
    }

    override fun onStart() {
        super.onStart()
        // The layout is set in onStart because the dialog window exists by then and its size can
        // be changed.
        setDialogLayout()
    }

    override fun showDismissibleDialog(title: String, message: CharSequence, @StringRes buttonTextResId: Int): Completable {
        // The activity check guards the requireContext calls, which throw on a detached fragment;
        // the other dialog commands below follow the same pattern.
        return if (activity != null) {
            // The button text is resolved to a string here because this DialogHelper call takes
            // text rather than a resource id.
            DialogHelper.showDismissibleDialog(requireContext(), title, message, requireContext().getString(buttonTextResId))
        } else {
            Timber.e("Trying to show dialog on detached fragment: %s, %s", title, message)
            if (AppInfo.isDebuggable) throw IllegalStateException("Detached fragment")
            // A completed Completable lets chained callers carry on as if the dialog had been
            // closed, though nothing was shown.
            Completable.complete()
        }
    }

    override fun showDismissibleDialog(@StringRes titleResId: Int, @StringRes messageResId: Int, @StringRes buttonTextResId: Int): Completable {
        return if (activity != null) {
            DialogHelper.showActionAndComplete(requireContext(), titleResId, messageResId, buttonTextResId)
        } else {
            Timber.e("Trying to show dialog on detached fragment: %s, %s", titleResId, messageResId)
            if (AppInfo.isDebuggable) throw IllegalStateException("Detached fragment")
            Completable.complete()
        }
    }

    override fun showActionDialog(title: String, message: CharSequence, primaryText: String, secondaryText: String): Single<DialogAction> {
        return if (activity != null) {
            DialogHelper.showTextDialog(requireContext(), title, message, primaryText, secondaryText)
        } else {
            Timber.e("Trying to show action dialog on detached fragment: %s, %s", title, message)
            if (AppInfo.isDebuggable) throw IllegalStateException("Detached fragment")
            // DISMISS is returned as the neutral outcome, so a detached call looks like the user
            // closed the dialog.
            Single.just(DialogAction.DISMISS)
        }
    }

    override fun showNonCancelableDialog(
        @StringRes titleResId: Int,
        @StringRes messageResId: Int,
        @StringRes buttonTextResId: Int
    ): Completable {
        return if (activity != null) {
            DialogHelper.showCompletableNotice(requireContext(), titleResId, messageResId, buttonTextResId)
        } else {
            Timber.e("Trying to show Non cancelable dialog on detached fragment: %s, %s", titleResId, messageResId)
            if (AppInfo.isDebuggable) throw IllegalStateException("Detached fragment")
            Completable.complete()
        }
    }

    override fun showActionDialog(
        @StringRes titleResId: Int,
        @StringRes messageResId: Int,
        @StringRes primaryTextResId: Int,
        @StringRes secondaryTextResId: Int
    ): Single<DialogAction> {
        return if (activity != null) {
            DialogHelper.showActionDialog2(requireContext(), titleResId, messageResId, primaryTextResId, secondaryTextResId)
        } else {
            Timber.e("Trying to show action dialog on detached fragment: %s, %s", titleResId, messageResId)
            if (AppInfo.isDebuggable) throw IllegalStateException("Detached fragment")
            Single.just(DialogAction.DISMISS)
        }
    }

    override fun showConfirmationDialog(
        @StringRes titleResId: Int,
        @StringRes messageResId: Int,
        @StringRes confirmTextResId: Int,
        @StringRes cancelTextResId: Int
    ): Single<Boolean> {

        return if (activity != null) {
            DialogHelper.confirmActionDialog(requireContext(), titleResId, messageResId, confirmTextResId, cancelTextResId)
        } else {
            Timber.e("Trying to show confirmation dialog on detached fragment: %s, %s", titleResId, messageResId)
            if (AppInfo.isDebuggable) throw IllegalStateException("Detached fragment")
            // Returning false makes a detached call read as not confirmed, so callers skip the
            // confirmed branch.
            Single.just(false)
        }
    }

    override fun showConfirmationDialog(
        title: String,
        message: CharSequence,
        @StringRes confirmTextResId: Int,
        @StringRes cancelTextResId: Int
    ): Single<Boolean> {
        return if (activity != null) {
            // Both button labels are resolved from resources, while the title and message are
            // passed through as given.
            DialogHelper.confirmTextDialog(requireContext(),
                    title,
                    message,
                    requireContext().getString(confirmTextResId),
                    requireContext().getString(cancelTextResId))
        } else {
            Timber.e("Trying to show confirmation dialog on detached fragment: %s, %s", title, message)
            if (AppInfo.isDebuggable) throw IllegalStateException("Detached fragment")
            Single.just(false)
        }
    }

    override fun showConfirmationDialog(title: String, message: CharSequence, confirmText: String, cancelText: String): Single<Boolean> {
        return if (activity != null) {
            DialogHelper.confirmTextDialog(requireContext(), title, message, confirmText, cancelText)
        } else {
            Timber.e("Trying to show confirmation dialog on detached fragment: %s, %s", title, message)
            if (AppInfo.isDebuggable) throw IllegalStateException("Detached fragment")
            Single.just(false)
        }
    }

    override fun showInputDialog(
        @StringRes titleResId: Int,
        @StringRes messageResId: Int,
        @StringRes inputHintResId: Int,
        @StringRes confirmTextResId: Int,
        @StringRes cancelTextResId: Int
    ): Single<Optional<String>> {
        return if (activity != null) {
            DialogHelper.showInputDialog(requireContext(), titleResId, messageResId, inputHintResId, confirmTextResId, cancelTextResId)
        } else {
            Timber.e("Trying to show input dialog on detached fragment: %s, %s", titleResId, messageResId)
            if (AppInfo.isDebuggable) throw IllegalStateException("Detached fragment")
            // An absent value tells the caller that no input was entered.
            Single.just(Optional.absent())
        }
    }

    override fun showInputDialog(
        title: String,
        message: CharSequence,
        @StringRes inputHintResId: Int,
        @StringRes confirmTextResId: Int,
        @StringRes cancelTextResId: Int
    ): Single<Optional<String>> {
        return if (activity != null) {
            DialogHelper.showInputDialog(requireContext(), title, message, inputHintResId, confirmTextResId, cancelTextResId)
        } else {
            Timber.e("Trying to show input dialog on detached fragment: %s, %s", title, message)
            if (AppInfo.isDebuggable) throw IllegalStateException("Detached fragment")
            Single.just(Optional.absent())
        }
    }

    override fun showErrorDialog(error: CoopError): Completable {
        return if (activity != null) {
            DialogHelper.showErrorDialog(requireContext(), error)
        } else {
            // The error object is logged in place of a title and message.
            Timber.e("Trying to show error dialog on detached fragment: %s", error)
            if (AppInfo.isDebuggable) throw IllegalStateException("Detached fragment")
            Completable.complete()
        }
    }

    override fun navigateTo(target: NavTarget) {
        // requireActivity throws if the fragment is detached, unlike the dialog commands above,
        // which only throw in debuggable builds.
        val activity = requireActivity()
        // Targets for another activity with a request code are started for a result here;
        // everything else is handed to the hosting activity's navigator.
        if (target is SimpleNavTarget && target.activityClass != activity.javaClass && target.requestCode != null) {
            val intent = target.createIntent(activity)
            // The non-null assertion is needed because requestCode belongs to another class and
            // cannot be smart-cast after the check.
            startActivityForResult(intent, target.requestCode!!)
        } else {
            val navigator = activity as? NavigationCommands
            // If the host activity does not implement NavigationCommands, the target is silently
            // dropped.
            navigator?.navigateTo(target)
        }
    }

    override fun dismiss() {
        // Dismissing commits a fragment transaction, which throws once the manager has saved its
        // state, so in that case the dialog is left open.
        if (!parentFragmentManager.isStateSaved) {
            super.dismiss()
        }
    }
}
