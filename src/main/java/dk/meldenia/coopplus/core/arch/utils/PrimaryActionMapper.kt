/*
 * Turns a dialog action into a boolean for confirmActionDialog: PRIMARY yields true, while
 * SECONDARY and DISMISS yield false.
 */
package dk.meldenia.coopplus.core.arch.utils

import io.reactivex.functions.Function

internal object PrimaryActionMapper : Function<DialogAction, Boolean> {
    override fun apply(action: DialogAction): Boolean {
        return when(action) {
            DialogAction.PRIMARY -> true
            DialogAction.SECONDARY,
            DialogAction.DISMISS -> false
        }
    }
}
