/*
 * A base runtime exception that pairs an app error with free text. Its message and printed trace
 * are short summaries, not the full stack.
 */
package dk.meldenia.coopplus.core.error.exception

import dk.meldenia.coopplus.core.error.AppError
import java.io.PrintWriter

open class AppException(val error: AppError, val messageText: String?, cause: Throwable? = null)
    : RuntimeException(cause) {

    override val message: String
        get() {
            return "Coop Error: error=$error, message=$messageText"
        }

    override fun printStackTrace(s: PrintWriter) {
        synchronized(s) {
            s.println(this.toString())
            cause?.let {
                s.println("\tcaused by $it")
            }
            // Prints at most four frames, then an ellipsis if there are more. For example, a
            // six-frame trace prints four frames and then "...".
            stackTrace.take(4).forEach {
                s.println("\tat $it")
            }
            if (stackTrace.size > 4) {
                s.println("\t...")
            }
        }
    }

}
