/*
 * Ignores its Boolean input and returns an Observable that counts up from 0 on the io scheduler,
 * emitting first after 500 ms and then every 500 ms.
 */
package dk.meldenia.coopplus.offers.data.core

import io.reactivex.Observable
import io.reactivex.ObservableSource
import io.reactivex.functions.Function
import io.reactivex.schedulers.Schedulers
import java.util.concurrent.TimeUnit

internal object PollingTicker : Function<Boolean, ObservableSource<out Long>> {
    override fun apply(it: Boolean) = Observable.interval(500, 500, TimeUnit.MILLISECONDS, Schedulers.io())
}
