/*
 * Adapts a Kotlin lambda with no arguments into an RxJava Action that calls it on each run.
 */
package dk.meldenia.coopplus.auth.login

import io.reactivex.functions.Action

internal class InvokeAction(private val function: () -> Unit) : Action {
    override fun run() {
        function()
    }
}
