/*
 * RxJava error consumer that logs any image loading failure through Timber and swallows it.
 */
package dk.meldenia.coopplus.core.ui.toolbars

import io.reactivex.functions.Consumer

import timber.log.Timber

internal object ImageLoadErrorHandler : Consumer<Throwable> {
    override fun accept(throwable: Throwable) {
        Timber.e(throwable, "Failed to load background image")
    }
}
