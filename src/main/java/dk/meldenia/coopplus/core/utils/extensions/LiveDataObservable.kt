package dk.meldenia.coopplus.core.utils.extensions

import androidx.lifecycle.LiveData
import androidx.lifecycle.Observer
import io.reactivex.Observable
import io.reactivex.Observer as RxObserver
import io.reactivex.android.MainThreadDisposable

/**
 * Emits the values of a [LiveData]; a null value is replaced by [value] when set,
 * otherwise it is reported as an error.
 */
internal class LiveDataObservable<T>(
    private val liveData: LiveData<T>,
    private val value: T? = null
) : Observable<T>() {
    override fun subscribeActual(observer: RxObserver<in T>) {
        if (!observer.ensureMainThread()) {
            return
        }
        // onSubscribe runs before observeForever, which can deliver the current value at once, so
        // the downstream holds the disposable first.
        val holder = LiveDataObserver(observer)
        observer.onSubscribe(holder)
        liveData.observeForever(holder)
    }

    private inner class LiveDataObserver(private val downstream: RxObserver<in T>) :
        MainThreadDisposable(), androidx.lifecycle.Observer<T> {
        override fun onChanged(t: T) {
            // Values arriving after disposal are dropped rather than forwarded.
            if (isDisposed) return
            // A null is never forwarded as onNext; it becomes the fallback or an error.
            t ?: run {
                return when (value) {
                    // The error ends the stream, so the LiveData observer is removed with it.
                    null -> downstream.onError(
                        RuntimeException(
                            "convert liveData value t to RxJava onNext(t), t cannot be null"
                        )
                    ).also { dispose() }

                    else -> downstream.onNext(value)
                }
            }
            downstream.onNext(t)
        }

        override fun onDispose() {
            liveData.removeObserver(this)
        }
    }
}
