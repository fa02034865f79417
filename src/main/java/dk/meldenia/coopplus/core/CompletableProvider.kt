/*
 * Declares a single read-only Completable property for implementers to expose.
 */
package dk.meldenia.coopplus.core

import io.reactivex.Completable

interface CompletableProvider{
    val completable : Completable;
}
