package dk.meldenia.coopplus.core.util

import java.io.PrintWriter
import java.io.StringWriter

object Throwables {

    /**
     * Returns a string containing the result of [Throwable.toString], followed by the full,
     * recursive stack trace of [throwable].
     */
    fun getStackTraceAsString(throwable: Throwable): String {
        val stringWriter = StringWriter()
        // Output includes the cause chain, as printStackTrace writes it.
        throwable.printStackTrace(PrintWriter(stringWriter))
        return stringWriter.toString()
    }
}
