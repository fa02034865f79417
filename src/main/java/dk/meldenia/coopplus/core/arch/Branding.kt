/*
 * Base class for view-model fragments with data binding that links enter transitions and
 * animations to onTransitionComplete, tracks one page view per start, owns Rx disposables for the
 * life of the view, and carries out OverlayCommands. onAttach applies transition settings from the
 * arguments and hooks the transition end listeners. onCreateAnimation lifts the view while a
 * slide-in runs and lowers it 60 ms after the slide ends. onStart tracks the page, and onStop
 * clears pageTracked so the next start tracks again. Every dialog method works the same way when
 * detached: it logs, then throws in debuggable builds or returns a neutral value in release
 * builds.
 */
package dk.meldenia.coopplus.core.arch

import android.content.Context
import android.transition.Transition
import android.view.animation.Animation
import android.view.animation.AnimationUtils
import androidx.annotation.LayoutRes
import androidx.annotation.StringRes
import androidx.core.view.ViewCompat
import androidx.databinding.ViewDataBinding
import androidx.lifecycle.Lifecycle
import dk.meldenia.coopplus.core.arch.commands.OverlayCommands
import dk.meldenia.coopplus.core.arch.utils.DialogAction
import dk.meldenia.coopplus.core.arch.utils.DialogHelper
import dk.meldenia.coopplus.core.optional.Optional
import dk.meldenia.coopplus.core.error.AppError
import dk.meldenia.coopplus.core.navigation.transitionSettings
import dk.meldenia.coopplus.core.navigation.target.IntentNavTarget
import dk.meldenia.coopplus.core.navigation.target.NavTarget
import dk.meldenia.coopplus.core.navigation.target.SimpleNavTarget
import dk.meldenia.coopplus.core.navigation.transition.TransitionEndListener
import dk.meldenia.coopplus.core.services.AppInfo
import dk.meldenia.coopplus.core.tracking.TrackingManager
import dk.meldenia.coopplus.core.tracking.TrackingPage
import dk.meldenia.coopplus.core.utils.extensions.AndroidUtils
import io.brivafen.mvvm.ViewModelFragment
import io.brivafen.mvvm.ViewModelLifecycle
import io.reactivex.Completable
import io.reactivex.Observable
import io.reactivex.Single
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.disposables.Disposable
import io.reactivex.functions.Action
import io.reactivex.functions.Consumer
import timber.log.Timber
import java.util.concurrent.TimeUnit

abstract class Branding<VM : ViewModelLifecycle, B : ViewDataBinding> : ViewModelFragment<VM, B>(), OverlayCommands {

    protected lateinit var tracker: TrackingManager
    /**
     * A null value makes resetAnimation skip tracking.
     */
    protected open val pageView: TrackingPage? = null
    /** Params to use when tracking the page view. */
    protected open val trackingParams: Map<String, String>? = null

    /**
     * Set after a page view is tracked or through setInProgress, and cleared in onStop; read by
     * openVoucher.
     */
    private var pageTracked = false
    private var trackingEnabled: Boolean = false


    /**
     * Null until disposeOnDestroyView first needs it; onDestroyView disposes and clears it, so
     * later additions go into a new container.
     */
    private var disposables: CompositeDisposable? = null

    /**
     * Called once the enter transition or enter animation has completed.
     */
    open fun onTransitionComplete() {

    }

    override fun onAttach(context: Context) {
        super.onAttach(context)

        // Missing arguments or missing transition settings leave the fragment's transitions
        // unchanged.
        this@Branding.getArguments()?.run {
            transitionSettings
        }?.run {
            this.applyFragmentEnterTransitions(this@Branding)
        }

        //to fire the callback after the transition has terminated
        enterTransition.takeIf { it is Transition }?.run {
            (this as Transition).addListener(object : TransitionEndListener() {
                override fun onTransitionEnd(transition: Transition?) {
                    onTransitionComplete()
                }
            })
        }

        // When both transitions are Transitions, onTransitionComplete can run once for each.
        this@Branding.sharedElementEnterTransition.takeIf { it is Transition }?.run {
            (this as Transition).addListener(object : TransitionEndListener() {
                override fun onTransitionEnd(transition: Transition?) {
                    onTransitionComplete()
                }
            })
        }

    }

