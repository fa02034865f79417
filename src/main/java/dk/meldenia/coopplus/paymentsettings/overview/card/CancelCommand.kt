/*
 * Wraps a CancelHandler so that execute() simply forwards to onCancelRequested().
 */
package dk.meldenia.coopplus.paymentsettings.overview.card

class CancelCommand(private val commandHandler: CancelHandler) {
    fun execute() {
        commandHandler.onCancelRequested()
    }

    interface CancelHandler {
        fun onCancelRequested()
    }

}
