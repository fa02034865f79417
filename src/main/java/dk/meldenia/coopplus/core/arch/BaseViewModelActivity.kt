/*
 * Base activity that inflates a data-bound layout and attaches a view model to it through a
 * ProvidedCacheDelegate, adding page tracking and lifecycle-scoped disposal. Subclasses must call
 * initViewModel, or one of its aliases, before onCreate runs, because onCreate reads the delegate,
 * layout id and binding variable. onCreate sets the content view and binds the view model. onStart
 * tracks the page and starts the view model, and onStop stops it. onDestroy removes every property
 * callback and destroys the view model. Disposables can be tied to the next stop or to destroy.
 */
package dk.meldenia.coopplus.core.arch

import android.os.Bundle
import androidx.databinding.DataBindingUtil
import androidx.databinding.ViewDataBinding
import androidx.databinding.Observable
import androidx.databinding.library.baseAdapters.BR
import androidx.fragment.app.Fragment
import dk.meldenia.coopplus.core.tracking.TrackingManager
import dk.meldenia.coopplus.core.tracking.TrackingPage
import io.brivafen.mvvm.ViewModelHost
import io.brivafen.mvvm.ViewModelLifecycle
import io.brivafen.mvvm.delegates.ObservableCallbackRegistry
import io.brivafen.mvvm.delegates.ProvidedCacheDelegate
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.disposables.Disposable

