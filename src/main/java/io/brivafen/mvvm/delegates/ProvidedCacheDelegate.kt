/*
 * A delegate that reads its cache through the given provider on every access instead of holding
 * it, so each step uses whatever cache the provider returns at that moment.
 */
package io.brivafen.mvvm.delegates

import androidx.databinding.ViewDataBinding
import io.brivafen.mvvm.ViewModelCache
import io.brivafen.mvvm.ViewModelHost
import io.brivafen.mvvm.ViewModelLifecycle

class ProvidedCacheDelegate<VM : ViewModelLifecycle, B : ViewDataBinding> internal constructor(
    viewModelProvider: ViewModelLifecycle.ViewModelFactory<out VM>,
    private val viewModelCacheProvider: ViewModelCache.Provider,
    viewModelArgs: ViewModelHost?
) : BaseViewModelDelegate<VM, B>(viewModelProvider, viewModelArgs) {

    override val viewModelCache: ViewModelCache
        get() = viewModelCacheProvider.viewModelCache
}
