/*
 * Connects a NavController with per-graph navigation hosts that subclasses supply through
 * getNavigator. bind adds a destination listener that publishes the parent graph id of each new
 * destination to activeNavGraphIdRelay. A switchMap turns that id into the current host's
 * observeDestinations stream, moves each emitted direction to the main thread and passes it to
 * navigateTo. navigateTo checks the action, skips targets that are already current, and either
 * navigates or, while paused, queues the directions in a replay relay that onResume drains. The
 * expected call order is bind, then onResume/onPause pairs, then unbind, which drops the
 * controller and the bind subscription.
 */
package dk.meldenia.coopplus.core.navigation

import android.os.Bundle
import android.os.Looper
import androidx.navigation.NavController
import androidx.navigation.NavDestination
import androidx.navigation.NavDirections
import com.jakewharton.rxrelay2.BehaviorRelay
import com.jakewharton.rxrelay2.ReplayRelay
import dk.meldenia.coopplus.core.resources.ResourceLookup
import dk.meldenia.coopplus.core.services.AppInfo
import dk.meldenia.coopplus.core.utils.extensions.toObservable
import io.reactivex.Observable
import io.reactivex.ObservableSource
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.disposables.Disposable
import io.reactivex.functions.Consumer
import io.reactivex.functions.Function
import timber.log.Timber

