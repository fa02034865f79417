package dk.meldenia.coopplus.auth.data

import io.reactivex.functions.Action

/**
 * Adapts a Kotlin function to an Rx [Action].
 * */
class RunnableAdapter(private val function: () -> Unit) : Action {

    /**
     * Exceptions from the function pass straight out of run, which Action allows.
     */
    override fun run() = function()
}
