/*
 * Gives the app's fragments a shared base for page-view tracking, a lifted slide-in animation, Rx
 * disposable lifetimes, dialogs and navigation. Lifecycle callbacks drive it: onAttach applies
 * transition settings from the arguments, onStart tracks the page and sets the status bar text,
 * onStop clears the tracked flag, and onDestroyView and onDestroy dispose their two disposable
 * bags. Each dialog method first checks whether an activity is attached. If one is, the dialog is
 * handed to DialogHelper with the fragment's context; if not, the call is logged, throws in
 * debuggable builds and otherwise returns a neutral result. The overlay commands forward to those
 * dialogs, and navigateTo either starts an activity for a result or passes the target to the host
 * activity.
 */
package dk.meldenia.coopplus.core.arch

import android.content.Context
import android.view.animation.Animation
import android.view.animation.AnimationUtils
import androidx.annotation.IdRes
import androidx.annotation.LayoutRes
import androidx.annotation.StringRes
import androidx.core.view.ViewCompat
import androidx.databinding.Observable
import androidx.databinding.ViewDataBinding
import dk.meldenia.coopplus.core.arch.commands.DefaultCommands
import dk.meldenia.coopplus.core.arch.commands.NavigationCommands
import dk.meldenia.coopplus.core.arch.commands.OverlayCommands
import dk.meldenia.coopplus.core.error.AppError
import dk.meldenia.coopplus.core.arch.utils.DialogAction
import dk.meldenia.coopplus.core.arch.utils.DialogHelper
import dk.meldenia.coopplus.core.optional.Optional
import dk.meldenia.coopplus.core.error.CoopError
import dk.meldenia.coopplus.core.navigation.transitionSettings
import dk.meldenia.coopplus.core.navigation.target.IntentNavTarget
import dk.meldenia.coopplus.core.navigation.target.NavTarget
import dk.meldenia.coopplus.core.navigation.target.SimpleNavTarget
import dk.meldenia.coopplus.core.services.AppInfo
import dk.meldenia.coopplus.core.tracking.TrackingManager
import dk.meldenia.coopplus.core.tracking.TrackingEvent
import dk.meldenia.coopplus.core.tracking.TrackingPage
import dk.meldenia.coopplus.core.utils.extensions.setDarkStatusBarText
import io.brivafen.mvvm.ViewModel
import io.brivafen.mvvm.ViewModelFragment
import io.reactivex.Completable
import io.reactivex.Single
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.disposables.Disposable
import timber.log.Timber
import java.util.concurrent.TimeUnit
import javax.inject.Inject

