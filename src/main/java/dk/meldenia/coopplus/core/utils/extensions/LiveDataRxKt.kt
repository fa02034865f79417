/*
 * Lets an Rx Observable follow a LiveData through LiveDataObservable, and offers ensureMainThread,
 * which fails an observer that subscribes away from the main looper.
 */
package dk.meldenia.coopplus.core.utils.extensions

import android.os.Looper
import androidx.lifecycle.LiveData
import io.reactivex.Observable
import io.reactivex.disposables.Disposables
import io.reactivex.Observer

private fun checkMainThread(observer: Observer<*>): Boolean {
        val thread = Looper.myLooper()
        val mainThread = Looper.getMainLooper()
        if (thread != mainThread) {
            val exception = IllegalStateException(
                    "Expected to be called on the main thread but was " + Thread.currentThread().name)
            // Rx requires onSubscribe before onError, so a disposed Disposable is handed over
            // before the IllegalStateException.
            observer.onSubscribe(Disposables.disposed())
            observer.onError(exception)
            return false
        }

        return true
    }

    fun Observer<*>.ensureMainThread(): Boolean {
        return checkMainThread(this)
    }

fun <T> LiveData<T>.toObservable(): Observable<T> = LiveDataObservable(this)
