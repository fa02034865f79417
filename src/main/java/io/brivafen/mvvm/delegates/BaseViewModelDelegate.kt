/*
 * Moves one view model through its host's lifecycle. onCreate asks the cache for the factory's key
 * and builds and attaches a new view model only when that lookup returns null. bindViewModel puts
 * the view model into a data binding, onStart activates it and stopViewModel deactivates it.
 * destroyViewModel either leaves it cached across a configuration change or destroys it and
 * removes it from the cache. Every step after onCreate throws unless onCreate has run, and stop
 * and start also need a bound binding.
 */
package io.brivafen.mvvm.delegates

import androidx.databinding.ViewDataBinding
import io.brivafen.mvvm.BaseViewModel
import io.brivafen.mvvm.ViewModelCache
import io.brivafen.mvvm.ViewModelHost
import io.brivafen.mvvm.ViewModelLifecycle

abstract class BaseViewModelDelegate<VM : ViewModelLifecycle, B : ViewDataBinding> internal constructor(
    private val viewModelProvider: ViewModelLifecycle.ViewModelFactory<out VM>,
    private val viewModelArgs: ViewModelHost?
) : ViewModelCache.Provider {

    /**
     * created is set by onCreate and cleared by destroyViewModel; bound is set by bindViewModel
     * and cleared by clearDataBinding.
     */
    private var created = false
    private var bound = false

    private fun createViewModel(): VM =
        viewModelProvider.create().also { viewModelCache.attachViewModel(viewModelProvider.key, it) }

    private var viewModel: VM? = null
    private var dataBinding: B? = null

    fun getDataBinding(): B = dataBinding!!
    fun isCreated(): Boolean = created
    fun getViewModel() = viewModel!!

    fun bindViewModel(dataBinding: B, variableId: Int) {
        if (!created)
            throw IllegalStateException("ViewModel is unavailable: did you call onCreate()?")

        this.dataBinding = dataBinding

        // setVariable returns false when the layout declares no variable with that id, and that
        // case becomes an IllegalArgumentException.
        getDataBinding().setVariable(variableId, getViewModel()).let {
            if (!it)
                throw IllegalArgumentException("Unable to set ViewModel to the provided variable name: $variableId")
        }
        bound = true
    }

    fun destroyViewModel(isChangingConfigurations: Boolean) {

        if (!created)
            throw IllegalStateException("ViewModel is unavailable: did you call onCreate()?")

        // On a configuration change the view model is neither destroyed nor removed from the
        // cache, so the next onCreate finds it under the same key.
        if (!isChangingConfigurations) {
            // A real teardown requires the view model to be INACTIVE, so stopViewModel with no
            // configuration change must come before this call.
            if (getViewModel().state != ViewModelLifecycle.ViewModelState.INACTIVE)
                throw IllegalStateException("View model is ${getViewModel().state}: did you call onStop()")
            getViewModel().onDestroy()
            viewModelCache.removeViewModel(viewModelProvider.key)
        }

        (getViewModel() as? BaseViewModel<*>)?.content = null

        // The delegate drops its reference in both branches, so getViewModel throws until onCreate
        // runs again.
        created = false
        viewModel = null
    }

    fun clearDataBinding() {
        dataBinding = null
        bound = false
    }

    fun stopViewModel(isChangingConfigurations: Boolean) {
        if (!created)
            throw IllegalStateException("ViewModel is unavailable: did you call onCreate()?")

        if (!bound)
            throw IllegalStateException("Binding is unavailable: did you call onBindingCreated()?")

        // Deactivation is skipped on a configuration change. onStart's ACTIVE check then avoids
        // activating the kept view model a second time.
        if (!isChangingConfigurations) {
            getViewModel().deactivate()
        }
    }


    open fun onCreate() {
        viewModel =
            viewModelCache.takeViewModel(viewModelProvider.key)?.let {
                @Suppress("UNCHECKED_CAST")
                it as VM
            } ?: createViewModel()
        created = true

        val vm = getViewModel()
        // Host arguments reach only BaseViewModel subclasses. They are set on new and cached
        // instances alike, and destroyViewModel clears them again.
        if (viewModelArgs != null && vm is BaseViewModel<*>) {
            @Suppress("UNCHECKED_CAST")
            (vm as BaseViewModel<Any>).content = viewModelArgs.viewModelHost
        }
    }


    open fun onStart() {
        if (!created)
            throw IllegalStateException("ViewModel is unavailable: did you call onCreate()?")

        if (!bound)
            throw IllegalStateException("Binding is unavailable: did you call onBindingCreated()?")

        // A view model that is already active, for example one kept through a configuration
        // change, is not activated again.
        if (getViewModel().state != ViewModelLifecycle.ViewModelState.ACTIVE) {
            getViewModel().activate()
        }
    }
}
