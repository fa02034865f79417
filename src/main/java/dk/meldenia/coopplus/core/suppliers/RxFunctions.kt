package dk.meldenia.coopplus.core.suppliers

import io.reactivex.functions.Action
import io.reactivex.functions.Consumer

/**
 * Utility methods used with RxJava.
 */
internal object RxFunctions {

    /** An empty Action implementation. */
    val EMPTY_ACTION: Action =
        object : Action {
            // One shared instance that does nothing when run.
            override fun run() {}
        }

    /** A no-op consumer. */
    fun <T> emptyConsumer(): Consumer<T> = Consumer { }
}
