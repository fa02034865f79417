/*
 * Serves as the timeout fallback in the view model's offer load: subscribe builds an
 * Observable.never() and makes no call on the given observer. NEVER is one shared instance.
 */
package dk.meldenia.coopplus.offers.details.geo

import dk.meldenia.coopplus.offers.data.model.GeoStoreOffer
import io.reactivex.Observable
import io.reactivex.ObservableSource
import io.reactivex.Observer

/**
 * A source that never signals its observer.
 */
internal class NeverEmitter<T> : ObservableSource<GeoStoreOffer> {
    companion object {
        val NEVER: NeverEmitter<Any> = NeverEmitter()
    }

    override fun subscribe(emitter: Observer<in GeoStoreOffer>) {
        Observable.never<GeoStoreOffer>()
    }
}