    override fun onCreateAnimation(transit: Int, enter: Boolean, nextAnim: Int): Animation? {
        // Only these slide-ins, and only on enter, get the Z-lifting listener; exits and other ids
        // use the default behaviour.
        val validIds = listOf(
                R.anim.nav_slide_from_right,
                R.anim.nav_slide_from_bottom
        )
        if (enter && validIds.contains(nextAnim)) {

            val animation = AnimationUtils.loadAnimation(context, nextAnim)

            animation.setAnimationListener(LayerTypeAnimationListener())
            return animation
        } else {
            return super.onCreateAnimation(transit, enter, nextAnim)
        }
    }

    override fun onDestroyView() {
        super.onDestroyView()

        // Cancels pending timers and polling tied to this view, such as the delayed Z reset and
        // scheduleTrackPageView.
        disposables?.dispose()
        disposables = null
    }


    override fun onStart() {
        super.onStart()

        // Pages that have viewPagerSiblings are not tracked here. Other pages are tracked only if
        // the host activity allows this fragment.
        if (pageView?.viewPagerSiblings == null) {
            if (shouldTrackPage()) {
                resetAnimation()
            }
        }

        // Only a fragment whose userVisibleHint is true updates the status bar, passing
        // showVoucher's result.
        if (userVisibleHint) {
            activity?.run {
                AndroidUtils.updateStatusBar(this, showVoucher())
            }
        }
    }

    override fun onStop() {
        super.onStop()

        // Lets the page be tracked again on the next start.
        pageTracked = false
    }

    override fun navigateTo(target: NavTarget) {
        val activity = requireActivity()
        val handledByTarget = when (target) {
            is SimpleNavTarget -> {
                if (target.activityClass == activity.javaClass) {
                    // Navigating to self.
                    false
                } else {
                    val requestCode = target.requestCode
                    if (requestCode != null) {
                        startActivityForResult(target.createIntent(activity), requestCode)
                        true
                    } else {
                        false
                    }
                }
            }

            is IntentNavTarget -> {
                // Unlike BaseDialogFragment, intent targets with a request code are started for a
                // result from this fragment.
                val requestCode = target.requestCode
                if (requestCode != null) {
                    startActivityForResult(target.intent, requestCode ?: 0)
                    true
                } else {
                    false
                }
            }

            else -> false
        }

        if (!handledByTarget) {
            (activity as? BaseActivity)?.navigateTo(target)
        }
    }

    /**
     * Subclasses override this to change the value passed to updateStatusBar in onStart.
     */
    protected open fun showVoucher(): Boolean {
        return trackingEnabled
    }

    /**
     * Whether to track this page.
     * @return True if this page should be tracked, false otherwise.
     */
    protected fun shouldTrackPage(): Boolean {
        // requireActivity throws if the fragment is detached. Tracking is allowed only under a
        // BaseViewModelActivity that accepts this fragment.
        val activity = requireActivity()
        return activity is BaseViewModelActivity<*, *> && activity.isFragmentAllowed(this)
    }

    /** Set the page as in progress - if true the page will not be re-tracked until it is stopped. */
    fun setInProgress(pageTracked: Boolean) {
        // Passing true blocks resetAnimation until onStop. Passing false allows the page to be
        // tracked again right away.
        this.pageTracked = pageTracked
    }

    protected fun initViewModel2(
            @LayoutRes layoutId: Int,
            modelId: Int,
            viewModelCreator: () -> VM
    ) {
        initViewModel(layoutId, modelId, viewModelCreator)
    }

    fun disposeOnDestroyView(disposable: Disposable) {
        // The container is created lazily, guarded by a lock on the disposable's class.
        val d = disposables ?: synchronized(disposable::class) {
            if (disposables == null) {
                disposables = CompositeDisposable()
            }
            disposables!!
        }

        d.add(disposable)
    }

    /**
     * True once the page view has been tracked since the last stop, or after setInProgress(true).
     */
    public fun openVoucher() = pageTracked

