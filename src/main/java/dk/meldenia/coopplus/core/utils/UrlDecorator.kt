/*
 * Asynchronously turns a URL into a decorated URL, emitted as one value.
 */
package dk.meldenia.coopplus.core.utils

import io.reactivex.Single

interface UrlDecorator {
    fun decorateUrl(url: String): Single<String>
}
