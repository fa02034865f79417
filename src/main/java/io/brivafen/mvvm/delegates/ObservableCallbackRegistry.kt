/*
 * Lets callers attach a no-argument listener to one property id of a data binding Observable. The
 * first listener for an observable registers a single property-change callback on it. Later
 * listeners only add entries to that observable's id map, and a second listener for the same id
 * replaces the first one.
 */
package io.brivafen.mvvm.delegates

import androidx.databinding.Observable

internal class ObservableCallbackRegistry {

    private var listeners: MutableMap<Observable, MutableMap<Int, () -> Unit>>? = null

    private var observerCallbacks: MutableMap<Observable, Observable.OnPropertyChangedCallback>? = null

    private fun registerObservable(observable: Observable) {
        val callback = object : Observable.OnPropertyChangedCallback() {
            override fun onPropertyChanged(sender: Observable, propertyId: Int) {
                // Only the listener stored for the changed id runs; ids with no listener,
                // including data binding's 0 for "all properties changed", are ignored.
                listeners!![observable]!!.entries
                    .firstOrNull { it.key == propertyId }?.let {
                        it.value()
                    }
            }
        }
        (observerCallbacks ?: HashMap<Observable, Observable.OnPropertyChangedCallback>().also {
            observerCallbacks = it
        })[observable] = callback
        observable.addOnPropertyChangedCallback(callback)
    }

    fun removeAllCallbacks() {
        observerCallbacks?.let { observerCallbacks ->
            for ((observable, callback) in observerCallbacks) {
                // Callbacks are detached but both maps keep their entries, so a later addListener
                // for a known observable finds its map and does not register a callback again.
                observable.removeOnPropertyChangedCallback(callback)
            }
        }
    }

    fun addListener(
        observable: Observable,
        propertyId: Int,
        listener: () -> Unit
    ) {
        (listeners ?: HashMap<Observable, MutableMap<Int, () -> Unit>>().also { listeners = it })
            .let {
                var listenersMap = it[observable]
                // A missing map means this is the observable's first listener; registering only
                // here keeps it to one callback per observable.
                if (listenersMap == null) {
                    listenersMap = HashMap()
                    it[observable] = listenersMap
                    registerObservable(observable)
                }

                listenersMap[propertyId] = listener
            }
    }

}
