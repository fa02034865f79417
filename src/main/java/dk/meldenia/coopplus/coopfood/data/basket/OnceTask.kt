/*
 * Wraps an action so that repeated run calls execute it at most once.
 */
package dk.meldenia.coopplus.coopfood.data.basket

internal class OnceTask(private val execution: () -> Unit) {

    var isExecuted: Boolean = false

    fun run() {
        if (!isExecuted) {
            execution()
            // The flag is set only after execution returns, so a throwing action runs again on the
            // next call.
            isExecuted = true
        }
    }
}
