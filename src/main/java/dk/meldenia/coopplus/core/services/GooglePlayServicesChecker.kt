/*
 * Decides whether Google Play services are usable. It returns a Completable that errors with
 * GooglePlayServicesNotAvailableException when the status code is not SUCCESS. On Huawei devices a
 * cached eight-second timer runs before the first query. A version mismatch, reported as
 * IllegalStateException, is rethrown as GooglePlayServicesMismatchException.
 */
package dk.meldenia.coopplus.core.services

import android.content.Context
import android.os.Build
import com.google.android.gms.common.ConnectionResult
import com.google.android.gms.common.GoogleApiAvailability
import io.reactivex.Completable
import io.reactivex.disposables.Disposable
import io.reactivex.functions.Consumer
import timber.log.Timber
import java.util.concurrent.TimeUnit

class GooglePlayServicesChecker(private val context: Context, private val googleApiAvailability: GoogleApiAvailability) {

    companion object {
        /**
         * Exact, case-sensitive match on the manufacturer string.
         */
        fun isHuawei(): Boolean = when (Build.MANUFACTURER) {
            "HUAWEI" -> true
            else -> false
        }
    }

    private object HuaweiDelayLogger : Consumer<Disposable> {
        override fun accept(disposable: Disposable) {
            Timber.w("Google Play Services Huawei check delay")
        }
    }

    // On Huawei devices the availability check waits 8 seconds; the cached timer runs only once
    private val startupTimer: Completable = if (isHuawei()) Completable.timer(8, TimeUnit.SECONDS).doOnSubscribe(HuaweiDelayLogger).cache() else Completable.complete()

    /**
     * Completable.create catches the exception thrown here and delivers it as onError.
     */
    private fun queryPlayServices(): Boolean {
        var errorCode: Int
        try {
            errorCode = googleApiAvailability.isGooglePlayServicesAvailable(context)
        } catch (e: IllegalStateException) {
            Timber.e(e, "Google Play Services declared version mismatch")
            throw GooglePlayServicesMismatchException()
        }
        if (errorCode != ConnectionResult.SUCCESS) {
            Timber.w("Google Play Services unavailable: %s", errorCode)
        }
        return errorCode == ConnectionResult.SUCCESS
    }

    /**
     * The query runs again on each subscription, after the timer; once the cached timer has
     * finished, later calls query at once.
     */
    fun checkAvailability(): Completable =
        startupTimer.andThen(Completable.create {
            if (queryPlayServices()) {
                it.onComplete()
            } else {
                it.onError(GooglePlayServicesNotAvailableException())
            }
        })

}
