/*
 * Two View extensions that hook a callback to a framework event. doAfterLayout runs a function
 * once on the next global layout pass. doOnStop forwards the ON_STOP event of the view's context
 * lifecycle, but only while the view is attached. Each one removes its own listeners.
 */
@file:JvmName("ExtensionsKt")

package dk.meldenia.coopplus.core.ui.utils

import android.view.View
import android.view.ViewTreeObserver
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleObserver
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.OnLifecycleEvent

fun View.doAfterLayout(function: () -> Unit) {
    viewTreeObserver.addOnGlobalLayoutListener(object : ViewTreeObserver.OnGlobalLayoutListener {
        override fun onGlobalLayout() {
            // One-shot: unregister before running the callback
            viewTreeObserver.removeOnGlobalLayoutListener(this)
            function()
        }
    })
}

fun View.doOnStop(onStopAction: () -> Unit) {
    val observer = object : LifecycleObserver {
        @OnLifecycleEvent(Lifecycle.Event.ON_STOP)
        fun onStop() {
            onStopAction()
        }
    }

    // The observer is registered only when the context is a LifecycleOwner, so for any other
    // context the stop action never runs.
    addOnAttachStateChangeListener(object : View.OnAttachStateChangeListener {
        override fun onViewAttachedToWindow(view: View) {
            (context as? LifecycleOwner)?.lifecycle?.addObserver(observer)
        }

        override fun onViewDetachedFromWindow(view: View) {
            (context as? LifecycleOwner)?.lifecycle?.removeObserver(observer)
            // Detaching also drops this attach listener, so a view that is attached again no
            // longer registers the observer and its stops are not reported.
            removeOnAttachStateChangeListener(this)
        }
    })
}