abstract class AppNavigator(
    private val metaResources: ResourceLookup
) {

    /**
     * Id of the graph that contains the current destination; it stays empty until the first
     * destination change, so getActiveNavGraphId throws before then.
     */
    private val activeNavGraphIdRelay: BehaviorRelay<Int> = BehaviorRelay.create()

    private var isInForeground = false
    /**
     * Directions requested while paused are kept here; onResume hands the relay out and sets this
     * to null, and each onPause replaces it with a fresh relay.
     */
    private var pendingNavigationDirections: ReplayRelay<NavDirections>? = ReplayRelay.create()
    /**
     * Subscriptions for one resumed period, cleared in onPause; destroyDisposables holds those for
     * the bind lifetime, cleared in unbind.
     */
    private val graphDisposables = CompositeDisposable()
    private val destroyDisposables = CompositeDisposable()
    private var navController: NavController? = null
    /**
     * Invoked with the directions' arguments when navigateTo skips because the target is already
     * shown.
     */
    private var onDestinationMatched: ((args: Bundle?) -> Unit)? = null

    protected fun getString(resId: Int): String {
        return metaResources.getFullName(resId)
    }

    abstract fun getNavigator(navGraphId: Int): BaseNavigationHost

    private fun addGraphDisposable(disposable: Disposable): Disposable {
        graphDisposables.add(disposable)
        return disposable
    }

    private fun getActiveNavGraphId(): Int {
        return activeNavGraphIdRelay.value!!
    }

    private fun getDestinationName(destination: NavDestination): String = metaResources.getFullName(destination.id)

    private fun getDirectionsName(directions: NavDirections): String = metaResources.getFullName(directions.actionId)

    /**
     * Hands out the queue once: the read-only view is returned and the field nulled, so a second
     * call before onPause gets an empty stream. As a ReplayRelay, it replays every directions
     * accepted since the last onPause, in order.
     */
    private fun consumePendingNavigation(): Observable<NavDirections> {
        val relay = pendingNavigationDirections
        return if (relay != null) {
            val hide = relay.hide()
            pendingNavigationDirections = null
            hide
        } else {
            Observable.empty()
        }
    }

    /**
     * With no bound controller it throws in non-test or debuggable runs; otherwise it logs a
     * warning and returns false.
     */
    private fun popBackStackSafely(): Boolean {
        val navController = navController

        val canGoBack = if (navController != null) {
            navController.popBackStack()
        } else {
            val e = IllegalStateException("NavController is null")
            if (AppInfo.instance.isNotTesting() || AppInfo.instance.isDebuggable()) {
                throw e
            } else {
                Timber.w(e)
            }
            false
        }

        return canGoBack
    }

    /**
     * Reads a Bundle stored under key on the current entry by setResult and removes it, so each
     * result is returned once; null when there is no controller, entry or value.
     */
    protected fun consumeResult(key: String): Bundle? {
        val navController = navController
        return if (navController != null) {
            val entry = navController.currentBackStackEntry
            if (entry != null) {
                val result = entry.savedStateHandle.get<Bundle>(key)
                if (result != null) {
                    clearResult(key)
                    result
                } else null
            } else null
        } else null
    }

    /**
     * Observes the current entry's saved-state LiveData for key and removes the stored value after
     * each emission; empty when there is no controller or entry.
     */
    protected fun consumeResultObservable(key: String): Observable<Bundle> {
        val navController = navController
        return if (navController != null) {
            val entry = navController.currentBackStackEntry
            if (entry != null) {
                val result = entry.savedStateHandle.getLiveData<Bundle>(key)
                result.toObservable()
                    .doOnNext {
                        clearResult(key)
                    }
            } else Observable.empty()
        } else Observable.empty()
    }

    protected fun disposeOnDestroy(disposable: Disposable): Disposable {
        destroyDisposables.add(disposable)
        return disposable
    }

    /**
     * The relay is updated only when the parent graph differs, so moving between destinations of
     * the same graph does not re-subscribe the switchMap in bind.
     */
    private val destinationChangedListener = NavController.OnDestinationChangedListener { _, destination, _ ->
        Timber.d("Navigation destination changed: ${getDestinationName(destination)}")

        val arguments = destination.parent!!.id
        if (arguments != activeNavGraphIdRelay.value) {
            activeNavGraphIdRelay.accept(destination.parent!!.id)
        }
    }

    fun getGraphArguments(key: String): Bundle? {
        val graphId = getActiveNavGraphId()
        val navigator = getNavigator(graphId)
        return navigator.consumePreviousResult(key)
    }

    fun navigateTo(directions: NavDirections) {
        // The action must be reachable from the current destination; with no controller or no
        // match it throws in non-test or debuggable runs, and otherwise it logs and returns.
        val action = navController?.currentDestination?.getAction(directions.actionId)
        if (action == null) {
            val error = IllegalStateException("Cannot find target action ${getDirectionsName(directions)}")
            if (AppInfo.instance.isNotTesting() || AppInfo.instance.isDebuggable()) {
                throw error
            } else {
                Timber.w(error)
            }
            return
        }

        val isExtendedNavDirections = directions is ExtendedNavDirections
        // start destination of extended directions, resolved from its start action when not set directly
        val startDestinationId = (directions as? ExtendedNavDirections)
            ?.extendedArgs
            ?.run {
                val directStartDestinationId = startDestination
                if (directStartDestinationId != null) {
                    directStartDestinationId
                } else {
                    // Fallback: the start action is converted with toInt() and looked up among the
                    // current destination's actions, and its target becomes the start destination;
                    // null if there is no such action.
                    val intValue = startAction?.toInt()
                    if (intValue != null) {
                        val destinationId = navController?.currentDestination?.getAction(intValue)?.destinationId
                        destinationId
                    } else null
                }
            }

        // Despite the name, this is the current destination's id, compared below with both target
        // ids.
        val activeGraphId = navController?.currentDestination?.id

        // If launchSameOnTop() is false, the duplicate check always applies; if true, it applies
        // only to single-top actions. Example: true with a non-single-top action gives false, so a
        // second copy of the current screen is pushed.
        val shouldCheckTopDestination = directions.launchSameOnTop().let { shouldLaunchSameOnTop ->
            if (shouldLaunchSameOnTop) {
                action.navOptions?.shouldLaunchSingleTop() == true
            } else true
        }

        // skip navigation when the target or the start destination is already the current destination
        if (shouldCheckTopDestination && (action.destinationId == activeGraphId || startDestinationId == activeGraphId)) {
            onDestinationMatched?.invoke(directions.arguments)
            Timber.d("Skipping navigation due to already matching destination: %s", getDirectionsName(directions))
            return
        }

        Timber.d("Navigating to: ${getDirectionsName(directions)} isInForeground: $isInForeground")

        // While paused, directions are queued for onResume instead of reaching the controller.
        if (isInForeground) {
            if (isExtendedNavDirections) {
                navController?.let {
                    it.navigateExtended(directions)
                }
            } else {
                navController?.navigate(directions)
            }
        } else {
            pendingNavigationDirections?.accept(directions)
        }
    }

    /**
     * The name the feature navigators call navigateTo by.
     */
    fun navigate(directions: NavDirections) = navigateTo(directions)

    /**
     * The active host may consume back first; only if it declines is the back stack popped.
     */
    fun canGoBackInGraph(): Boolean {
        val navigator = getNavigator(getActiveNavGraphId())
        return navigator.isBackPressHandled() ||
            popBackStackSafely()
    }

    fun canPopBackStack(): Boolean {
        return popBackStackSafely()
    }

    fun bind(navController: NavController) {
        this.navController = navController

        navController.addOnDestinationChangedListener(destinationChangedListener)

        // switchMap disposes the previous host's stream on each graph change, so only the active
        // graph's host can trigger navigation.
        val disposable = activeNavGraphIdRelay
            .switchMap { navGraphId ->
                val navigationName = getString(navGraphId)
                Timber.d("Active navigation graph changed to: $navigationName")
                val navigator = getNavigator(navGraphId)
                Timber.i("Switching active navigator to: ${navigator.className}")
                navigator
                    .observeDestinations()
            }
            .flatMap(MainThreadNavigationMapper)
            .subscribe(this::navigateTo)

        disposeOnDestroy(disposable)
    }

    fun unbind() {
        navController?.removeOnDestinationChangedListener(destinationChangedListener)
        navController = null
        destroyDisposables.clear()
    }

    /**
     * The flag is set before draining so replayed directions are navigated, not queued again.
     */
    fun onResume() {
        isInForeground = true
        val disposable = consumePendingNavigation()
            .subscribe(this::navigateTo, PendingNavigationErrorLogger)
        addGraphDisposable(disposable)
    }

    fun onPause() {
        isInForeground = false
        graphDisposables.clear()
        pendingNavigationDirections = ReplayRelay.create()
    }

    fun setOnDestinationMatched(handler: ((Bundle?) -> Unit)?) {
        onDestinationMatched = handler
    }

    /**
     * The result goes on the entry below the current one, which reads it with consumeResult once
     * it is on top again.
     */
    protected fun setResult(key: String, result: Bundle) {
        navController?.previousBackStackEntry?.savedStateHandle?.set(key, result)
    }

    protected fun clearResult(key: String) {
        navController?.currentBackStackEntry?.savedStateHandle?.remove<Bundle>(key)
    }

    /**
     * On the main thread directions pass straight through; from other threads it logs an error and
     * re-emits on the main thread, so navigateTo always runs there.
     */
    private object MainThreadNavigationMapper : Function<NavDirections, ObservableSource<NavDirections>> {
        override fun apply(it: NavDirections): ObservableSource<NavDirections> {
            return when {
                Looper.myLooper() == Looper.getMainLooper() -> Observable.just(it)
                else -> {
                    Timber.e("Navigation triggered on background thread. Please emit navigation events on main thread.")
                    Observable.just(it).observeOn(AndroidSchedulers.mainThread())
                }
            }
        }
    }

    /**
     * Gives the replay subscription an error handler, so failures are logged rather than sent to
     * RxJava's global error handler.
     */
    private object PendingNavigationErrorLogger : Consumer<Throwable> {
        override fun accept(error: Throwable) {
            Timber.e(error, "Error while pending navigation")
        }
    }
}
