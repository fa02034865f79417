/*
 * Ties the base delegate's steps to an androidx lifecycle: as an annotated observer it runs
 * create, start, stop and destroy on the matching events. Stop and destroy first ask the owner
 * whether it is changing configurations. Owners that are none of the listed fragment or activity
 * types count as not changing, so their view model is deactivated and destroyed outright.
 */
package io.brivafen.mvvm.delegates

import android.app.Activity
import android.app.DialogFragment
import androidx.databinding.ViewDataBinding
import androidx.fragment.app.Fragment
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleObserver
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.OnLifecycleEvent
import io.brivafen.mvvm.ViewModelCache
import io.brivafen.mvvm.ViewModelLifecycle
import io.brivafen.mvvm.configchange.isDialogFragmentChangingConfigurations
import io.brivafen.mvvm.configchange.isFragmentChangingConfigurations
import io.brivafen.mvvm.configchange.isSupportDialogFragmentChangingConfigurations
import io.brivafen.mvvm.configchange.isSupportFragmentChangingConfigurations

class ViewModelLifecycleDelegate<VM : ViewModelLifecycle, B : ViewDataBinding> protected constructor() :
    BaseViewModelDelegate<VM, B>(null!!, null), LifecycleObserver {

    /**
     * Must be assigned before ON_CREATE, since onCreate reads the cache.
     */
    override lateinit var viewModelCache: ViewModelCache

    private fun isOwnerChangingConfigurations(owner: LifecycleOwner): Boolean {
        // Branches are tried in order and the first matching type decides. Each fragment branch
        // asks the attached activity, so a detached fragment counts as not changing.
        return when (owner) {
            is Fragment -> owner.isSupportFragmentChangingConfigurations()
            is android.app.Fragment -> owner.isFragmentChangingConfigurations()
            is androidx.fragment.app.DialogFragment -> owner.isSupportDialogFragmentChangingConfigurations()
            is DialogFragment -> owner.isDialogFragmentChangingConfigurations()
            is Activity -> owner.isChangingConfigurations
            else -> false
        }
    }

    @OnLifecycleEvent(Lifecycle.Event.ON_CREATE)
    override fun onCreate() = super.onCreate()

    /**
     * ON_START throws unless bindViewModel has run since ON_CREATE.
     */
    @OnLifecycleEvent(Lifecycle.Event.ON_START)
    override fun onStart() = super.onStart()

    /**
     * Lifecycle passes the owner to annotated methods that declare a LifecycleOwner parameter,
     * which lets these calls inspect it.
     */
    @OnLifecycleEvent(Lifecycle.Event.ON_STOP)
    fun onStop(owner: LifecycleOwner) = stopViewModel(isOwnerChangingConfigurations(owner))

    @OnLifecycleEvent(Lifecycle.Event.ON_DESTROY)
    fun onDestroy(owner: LifecycleOwner) = destroyViewModel(isOwnerChangingConfigurations(owner))

}