abstract class BaseViewModelActivity<VM: ViewModelLifecycle, B: ViewDataBinding> : BaseActivity(),
    ViewModelHost {

    private val bindingDelegate = ObservableCallbackRegistry()
    /**
     * lateinit, so reading viewModel or binding before initViewModel throws
     * UninitializedPropertyAccessException.
     */
    private lateinit var viewModelDelegate: ProvidedCacheDelegate<out VM, B>
    private var layoutResId: Int = 0
    private var bindingVariableId: Int = 0
    protected open val trackingScreen: TrackingPage? = null
    /**
     * The page tracked on start; the name most screens override.
     */
    protected open val trackingPage: TrackingPage?
        get() = trackingScreen
    protected open val trackingParams: Map<String, String>? = null
    private var stopDisposables: CompositeDisposable? = null
    private var pauseDisposables: CompositeDisposable? = null
    private val destroyDisposables = CompositeDisposable()
    /**
     * Set by trackScreen and cleared in onStop, so a page is sent once per start.
     */
    private var trackingSent: Boolean = false
    /**
     * Must be assigned before the first onStart whenever trackingPage is non-null, or trackScreen
     * throws on the lateinit read.
     */
    protected lateinit var tracker: TrackingManager;

    val viewModel: VM
        get() {
            return viewModelDelegate.getViewModel()
        }
    val binding : B
        get() {
            return viewModelDelegate.getDataBinding()
        }
    /**
     * Becomes the factory's key; it is 0 unless a subclass overrides it.
     */
    protected open val startTime: Long = 0
    /**
     * Goes through bindingDelegate, so onDestroy's removeAllCallbacks detaches it. Returns the
     * receiver so registrations chain.
     */
    fun Observable.addOnPropertyChanged(propertyId: Int, listener: () -> Unit): Observable  {
        bindingDelegate.addListener(this, propertyId, listener)
        return this
    }


    protected fun initViewModel(
        layoutResId: Int,
        bindingVariableId: Int,
        viewModelCreator: () -> VM
    ) {
        this.layoutResId = layoutResId
        this.bindingVariableId = bindingVariableId
        // The start time is read once, when the factory is built.
        val factory = object : ViewModelLifecycle.ViewModelFactory<VM> {
            private val timestamp = this@BaseViewModelActivity.startTime

            override fun create(): VM {
                return viewModelCreator()
            }

            override val key: Long
                get() = timestamp
        }
        // A second call replaces the delegate and the stored layout and variable ids.
        this.viewModelDelegate = ProvidedCacheDelegate<VM, B>(factory, this, this)
    }

    /**
     * Uses BR.viewModel as the binding variable, so the layout needs a variable named viewModel.
     */
    protected fun initViewModel(layoutResId: Int, viewModelCreator: () -> VM) =
        initViewModel(layoutResId, BR.viewModel, viewModelCreator)

    // initViewModel under the other names subclasses call it by.
    protected fun setupViewModel(layoutResId: Int, bindingVariableId: Int, viewModelCreator: () -> VM) =
        initViewModel(layoutResId, bindingVariableId, viewModelCreator)

    protected fun setupViewModel(layoutResId: Int, viewModelCreator: () -> VM) =
        initViewModel(layoutResId, viewModelCreator)

    protected fun setupBinding(layoutResId: Int, bindingVariableId: Int, viewModelCreator: () -> VM) =
        initViewModel(layoutResId, bindingVariableId, viewModelCreator)

    protected fun setupBinding(layoutResId: Int, viewModelCreator: () -> VM) =
        initViewModel(layoutResId, viewModelCreator)

    protected fun bindLayout(layoutResId: Int, bindingVariableId: Int, viewModelCreator: () -> VM) =
        initViewModel(layoutResId, bindingVariableId, viewModelCreator)

    protected fun bindLayout(layoutResId: Int, viewModelCreator: () -> VM) =
        initViewModel(layoutResId, viewModelCreator)

    protected fun initialize(layoutResId: Int, bindingVariableId: Int, viewModelCreator: () -> VM) =
        initViewModel(layoutResId, bindingVariableId, viewModelCreator)

    protected fun setup(layoutResId: Int, bindingVariableId: Int, viewModelCreator: () -> VM) =
        initViewModel(layoutResId, bindingVariableId, viewModelCreator)

    protected fun initScreen(layoutResId: Int, bindingVariableId: Int, viewModelCreator: () -> VM) =
        initViewModel(layoutResId, bindingVariableId, viewModelCreator)

    /**
     * Runs the listener whenever the observable reports a change of the property.
     */
    fun observe(observable: Observable, propertyId: Int, listener: () -> Unit) {
        observable.addOnPropertyChanged(propertyId, listener)
    }

    /**
     * Same registration as observe.
     */
    fun observeProperty(observable: Observable, propertyId: Int, listener: () -> Unit) {
        observable.addOnPropertyChanged(propertyId, listener)
    }

    /**
     * Sends the page at most once per start; onStop clears trackingSent, so each return to the
     * foreground tracks again. Nothing is sent when trackingPage is null.
     */
    protected open fun trackScreen() {
        trackingPage?.let {
            if (trackingSent) {
                return
            }
            tracker.trackPageWithParams(it, trackingParams)
            trackingSent = true
        }
    }
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Throws UninitializedPropertyAccessException here if no initViewModel variant ran before
        // super.onCreate returned.
        viewModelDelegate.onCreate()
        val dataBinding = DataBindingUtil.setContentView<B>(this, layoutResId)
        // Binding happens only after the content view exists, so the view model is attached to the
        // inflated layout.
        viewModelDelegate.bindViewModel(dataBinding, bindingVariableId)
    }

    override fun onDestroy() {
        // Callbacks and destroy-scoped disposables are released before super.onDestroy; the view
        // model is handed to the delegate last, with the configuration-change flag.
        bindingDelegate.removeAllCallbacks()
        destroyDisposables.dispose()
        super.onDestroy()
        viewModelDelegate.destroyViewModel(this.isChangingConfigurations)
    }

    override fun onPause() {
        super.onPause()
        pauseDisposables?.dispose()
        pauseDisposables = null
    }
    override fun onStart() {
        super.onStart()
        // Tracking is sent before the view model is started.
        trackScreen()
        viewModelDelegate.onStart()
    }
    override fun onStop() {
        super.onStop()
        trackingSent = false
        stopDisposables?.dispose()
        stopDisposables = null
        // Passes whether the activity is stopping because of a configuration change.
        viewModelDelegate.stopViewModel(this.isChangingConfigurations)
    }


    /**
     * Created lazily under a lock on the BaseActivity class. After onStop disposes it and sets it
     * to null, the next call starts a fresh set, which the following onStop disposes.
     */
    protected fun Disposable.addToStopDisposables() {
        if (stopDisposables == null) {
            synchronized(BaseActivity::class) {
                if (stopDisposables == null) {
                    stopDisposables = CompositeDisposable()
                }
            }
        }
        stopDisposables?.add(this)
    }



    /**
     * Everything added here is disposed in onDestroy. Returns the receiver so calls chain.
     */
    fun Disposable.disposeOnDestroy(): Disposable {
        // After onDestroy has disposed the composite, CompositeDisposable disposes anything added
        // later straight away.
        destroyDisposables.add(this)
        return this
    }

    /**
     * The extension above compiles to the JVM signature disposeOnDestroy(Disposable), so this
     * overload needs another JVM name to avoid a clash.
     */
    @JvmName("disposeOnDestroyOf")
    fun disposeOnDestroy(disposable: Disposable): Disposable = disposable.disposeOnDestroy()

    /**
     * Whether the given fragment is allowed. Every fragment is allowed by default.
     */
    open fun isFragmentAllowed(fragment: Fragment): Boolean {
        return true
    }

    /**
     * Whether the given fragment is blocked. No fragment is blocked by default.
     */
    open fun isFragmentBlocked(fragment: Fragment): Boolean {
        return false
    }
    /**
     * Reports the activity itself as the host.
     */
    override val viewModelHost: Any
        get() = this
}
