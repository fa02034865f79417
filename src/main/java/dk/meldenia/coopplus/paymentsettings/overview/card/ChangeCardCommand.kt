/*
 * Wraps a ChangeCardHandler so that execute() forwards straight to onChangeCardRequested(),
 * holding no state.
 */
package dk.meldenia.coopplus.paymentsettings.overview.card

class ChangeCardCommand(private val commandHandler: ChangeCardHandler) {
    fun execute() {
        commandHandler.onChangeCardRequested()
    }

    interface ChangeCardHandler {
        fun onChangeCardRequested()
    }
}
