/*
 * Stores view models in a map keyed by id and acts as its own cache provider. The map exists only
 * after restoreState, so any other call made earlier throws. restoreState reuses a saved map or,
 * given null or a non-map, starts an empty HashMap. saveState returns that same map object.
 */
package io.brivafen.mvvm.delegates

import io.brivafen.mvvm.ViewModelCache
import io.brivafen.mvvm.ViewModelLifecycle

class MapViewModelCache : ViewModelCache, ViewModelCache.Provider {

    override val viewModelCache: ViewModelCache
        get() = this

    private lateinit var cache: MutableMap<Long, ViewModelLifecycle>

    override fun putViewModel(id: Long, viewModel: ViewModelLifecycle) {
        cache[id] = viewModel
    }

    override fun removeViewModel(id: Long) {
        cache.remove(id)
    }

    override fun getViewModel(id: Long): ViewModelLifecycle? = cache[id]

    @Suppress("UNCHECKED_CAST")
    fun restoreState(state: Any?) {
        cache = (state as? MutableMap<Long, ViewModelLifecycle>) ?: HashMap()
    }

    fun saveState(): Any = cache
}
