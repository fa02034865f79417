/*
 * Logs every throwable and answers true, so onErrorComplete swallows all errors.
 */
package dk.meldenia.coopplus.coopfood.data.account

import io.reactivex.functions.Predicate
import timber.log.Timber

object ZipCodeErrorPredicate : Predicate<Throwable> {
    override fun test(it: Throwable): Boolean {
        Timber.e(it, "Failed initializing zipcode")
        return true
    }
}
