/*
 * Logs any failure of the associated store update started in ProfileOverviewViewModel as an error.
 */
package dk.meldenia.coopplus.profile.legacy.overview

import io.reactivex.functions.Consumer
import timber.log.Timber

internal object AssociatedStoreErrorHandler : Consumer<Throwable> {
    override fun accept(error: Throwable?) {
        Timber.e(error, "Error while update associatedStore")
    }
}
