/*
 * Turns each Bluetooth state into a main-thread timer used as a per-item delay selector: an
 * enabled state waits 100 ms, a disabled state passes after a zero delay.
 */
package dk.meldenia.coopplus.scanpay.start.bluetooth

import io.reactivex.Observable
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.functions.Function
import java.util.concurrent.TimeUnit

internal object BluetoothEnableDelayer : Function<Boolean, Observable<Long>> {
    override fun apply(isBluetoothEnabled: Boolean): Observable<Long> =
        Observable.timer(
            // Only delay if enabled...
            if (isBluetoothEnabled) 100 else 0,
            TimeUnit.MILLISECONDS,
            AndroidSchedulers.mainThread()
        )
}
