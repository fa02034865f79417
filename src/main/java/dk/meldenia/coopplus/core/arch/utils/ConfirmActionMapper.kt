/*
 * Maps a dialog action to a confirmation flag: true only for PRIMARY, false for SECONDARY and
 * DISMISS.
 */
package dk.meldenia.coopplus.core.arch.utils

import io.reactivex.functions.Function

internal object ConfirmActionMapper : Function<DialogAction, Boolean> {
    override fun apply(action: DialogAction): Boolean {
        return when(action) {
            DialogAction.PRIMARY -> true
            DialogAction.SECONDARY,
            DialogAction.DISMISS -> false
        }
    }
}
