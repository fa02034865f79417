package dk.meldenia.coopplus.core.navigation

import android.os.Bundle
import androidx.annotation.CallSuper
import androidx.navigation.NavDirections
import androidx.navigation.NavGraph
import io.reactivex.Observable
import io.reactivex.disposables.Disposable
import io.reactivex.disposables.Disposables

abstract class BaseNavigationHost {

    open val className: String
        get() = this::class.java.simpleName

    private var backPressedListener: (() -> Boolean)? = null
    private var backPressedDisposable: Disposable? = null
    private var startDestinationId: Int? = null

    /**
     * These are lateinit: the result, consume and pop methods throw
     * UninitializedPropertyAccessException until initResultHandlers has run.
     */
    private lateinit var backStackPopTrigger: () -> Boolean
    private lateinit var resultForPreviousDestination: (String, Bundle) -> Unit
    private lateinit var resultFromPreviousDestination: (String) -> Bundle?
    private lateinit var resultFromPreviousDestinationObservable: (String) -> Observable<Bundle>

    /**
     * Observe navigation directions.
     *
     * @return Observable for navigation directions.
     */
    abstract fun observeDestinations(): Observable<NavDirections>

    /**
     * Observe result that was send from next destination on the stack.
     *
     * @return Observable for navigation result.
     */
    fun observePreviousResult(key: String): Observable<Bundle> {
        return resultFromPreviousDestinationObservable(key)
    }

    /**
     * Consume navigation result that was send from next destination on the stack.
     *
     * @return Navigation result.
     */
    fun consumePreviousResult(key: String): Bundle? {
        return resultFromPreviousDestination(key)
    }

    /**
     * Initialize result observers.
     */
    @CallSuper
    open fun initResultHandlers(
        backStackPopTrigger: (() -> Boolean),
        setResultForPreviousDestination: (String, Bundle) -> Unit,
        consumeResult: (String) -> Bundle?,
        consumeResultObservable: (String) -> Observable<Bundle>
    ) {
        this.backStackPopTrigger = backStackPopTrigger
        this.resultForPreviousDestination = setResultForPreviousDestination
        this.resultFromPreviousDestination = consumeResult
        this.resultFromPreviousDestinationObservable = consumeResultObservable
    }

    /**
     * Handle back button event before navigation component.
     *
     * @return True if back press event has been handled by child.
     */
    open fun isBackPressHandled(): Boolean {
        // With no listener registered, the press counts as not handled.
        return backPressedListener?.invoke() ?: false
    }

    @CallSuper
    open fun applyStartDestination(navGraph: NavGraph, arguments: Bundle?) {
        // The graph's own start destination is cached on the first call. With graph start A, one
        // call with arguments naming B sets B. A later call without a start argument restores A,
        // not B.
        val defaultDestination = startDestinationId ?: navGraph.startDestination.also {
            startDestinationId = it
        }

        val finalDestination = arguments?.startDestination ?: defaultDestination

        navGraph.setStartDestination(finalDestination)
    }

    /**
     * Invoke the back stack pop trigger.
     */
    open fun shouldPopBackStack(): Boolean {
        return backStackPopTrigger.invoke()
    }

    /**
     * Return a disposable to unregister event listener.
     */
    fun registerBackPressedListener(listener: () -> Boolean): Disposable {
        // The previous registration is disposed first. Its check still passes because the old
        // listener is in place, so only one listener is ever active.
        backPressedDisposable?.dispose()
        backPressedListener = listener
        return Disposables.fromRunnable {
            // Throws IllegalStateException if the stored listener is no longer the one this
            // disposable registered.
            check(backPressedListener == listener) { "Different back pressed listener registered" }
            backPressedListener = null
        }.also {
            backPressedDisposable = it
        }
    }

    /**
     * Send navigation [result] to previous destination on the stack.
     */
    fun sendResultToPreviousDestination(
        key: String,
        result: Bundle
    ) {
        resultForPreviousDestination(key, result)
    }
}
