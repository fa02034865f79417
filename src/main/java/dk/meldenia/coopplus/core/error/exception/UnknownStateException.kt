/*
 * A runtime exception that needs a non-null cause and exposes it as non-null. Its printed trace is
 * only its own toString line.
 */
package dk.meldenia.coopplus.core.error.exception

import java.io.PrintWriter

class UnknownStateException(
    cause: Throwable
) : RuntimeException(cause) {

    override val cause: Throwable
        get() {
            return super.cause!!
        }

    override fun printStackTrace(s: PrintWriter) {
        synchronized(s) {
            s.println(this.toString())
        }
    }
}
