package io.brivafen.mvvm

import androidx.databinding.BaseObservable
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.disposables.Disposable

open class BaseViewModel<C : Any> protected constructor() : BaseObservable(), ViewModelLifecycle {

    var content: C? = null

    /** The content under the name some view models read it by. */
    val view: C?
        get() = content

    override var state: ViewModelLifecycle.ViewModelState = ViewModelLifecycle.ViewModelState.INACTIVE
        protected set(value) {
            field = value
        }

    /**
     * The disposable objects are removed and disposed when the view model lifecycle is destroyed
     */
    private val destroyDisposables = CompositeDisposable()

    /**
     * The disposable objects are removed and disposed when the view model lifecycle is deactivated
     */
    private var activeDisposables = CompositeDisposable()

    /**
     * Returns the receiver so the call can close a subscribe chain.
     */
    protected open fun Disposable.disposeOnDestroy(): Disposable {
        destroyDisposables.add(this)
        return this
    }

    /**
     * Goes into the current composite, which deactivate disposes. Once deactivated, that composite
     * is disposed, so anything added before the next activate is disposed at once.
     */
    protected open fun Disposable.disposeOnInactive(): Disposable {
        activeDisposables.add(this)
        return this
    }


    // The two above with the disposable passed in, the form many view models use.
    @JvmName("disposeOnDestroyOf")
    protected fun disposeOnDestroy(disposable: Disposable): Disposable = disposable.disposeOnDestroy()

    @JvmName("disposeOnInactiveOf")
    protected fun disposeOnInactive(disposable: Disposable): Disposable = disposable.disposeOnInactive()

    // Under the name the view models that subscribe on activation use; disposed on deactivate.
    protected fun addDisposable(disposable: Disposable): Disposable = disposable.disposeOnInactive()

    /**
     * Only INACTIVE may activate, so a destroyed model throws. A fresh composite is needed because
     * the previous one was disposed on deactivate and would dispose every addition immediately.
     */
    override fun activate() {
        if (state != ViewModelLifecycle.ViewModelState.INACTIVE) {
            throw IllegalStateException("View model was already active: $this")
        }
        state = ViewModelLifecycle.ViewModelState.ACTIVE

        // New disposables for a new CompositeDisposable
        activeDisposables = CompositeDisposable()
        onActive()
    }

    /**
     * Called at the end of each activation, once the new composite for disposeOnInactive is in place.
     */
    protected open fun onActive() {
    }

    /**
     * Allowed from ACTIVE or INACTIVE and throws only on a second destroy. Only destroy-scoped
     * disposables are disposed here.
     */
    override fun onDestroy() {
        if (state == ViewModelLifecycle.ViewModelState.DESTROYED) {
            throw IllegalStateException("View model was destroyed: $this")
        }
        state = ViewModelLifecycle.ViewModelState.DESTROYED
        content = null
        destroyDisposables.dispose()
    }

    override fun deactivate() {
        if (state != ViewModelLifecycle.ViewModelState.ACTIVE) {
            throw IllegalStateException("View model was not active: $this")
        }
        state = ViewModelLifecycle.ViewModelState.INACTIVE
        activeDisposables.dispose()
    }
}
