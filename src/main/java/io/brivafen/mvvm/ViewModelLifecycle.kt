package io.brivafen.mvvm

/**
 * In BaseViewModel, ACTIVE and INACTIVE alternate, either can move to DESTROYED, and nothing
 * leaves DESTROYED.
 */
interface ViewModelLifecycle {
    val state: ViewModelState

    interface ViewModelFactory<out VM : ViewModelLifecycle> {
        fun create(): VM
        val key : Long
    }

    enum class ViewModelState {
        ACTIVE,
        INACTIVE,
        DESTROYED,
    }

    fun activate()
    fun onDestroy()
    fun deactivate()
}

/** The lifecycle state under the top-level name some view models import. */
typealias ViewModelState = ViewModelLifecycle.ViewModelState
