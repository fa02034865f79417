package io.brivafen.mvvm

/**
 * Attach and take default to put and get, so an implementation only needs the three abstract
 * methods.
 */
interface ViewModelCache {
    // By default attaching only puts the view model into the cache.
    fun attachViewModel(key: Long, viewModel: ViewModelLifecycle) = putViewModel(key, viewModel)
    fun putViewModel(key: Long, viewModel: ViewModelLifecycle)
    fun removeViewModel(key: Long)
    fun getViewModel(key: Long): ViewModelLifecycle?
    // By default taking only looks the view model up.
    fun takeViewModel(key: Long): ViewModelLifecycle? = getViewModel(key)

    interface Provider {
        val viewModelCache: ViewModelCache
    }
}