    /**
     * Same detached handling as the other dialog methods; the release fallback is an already
     * completed Completable.
     */
    override fun showErrorDialog2(error: AppError): Completable {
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

    override fun showNonCancelableDialog(titleId: Int, messageId: Int, continueButtonId: Int) : Completable{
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

    override fun showDismissibleDialog2(titleId: Int, messageId: Int, continueButtonId: Int) : Completable{
        return if (activity != null) {
            DialogHelper.showActionAndComplete(requireContext(), titleId, messageId, continueButtonId)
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
     * Labels are passed as given strings; showConfirmDialog below resolves resource ids instead.
     */
    override fun showRetryDialog(
        title: String, message: CharSequence, positiveText: String, negativeText: String
    ): Single<Boolean> {
        return if (activity != null) {
            DialogHelper.confirmTextDialog(
                requireContext(),
                title,
                message,
                positiveText,
                negativeText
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

    override fun showConfirmDialog(title: String, message: CharSequence, positiveText: Int, negativeText: Int): Single<Boolean> {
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
     * When detached in a release build, callers receive an absent Optional, the same as an empty
     * result.
     */
    open fun showInputDialog2(titleId: Int, messageId: Int, inputHintId: Int, positiveTextId: Int, negativeTextId: Int): Single<Optional<String>> {
        return if (activity != null) {
            DialogHelper.showInputDialog(requireContext(), titleId, messageId, inputHintId, positiveTextId, negativeTextId)
        } else {
            Timber.w("Trying to show input dialog on detached fragment: %s, %s", titleId, messageId)
            if (AppInfo.isDebuggable) {
                throw IllegalStateException("Detached fragment")
            } else {
                Single.just(Optional.absent())
            }

        }
    }

    /**
     * When detached in a release build, the result is DISMISS.
     */
    open fun showActionDialog3(@StringRes titleId: Int, @StringRes messageId: Int, @StringRes positiveId: Int, @StringRes negativeId: Int): Single<DialogAction> {
        return if (activity != null) {
            DialogHelper.showActionDialog2(requireContext(), titleId, messageId, positiveId, negativeId)
        } else {
            Timber.w("Trying to show action dialog on detached fragment: %s, %s", titleId, messageId)
            if (AppInfo.isDebuggable) {
                throw IllegalStateException("Detached fragment")
            } else {
                Single.just(DialogAction.DISMISS)
            }

        }
    }


    /**
     * Tracks the page view once, until the page is stopped again.
     */
    open fun resetAnimation() {
        // The isInitialized check avoids an exception when no tracker was assigned; trackingParams
        // may be null.
        if (this::tracker.isInitialized && pageView != null && !pageTracked) {
            tracker.trackPageWithParams(pageView!!, trackingParams)
            pageTracked = true
        }
    }

    /**
     * Tracks the page view as soon as the lifecycle has reached CREATED, polling every 100 ms.
     */
    open fun scheduleTrackPageView() {
        // Ticks on the main thread every 100 ms, and firstOrError takes the first tick once the
        // lifecycle is CREATED. For example, if the lifecycle is already CREATED, tracking happens
        // after about 100 ms. The subscription ends with the view.
        disposeOnDestroyView(
            Observable.interval(100, TimeUnit.MILLISECONDS, AndroidSchedulers.mainThread())
                .filter { lifecycle.currentState.isAtLeast(Lifecycle.State.CREATED) }
                .firstOrError()
                .subscribe({ resetAnimation() }, ErrorLoggingConsumer.ERROR_LOGGER)
        )
    }

    inner class LayerTypeAnimationListener : Animation.AnimationListener {
        /**
         * Holds the view's translationZ as captured when the animation started.
         */
        private var previousLayerType = 0f

        override fun onAnimationStart(animation: Animation) {
            view?.run {
                previousLayerType = ViewCompat.getTranslationZ(this)

                // Raises Z by 100 so the view draws above its siblings during the slide.
                ViewCompat.setTranslationZ(this, previousLayerType + 100)
            }
        }

        override fun onAnimationRepeat(animation: Animation) {
            // No-op
        }

        override fun onAnimationEnd(animation: Animation) {
            // The reset runs 60 ms after the animation ends, on the main thread, and is cancelled
            // if the view is destroyed first.
            disposeOnDestroyView(
                Completable.timer(60, TimeUnit.MILLISECONDS, AndroidSchedulers.mainThread())
                    .subscribe(LayerResetAction())
            )
        }

        private inner class LayerResetAction : Action {
            override fun run() {
                // If the view is already gone, Z is not restored and onTransitionComplete is not
                // called.
                view?.run {
                    ViewCompat.setTranslationZ(this, previousLayerType)

                    onTransitionComplete()
                }
            }

        }
    }

    /**
     * Logs a fixed message for failures in scheduleTrackPageView; the throwable itself is not
     * logged.
     */
    private class ErrorLoggingConsumer<T>: Consumer<Throwable> {
        companion object {
            /**
             * One shared instance serves every subscription.
             */
            val ERROR_LOGGER: ErrorLoggingConsumer<Any> = ErrorLoggingConsumer()
        }

        override fun accept(t: Throwable?) {
            Timber.e("Error tracking page view with delay")
        }
    }
}