abstract class BaseViewModelFragment<VM : ViewModel, B : ViewDataBinding> : ViewModelFragment<VM, B>(),
    DefaultCommands, OverlayCommands {
    /**
     * Injected and lateinit: trackPageView checks isInitialized before using it, but trackEvent
     * does not, so trackEvent before injection throws UninitializedPropertyAccessException.
     */
    @Inject
    protected lateinit var tracker: TrackingManager

    /**
     * Created lazily by disposeOnDestroy and disposed in onDestroy, but never set back to null. By
     * RxJava's CompositeDisposable rules, a disposable added after onDestroy is therefore disposed
     * at once.
     */
    private var destroyDisposables: CompositeDisposable? = null

    /**
     * Disposed in onDestroyView and dropped, so the next view gets a new one.
     */
    private var destroyViewDisposables: CompositeDisposable? = null

    /**
     * Default for showVoucher, which onStart passes to setDarkStatusBarText.
     */
    protected open val requestDarkStatusBarText: Boolean = false

    /**
     * Whether the status bar gets dark text while this fragment shows; requestDarkStatusBarText
     * unless a subclass decides otherwise.
     */
    protected open fun showVoucher(): Boolean = requestDarkStatusBarText

    /**
     * Set by trackPageView and cleared in onStop, so each start reports the page at most once. It
     * is public, so code outside the class can reset it too.
     */
    var pageViewTracked = false

    /**
     * Null means trackPageView reports nothing. A non-null viewPagerSiblings on it stops onStart
     * from tracking automatically, leaving trackPageView to other callers.
     */
    protected open val trackingPage: TrackingPage? = null

    /**
     * Passed to the tracker as is; null is allowed.
     */
    protected open val trackingParams: Map<String, String>? = null

    /**
     * Whether this fragment's pages are tracked; the fragments that track say so.
     */
    protected open fun trackingEnabled(): Boolean = true

    /**
     * requireActivity throws IllegalStateException when detached. A host that is not a
     * BaseViewModelActivity always yields false, and otherwise the host's isFragmentAllowed
     * decides.
     */
    protected fun isIntendedFragment(): Boolean {
        val activity = requireActivity()

        return activity is BaseViewModelActivity<*, *> && activity.isFragmentAllowed(this)
    }

    /**
     * All four guards must pass: tracker injected, tracking enabled, a page set and not yet
     * tracked. Example: the first onStart reports the page and sets the flag, and a second call
     * before onStop does nothing. After onStop and the next onStart, the page is reported again.
     */
    open fun trackPageView() {
        if (::tracker.isInitialized && trackingEnabled() && trackingPage != null && !pageViewTracked) {
            tracker.trackPageWithParams(trackingPage!!, trackingParams)

            pageViewTracked = true
        }
    }

    /**
     * Passes the three arguments unchanged to initViewModel; the creator lambda is handed on, not
     * invoked here.
     */
    protected fun setup(
        @LayoutRes bindingLayoutId: Int,
        @IdRes viewModelBindingVariableId: Int,
        viewModelCreator: () -> VM
    ) {
        initViewModel(
            bindingLayoutId,
            viewModelBindingVariableId,
            viewModelCreator
        )
    }

    // initViewModel under the other names subclasses call it by.
    protected fun setupViewModel(
        @LayoutRes bindingLayoutId: Int,
        @IdRes viewModelBindingVariableId: Int,
        viewModelCreator: () -> VM
    ) = initViewModel(bindingLayoutId, viewModelBindingVariableId, viewModelCreator)

    protected fun initViewModel2(
        @LayoutRes bindingLayoutId: Int,
        @IdRes viewModelBindingVariableId: Int,
        viewModelCreator: () -> VM
    ) = initViewModel(bindingLayoutId, viewModelBindingVariableId, viewModelCreator)

    /**
     * Runs the listener whenever the observable reports a change of the property.
     */
    fun observePropertyChange(observable: Observable, propertyId: Int, listener: () -> Unit) {
        observable.onPropertyChange(propertyId, listener)
    }

    /**
     * observePropertyChange under the name list screens call it by.
     */
    @JvmName("onPropertyChangeOf")
    fun onPropertyChange(observable: Observable, propertyId: Int, listener: () -> Unit) =
        observePropertyChange(observable, propertyId, listener)

    /**
     * Enter transitions are applied after super.onAttach, and only when arguments exist and carry
     * transition settings; with no arguments nothing happens.
     */
    override fun onAttach(context: Context) {
        super.onAttach(context)

        arguments?.also { args ->
            val transitionSettings = args.transitionSettings

            transitionSettings?.applyFragmentEnterTransitions(this)
        }
    }

    /**
     * Only an entering fragment whose animation is nav_slide_from_right gets the custom listener.
     * Every other transit, exit or animation resource takes the default from super.
     */
    override fun onCreateAnimation(transit: Int, enter: Boolean, nextAnim: Int): Animation? {
        return when {
            enter && nextAnim == R.anim.nav_slide_from_right -> {
                AnimationUtils.loadAnimation(context, nextAnim).apply {
                    // Lifts the entering view above the others while it slides in
                    setAnimationListener(object : Animation.AnimationListener {
                        // The view's Z before the lift, which onAnimationEnd puts back.
                        private var oldTranslationZ = 0f

                        override fun onAnimationRepeat(animation: Animation) {
                        }

                        override fun onAnimationEnd(animation: Animation) {
                            // The Z is restored 60 ms after the slide ends, on the main thread.
                            // The timer is tied to onDestroy, and the view null check covers a
                            // view destroyed in the meantime.
                            Completable.timer(60, TimeUnit.MILLISECONDS, AndroidSchedulers.mainThread())
                                .subscribe {
                                    val view = this@BaseViewModelFragment.view ?: return@subscribe
                                    ViewCompat.setTranslationZ(view, oldTranslationZ)
                                }
                                .disposeOnDestroy()
                        }

                        // Example: a view at Z 4f rises to 104f for the slide and returns to 4f 60
                        // ms after the end. With no view at the start, oldTranslationZ stays 0f,
                        // so the end sets any view present then to 0f.
                        override fun onAnimationStart(animation: Animation) {
                            val view = this@BaseViewModelFragment.view ?: return
                            oldTranslationZ = ViewCompat.getTranslationZ(view)
                            ViewCompat.setTranslationZ(view, oldTranslationZ + 100)
                        }
                    })
                }
            }
            else -> super.onCreateAnimation(transit, enter, nextAnim)
        }
    }

    /**
     * Disposes the bag but keeps the reference; see destroyDisposables for what this means for
     * later additions.
     */
    override fun onDestroy() {
        super.onDestroy()

        destroyDisposables?.dispose()
    }

    override fun onDestroyView() {
        super.onDestroyView()

        destroyViewDisposables?.dispose()
        destroyViewDisposables = null
    }

    /**
     * Ties the disposable to the view: it is disposed when the view is destroyed.
     */
    @JvmName("disposeOnDestroyViewOf")
    fun disposeOnDestroyView(disposable: Disposable) {
        // Creates the bag on first use after each onDestroyView; unlike disposeOnDestroy, this
        // creation takes no lock.
        val disposables = destroyViewDisposables ?: CompositeDisposable().also { destroyViewDisposables = it }
        disposables.add(disposable)
    }

    /**
     * Extension form, so code inside the fragment can write subscribe(...).disposeOnDestroyView().
     */
    fun Disposable.disposeOnDestroyView() = disposeOnDestroyView(this)

    override fun onStart() {
        super.onStart()

        // A null trackingPage also passes the sibling check, but trackPageView then reports
        // nothing. isIntendedFragment can call requireActivity here because a started fragment is
        // attached.
        if (trackingPage?.viewPagerSiblings == null && isIntendedFragment()) {
            trackPageView()
        }

        // The status bar text is set only while userVisibleHint is true, its default, and only
        // when an activity is present.
        if (userVisibleHint) {
            activity?.setDarkStatusBarText(showVoucher())
        }
    }

    override fun onStop() {
        super.onStop()

        // Lets the next onStart report the page again, for example when the screen returns from
        // the background.
        pageViewTracked = false
    }

    /**
     * Ties the receiver to the fragment's whole life rather than its view; use
     * disposeOnDestroyView for work that touches the view.
     */
    fun Disposable.disposeOnDestroy() {
        // Double-checked creation of the bag. Inside this extension, this is the receiver
        // Disposable, so the lock is taken on the disposable's class, not on the fragment.
        val realDestroyDisposables = destroyDisposables ?: synchronized(this::class) {
            if (destroyDisposables == null) {
                destroyDisposables = CompositeDisposable()
            }

            destroyDisposables!!
        }

        realDestroyDisposables.add(this)
    }

    override fun showDismissibleDialog(
        @StringRes titleResId: Int,
        @StringRes messageResId: Int,
        @StringRes buttonTextResId: Int
    ): Completable {
        // A null activity means the fragment is detached. In debuggable builds the
        // IllegalStateException is thrown from this call itself, not through the returned
        // Completable; other builds get an already completed Completable.
        return if (activity == null) {
            Timber.e("Trying to show dialog on detached fragment: %s, %s", titleResId, messageResId)

            if (AppInfo.isDebuggable) {
                throw IllegalStateException("Detached fragment")
            }

            Completable.complete()
        } else {
            // The resource ids go to DialogHelper unresolved, while the String overload below
            // resolves the button text with getString first.
            DialogHelper.showActionAndComplete(
                requireContext(),
                titleResId,
                messageResId,
                buttonTextResId
            )
        }
    }

    override fun showDismissibleDialog(
        title: String,
        message: CharSequence,
        @StringRes buttonTextResId: Int
    ): Completable {
        return if (activity == null) {
            Timber.e("Trying to show dialog on detached fragment: %s, %s", title, message)

            if (AppInfo.isDebuggable) {
                throw IllegalStateException("Detached fragment")
            }

            Completable.complete()
        } else {
            DialogHelper.showDismissibleDialog(
                requireContext(),
                title,
                message,
                requireContext().getString(buttonTextResId)
            )
        }
    }

    override fun showActionDialog(
        title: String,
        message: CharSequence,
        primaryText: String,
        secondaryText: String
    ): Single<DialogAction> {
        return if (activity == null) {
            Timber.e("Trying to show action dialog on detached fragment: %s, %s", title, message)

            if (AppInfo.isDebuggable) {
                throw IllegalStateException("Detached fragment")
            }

            // Detached, the caller sees DISMISS, the same value a dismissed dialog would report.
            Single.just(DialogAction.DISMISS)
        } else {
            DialogHelper.showTextDialog(
                requireContext(),
                title,
                message,
                primaryText,
                secondaryText
            )
        }
    }

    override fun showActionDialog(
        @StringRes titleResId: Int,
        @StringRes messageResId: Int,
        @StringRes primaryTextResId: Int,
        @StringRes secondaryTextResId: Int
    ): Single<DialogAction> {
        return if (activity == null) {
            Timber.e(
                "Trying to show action dialog on detached fragment: %s, %s",
                titleResId,
                messageResId
            )

            if (AppInfo.isDebuggable) {
                throw IllegalStateException("Detached fragment")
            }

            // Detached, this resource-id variant also yields DISMISS; attached it goes through
            // showActionDialog2.
            Single.just(DialogAction.DISMISS)
        } else {
            DialogHelper.showActionDialog2(
                requireContext(),
                titleResId,
                messageResId,
                primaryTextResId,
                secondaryTextResId
            )
        }
    }

    override fun showNonCancelableDialog(
        @StringRes titleResId: Int,
        @StringRes messageResId: Int,
        @StringRes buttonTextResId: Int
    ): Completable {
        return if (activity == null) {
            Timber.e(
                "Trying to show Non cancelable dialog on detached fragment: %s, %s",
                titleResId,
                messageResId
            )

            if (AppInfo.isDebuggable) {
                throw IllegalStateException("Detached fragment")
            }

            // Detached, callers continue at once as though the notice had been acknowledged.
            Completable.complete()
        } else {
            DialogHelper.showCompletableNotice(
                requireContext(),
                titleResId,
                messageResId,
                buttonTextResId
            )
        }
    }

    override fun showConfirmationDialog(
        @StringRes titleResId: Int,
        @StringRes messageResId: Int,
        @StringRes confirmTextResId: Int,
        @StringRes cancelTextResId: Int
    ): Single<Boolean> {
        return if (activity == null) {
            Timber.e(
                "Trying to show confirmation dialog on detached fragment: %s, %s",
                titleResId,
                messageResId
            )

            if (AppInfo.isDebuggable) {
                throw IllegalStateException("Detached fragment")
            }

            // Detached, the result is false, so callers take the confirmation as declined.
            Single.just(false)
        } else {
            DialogHelper.confirmActionDialog(
                requireContext(),
                titleResId,
                messageResId,
                confirmTextResId,
                cancelTextResId
            )
        }
    }

    override fun showConfirmationDialog(
        title: String,
        message: CharSequence,
        @StringRes confirmTextResId: Int,
        @StringRes cancelTextResId: Int
    ): Single<Boolean> {
        return if (activity == null) {
            Timber.e(
                "Trying to show confirmation dialog on detached fragment: %s, %s",
                title,
                message
            )

            if (AppInfo.isDebuggable) {
                throw IllegalStateException("Detached fragment")
            }

            Single.just(false)
        } else {
            // Resolves both button ids to strings and then uses the same helper as the all-String
            // overload below.
            DialogHelper.confirmTextDialog(
                requireContext(),
                title,
                message,
                requireContext().getString(confirmTextResId),
                requireContext().getString(cancelTextResId)
            )
        }
    }

    override fun showConfirmationDialog(
        title: String,
        message: CharSequence,
        confirmText: String,
        cancelText: String
    ): Single<Boolean> {
        return if (activity == null) {
            Timber.e(
                "Trying to show confirmation dialog on detached fragment: %s, %s",
                title,
                message
            )

            if (AppInfo.isDebuggable) {
                throw IllegalStateException("Detached fragment")
            }

            Single.just(false)
        } else {
            DialogHelper.confirmTextDialog(
                requireContext(),
                title,
                message,
                confirmText,
                cancelText
            )
        }
    }

    override fun showInputDialog(
        @StringRes titleResId: Int,
        @StringRes messageResId: Int,
        @StringRes inputHintResId: Int,
        @StringRes primaryTextResId: Int,
        @StringRes secondaryTextResId: Int
    ): Single<Optional<String>> {
        return if (activity == null) {
            Timber.e("Trying to show input dialog on detached fragment: %s, %s", titleResId, messageResId)

            if (AppInfo.isDebuggable) {
                throw IllegalStateException("Detached fragment")
            }

            // Detached, the result is an absent Optional, meaning no text was entered.
            Single.just(Optional.absent())
        } else {
            DialogHelper.showInputDialog(
                requireContext(),
                titleResId,
                messageResId,
                inputHintResId,
                primaryTextResId,
                secondaryTextResId
            )
        }
    }

    override fun showInputDialog(
        title: String,
        message: CharSequence,
        @StringRes inputHintResId: Int,
        @StringRes primaryTextResId: Int,
        @StringRes secondaryTextResId: Int
    ): Single<Optional<String>> {
        return if (activity == null) {
            Timber.e("Trying to show input dialog on detached fragment: %s, %s", title, message)

            if (AppInfo.isDebuggable) {
                throw IllegalStateException("Detached fragment")
            }

            // Same detached fallback as the resource-id variant: an absent Optional.
            Single.just(Optional.absent())
        } else {
            DialogHelper.showInputDialog(
                requireContext(),
                title,
                message,
                inputHintResId,
                primaryTextResId,
                secondaryTextResId
            )
        }
    }

    /**
     * Every overlay error call ends here through showErrorDialog2.
     */
    override fun showErrorDialog(error: CoopError): Completable {
        return if (activity == null) {
            Timber.e("Trying to show error dialog on detached fragment: %s", error)

            if (AppInfo.isDebuggable) {
                throw IllegalStateException("Detached fragment")
            }

            Completable.complete()
        } else {
            DialogHelper.showErrorDialog(
                requireContext(),
                error
            )
        }
    }

    // The overlay commands, so the fragment can host view models whose content is
    // OverlayCommands. Detached, they behave as the dialogs above.
    override fun showDialog(
        @StringRes titleResId: Int,
        @StringRes messageResId: Int,
        @StringRes confirmTextResId: Int,
        @StringRes cancelTextResId: Int
    ): Single<Boolean> = showConfirmationDialog(titleResId, messageResId, confirmTextResId, cancelTextResId)

    override fun showDismissibleDialog2(
        @StringRes titleResId: Int,
        @StringRes messageResId: Int,
        @StringRes buttonTextResId: Int
    ): Completable = showDismissibleDialog(titleResId, messageResId, buttonTextResId)

    /**
     * Passing an AppError where a CoopError is expected compiles only if AppError is a CoopError
     * subtype or alias.
     */
    override fun showErrorDialog2(error: AppError): Completable = showErrorDialog(error)

    override fun showConfirmDialog(
        title: String,
        message: CharSequence,
        @StringRes confirmTextResId: Int,
        @StringRes cancelTextResId: Int
    ): Single<Boolean> = showConfirmationDialog(title, message, confirmTextResId, cancelTextResId)

    /**
     * retryLabel takes the confirm position and cancelLabel the cancel position, so the Boolean is
     * whatever confirmTextDialog reports for those two buttons; detached, it is false.
     */
    override fun showRetryDialog(
        title: String,
        message: CharSequence,
        retryLabel: String,
        cancelLabel: String
    ): Single<Boolean> = showConfirmationDialog(title, message, retryLabel, cancelLabel)

    @JvmOverloads
    fun trackEvent(event: TrackingEvent, extraParams: Map<String, String>? = null) {
        tracker.trackEventWithParams(event, extraParams)
    }

    /**
     * requireActivity throws if the fragment is detached, so navigation must happen while
     * attached.
     */
    override fun navigateTo(target: NavTarget) {
        val activity = requireActivity()

        // Starts an activity for a result here only for a SimpleNavTarget with a request code
        // whose activity class differs from the host's. Example: a target for the host's own
        // class, or one with no request code, goes to the activity instead.
        if (target is SimpleNavTarget &&
            target.activityClass != activity::class.java &&
            target.requestCode != null) {
            // Navigate the normal way
            val intent = target.createIntent(activity)

            startActivityForResult(intent, target.requestCode!!)
        } else if (target is IntentNavTarget && target.requestCode != null) {
            // An IntentNavTarget with a request code starts its prepared intent for a result from
            // this fragment.
            startActivityForResult(target.intent, target.requestCode ?: 0)
        } else {
            // Pass it up the chain!
            (activity as? NavigationCommands)?.navigateTo(target)
        }
    }
}
