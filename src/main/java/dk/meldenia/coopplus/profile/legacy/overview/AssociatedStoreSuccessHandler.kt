/*
 * Writes a debug log line when the associated store update and profile refresh complete.
 */
package dk.meldenia.coopplus.profile.legacy.overview

import io.reactivex.functions.Action
import timber.log.Timber

internal object AssociatedStoreSuccessHandler : Action {
    override fun run() {
        Timber.d("updateAssociatedStore: success")
    }
}
