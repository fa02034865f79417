/*
 * Appends Adobe Identity visitor information to a URL and delivers the result on the Android main
 * thread. Each subscription starts its own Identity call. The callback emits only while the
 * subscriber has not disposed, so a result that arrives late is dropped.
 */
package dk.meldenia.coopplus.core.utils

import com.adobe.marketing.mobile.Identity
import io.reactivex.Single
import io.reactivex.SingleEmitter
import io.reactivex.SingleOnSubscribe
import io.reactivex.android.schedulers.AndroidSchedulers

class VisitorUrlDecorator : UrlDecorator {

    override fun decorateUrl(url: String): Single<String> =
        Single.create(VisitorUrlSubscriber(url)).observeOn(AndroidSchedulers.mainThread())

    private class VisitorUrlSubscriber(private val url: String) : SingleOnSubscribe<String> {
        override fun subscribe(emitter: SingleEmitter<String>) {
            Identity.appendVisitorInfoForURL(url) { visitorUrl ->
                if (!emitter.isDisposed) {
                    emitter.onSuccess(visitorUrl)
                }
            }
        }
    }
}
