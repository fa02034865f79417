/*
 * A delegate whose cache is a plain settable property. The cache must be assigned before onCreate,
 * because reading the lateinit field earlier throws UninitializedPropertyAccessException.
 */
package io.brivafen.mvvm.delegates

import androidx.databinding.ViewDataBinding
import io.brivafen.mvvm.ViewModelCache
import io.brivafen.mvvm.ViewModelHost
import io.brivafen.mvvm.ViewModelLifecycle

/**
 * Delegate whose [ViewModelCache] is assigned from outside through [viewModelCache].
 */
internal class CustomCacheDelegate<VM : ViewModelLifecycle, B : ViewDataBinding>(
    viewModelProvider: ViewModelLifecycle.ViewModelFactory<out VM>,
    viewModelArgs: ViewModelHost?
) : BaseViewModelDelegate<VM, B>(viewModelProvider, viewModelArgs) {

    private lateinit var _viewModelCache: ViewModelCache

    override var viewModelCache: ViewModelCache
        get() = _viewModelCache
        set(value) {
            _viewModelCache = value
        }
}
