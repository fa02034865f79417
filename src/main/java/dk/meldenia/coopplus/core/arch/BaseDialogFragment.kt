/*
 * Base class for full-screen dialog fragments that use a view model and data binding, and that
 * carry out OverlayCommands by opening dialogs through DialogHelper or by navigating. onCreate
 * applies dialogTheme as the dialog style, and onStart stretches the dialog window to match its
 * parent. Each dialog method first checks that the fragment is attached. A detached call logs a
 * warning, then throws in debuggable builds or returns a neutral result in release builds.
 * navigateTo handles some targets itself and passes the rest to the host activity.
 */
package dk.meldenia.coopplus.core.arch

import android.os.Bundle
import android.view.ViewGroup
import androidx.annotation.LayoutRes
import androidx.annotation.StyleRes
import androidx.databinding.ViewDataBinding
import androidx.fragment.app.DialogFragment
import dk.meldenia.coopplus.core.arch.commands.OverlayCommands
import dk.meldenia.coopplus.core.arch.utils.DialogHelper
import dk.meldenia.coopplus.core.error.AppError
import dk.meldenia.coopplus.core.navigation.target.NavTarget
import dk.meldenia.coopplus.core.navigation.target.SimpleNavTarget
import dk.meldenia.coopplus.core.services.AppInfo
import dk.meldenia.coopplus.core.tracking.TrackingManager
import io.brivafen.mvvm.ViewModelDialogFragment
import io.brivafen.mvvm.ViewModelLifecycle
import io.reactivex.Completable
import io.reactivex.Single
import timber.log.Timber

