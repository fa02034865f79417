/*
 * Hosts a data-bound view model in a fragment through a CustomCacheDelegate backed by the
 * activity's ViewModelCache. Once initViewModel has run, the callbacks feed the delegate in order.
 * onAttach supplies the cache and onCreate fixes the key and creates the view model. onCreateView
 * binds the layout, onDestroyView drops the binding, and onStop and onDestroy forward a
 * configuration-change flag. The key is saved in the instance state so a recreated fragment finds
 * the same cached view model.
 */
package io.brivafen.mvvm

import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.databinding.Observable
import androidx.databinding.ViewDataBinding
import androidx.fragment.app.Fragment
import io.brivafen.mvvm.ViewModelCache.Provider
import io.brivafen.mvvm.ViewModelLifecycle.ViewModelFactory
import io.brivafen.mvvm.configchange.isSupportFragmentChangingConfigurations
import io.brivafen.mvvm.delegates.CustomCacheDelegate
import io.brivafen.mvvm.delegates.ObservableCallbackRegistry
import java.security.SecureRandom

/**
 * Fragment that obtains its view model through a cache-backed delegate and binds it
 * to a data binding layout.
 */
open class ViewModelFragment<VM : ViewModelLifecycle, B : ViewDataBinding> :
    Fragment(),
    Provider,
    ViewModelHost {

    companion object {
        /**
         * Shared by all instances; supplies the random low half of each new cache key.
         */
        private val random = SecureRandom()
    }

    /**
     * Exists only after initViewModel; each use sits behind a viewModelEnabled check.
     */
    private lateinit var delegate: CustomCacheDelegate<out VM, B>

    private lateinit var _viewModelCache: ViewModelCache
    override val viewModelCache: ViewModelCache
        get() = _viewModelCache

    /**
     * 0 until onCreate either restores it from the saved bundle or generates a new one.
     */
    private var _cacheKey: Long = 0L
    protected open val cacheKey: Long
        get() = _cacheKey

    private var layoutId: Int = 0
    private var variableId = 0

    /**
     * Subclasses can read whether support is on but cannot change it; only initViewModel sets it.
     */
    protected var viewModelEnabled = false
        private set

    private val propertyCallbacks = ObservableCallbackRegistry()

    val binding: B
        get() {
            if (!viewModelEnabled) {
                throw IllegalStateException("View Model Support is not enabled for $this")
            }
            return delegate.getDataBinding()
        }

    val viewModel: VM
        get() {
            if (!viewModelEnabled) {
                throw IllegalStateException("View Model Support is not enabled for $this")
            }
            return delegate.getViewModel()
        }

    /**
     * Open, but an override must still let this run before onAttach so the delegate gets its
     * cache.
     */
    protected open fun initViewModel(
        layoutId: Int,
        variableId: Int,
        viewModelCreator: () -> VM,
    ) {
        this.layoutId = layoutId
        this.variableId = variableId

        viewModelEnabled = true

        delegate = CustomCacheDelegate(object : ViewModelFactory<VM> {
            override fun create() = viewModelCreator()
            // A getter rather than a captured value, so the delegate sees the key from onCreate
            // instead of 0.
            override val key: Long get() = cacheKey
        }, viewModelArgs = this)
    }

    fun <O : Observable> O.onPropertyChange(
        propertyId: Int,
        listener: () -> Unit,
    ) = apply {
        // The listener stays registered until onDestroy clears the registry; the receiver is
        // returned for chaining.
        propertyCallbacks.addListener(
            observable = this,
            propertyId = propertyId,
            listener = listener
        )
    }

    override fun onAttach(context: Context) {
        // The activity, not the context argument, must provide the cache; otherwise attaching
        // fails.
        if (activity !is Provider) {
            throw IllegalStateException("Attached context is not a ${Provider::class.java}")
        }
        // Stored before super.onAttach and handed to the delegate below when support is on.
        _viewModelCache = (activity as Provider).viewModelCache

        if (viewModelEnabled) {
            delegate.viewModelCache = viewModelCache
        }

        super.onAttach(context)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // A saved key takes precedence. A new key joins the class-name hash (high 32 bits) with a
        // masked random int (low 32). For example, hash 2 and random -5 give 0x00000002FFFFFFFB.
        _cacheKey =
            if (savedInstanceState != null && savedInstanceState.containsKey("mvvm-core.cache-key")) {
                savedInstanceState.getLong("mvvm-core.cache-key")
            } else {
                javaClass.name.hashCode().toLong().shl(32) or
                        random.nextInt().toLong().and(0xffffffffL)
            }

        if (viewModelEnabled) {
            delegate.onCreate()
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?,
    ): View? {
        if (!viewModelEnabled) {
            return null
        }

        // Not attached to the container here, since the fragment attaches the returned root.
        val binding: ViewDataBinding = DataBindingUtil.inflate(inflater, layoutId, container, false)
        delegate.bindViewModel(binding as B, variableId)
        return binding.root
    }

    override fun onStart() {
        super.onStart()
        if (viewModelEnabled) {
            delegate.onStart()
        }
    }

    override fun onSaveInstanceState(outState: Bundle) {
        super.onSaveInstanceState(outState)
        outState.putLong("mvvm-core.cache-key", cacheKey)
    }

    override fun onStop() {
        super.onStop()
        if (viewModelEnabled) {
            // Forwards the configuration-change helper's result at stop time with the stop.
            delegate.stopViewModel(isChangingConfigurations = isSupportFragmentChangingConfigurations())
        }
    }

    override fun onDestroyView() {
        super.onDestroyView()
        if (viewModelEnabled) {
            // Only the binding goes with the view; the view model is kept until onDestroy.
            delegate.clearDataBinding()
        }
    }

    override fun onDestroy() {
        // Callbacks are cleared first, ahead of both super.onDestroy and the delegate's destroy.
        propertyCallbacks.removeAllCallbacks()

        super.onDestroy()

        if (viewModelEnabled) {
            delegate.destroyViewModel(isChangingConfigurations = isSupportFragmentChangingConfigurations())
        }
    }

    override fun onDetach() {
        super.onDetach()
        if (viewModelEnabled) {
            // Drops a BaseViewModel's content on detach, but only once the delegate reports a
            // created view model.
            if (delegate.isCreated() && viewModel is BaseViewModel<*>)
                (viewModel as BaseViewModel<*>).content = null
        }
    }

    override val viewModelHost: Any
        get() = this
}