abstract class BaseDialogFragment<VM : ViewModelLifecycle, B : ViewDataBinding> : ViewModelDialogFragment<VM, B>(),
    OverlayCommands {

    /**
     * Not assigned in this class; reading it before assignment throws
     * UninitializedPropertyAccessException.
     */
    protected lateinit var tracker: TrackingManager

    /**
     * Read only in onCreate, so an override must be ready before the view exists; later changes
     * have no effect on a dialog already created.
     */
    @get:StyleRes
    protected open val dialogTheme: Int
        get() = R.style.Theme_Loop_Base_Dialog

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // setStyle must run before the dialog is created, which is why it is called here and not
        // in onStart.
        setStyle(DialogFragment.STYLE_NORMAL, dialogTheme)
    }

    override fun onStart() {
        super.onStart()

        // The dialog window is laid out during super.onStart, so the full-screen size is applied
        // after it and reapplied on every start.
        applyFullScreenLayout()
    }

    protected open fun applyFullScreenLayout() {
        // If there is no dialog or window, this does nothing.
        dialog?.window?.setLayout(
            ViewGroup.LayoutParams.MATCH_PARENT,
            ViewGroup.LayoutParams.MATCH_PARENT
        )
    }

    protected fun initViewModel3(
            @LayoutRes layoutId: Int,
            modelId: Int,
            viewModelCreator: () -> VM
    ) {
        initViewModel(layoutId, modelId, viewModelCreator)
    }

    /**
     * Runs the listener whenever the observable reports a change of the property.
     */
    fun observePropertyChange(observable: androidx.databinding.Observable, propertyId: Int, listener: () -> Unit) {
        observable.onPropertyChange(propertyId, listener)
    }

    override fun navigateTo(target: NavTarget) {
        val activity = requireActivity()
        // True means this fragment started the activity itself; false hands the target to the host
        // activity.
        val handledByTarget = when (target) {
            is SimpleNavTarget -> {
                // A target for the current activity class is never started from here, even when it
                // has a request code.
                if (target.activityClass == activity.javaClass) {
                    // Navigating to self.
                    false
                } else {
                    val requestCode = target.requestCode
                    if (requestCode != null) {
                        // Starting from the fragment routes the result to this fragment's
                        // onActivityResult rather than the activity's.
                        startActivityForResult(target.createIntent(activity), requestCode)
                        true
                    } else {
                        false
                    }
                }
            }

            else -> false
        }

        // If the host is not a BaseActivity, an unhandled target is dropped without any error.
        if (!handledByTarget) {
            (activity as? BaseActivity)?.navigateTo(target)
        }
    }

    override fun showErrorDialog2(error: AppError): Completable {
        // Detached pattern used by every dialog method below: a real dialog needs a context.
        // Without one, debuggable builds fail loudly and release builds return a completed or
        // false result, so callers carry on.
        return if (activity != null) {
            DialogHelper.showErrorDialog(requireContext(), error)
        } else {
            Timber.w("Trying to show error dialog on detached fragment: %s", error)
            if (AppInfo.isDebuggable) {
                throw IllegalStateException("Detached fragment")
            } else {
                Completable.complete()
            }
        }
    }

    override fun showNonCancelableDialog(titleId: Int, messageId: Int, continueButtonId: Int): Completable {
        return if (activity != null) {
            DialogHelper.showCompletableNotice(requireContext(), titleId, messageId, continueButtonId)
        } else {
            Timber.w("Trying to show Non cancelable dialog on detached fragment: %s, %s", titleId, messageId)
            if (AppInfo.isDebuggable) {
                throw IllegalStateException("Detached fragment")
            } else {
                Completable.complete()
            }

        }
    }


    override fun showDismissibleDialog2(titleId: Int, messageId: Int, buttonId: Int): Completable {
        return if (activity != null) {
            DialogHelper.showActionAndComplete(requireContext(), titleId, messageId, buttonId)
        } else {
            Timber.w("Trying to show dialog on detached fragment: %s, %s", titleId, messageId)
            if (AppInfo.isDebuggable) {
                throw IllegalStateException("Detached fragment")
            } else {
                Completable.complete()
            }
        }
    }

    /**
     * Takes button labels as strings, while showConfirmDialog takes resource ids and resolves them
     * with getString.
     */
    override fun showRetryDialog(title: String, message: CharSequence, positiveText: String, negativeText: String): Single<Boolean> {
        return if (activity != null) {
            DialogHelper.confirmTextDialog(requireContext(), title, message, positiveText, negativeText)
        } else {
            Timber.w("Trying to show confirmation dialog on detached fragment: %s, %s", title, message)
            if (AppInfo.isDebuggable) {
                throw IllegalStateException("Detached fragment")
            } else {
                Single.just(false)
            }
        }
    }

    override fun showDialog(titleId: Int, messageId: Int, positiveTextId: Int, negativeTextId: Int): Single<Boolean> {
        return if (activity != null) {
            DialogHelper.confirmActionDialog(requireContext(), titleId, messageId, positiveTextId, negativeTextId)
        } else {
            Timber.w("Trying to show confirmation dialog on detached fragment: %s, %s", titleId, messageId)
            if (AppInfo.isDebuggable) {
                throw IllegalStateException("Detached fragment")
            } else {
                Single.just(false)
            }
        }
    }

    override fun showConfirmDialog(
        title: String,
        message: CharSequence,
        positiveText: Int,
        negativeText: Int
    ): Single<Boolean> {
        return if (activity != null) {
            DialogHelper.confirmTextDialog(
                requireContext(),
                title,
                message,
                requireContext().getString(positiveText),
                requireContext().getString(negativeText)
            )
        } else {
            Timber.w("Trying to show confirmation dialog on detached fragment: %s, %s", title, message)
            if (AppInfo.isDebuggable) {
                throw IllegalStateException("Detached fragment")
            } else {
                Single.just(false)
            }
        }
    }

    /**
     * Dismissing commits a fragment transaction, which throws once state is saved; in that case
     * the call is dropped and the dialog stays open.
     */
    override fun dismiss() {
        // Dismiss only while the parent fragment manager allows it.
        if (!parentFragmentManager.isStateSaved) super.dismiss()
    }
}
