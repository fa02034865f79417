/*
 * Pairs an app error with the HTTP response that caused it. Both the message and the printed trace
 * are built from the response's status code and request.
 */
package dk.meldenia.coopplus.core.error.exception

import dk.meldenia.coopplus.core.error.AppError
import java.io.PrintWriter
import okhttp3.Response

class ApiException(val error: AppError, val messageText: String?, val details: Any?, val response: Response) : RuntimeException() {

    val statusCode get() = response.code
    override val message: String
        get() {
            return "API Error: error=$error, message=$messageText, httpStatusCode=$statusCode"
        }

    /**
     * Prints the summary, any details and the request method and URL instead of stack frames.
     * Locking the writer keeps these lines together when threads share it.
     */
    override fun printStackTrace(s: PrintWriter) {
        synchronized(s) {
            s.println(this.toString())
            details?.let {
                s.println("\tdue to $it")
            }
            s.println("\tduring ${response.request.method} ${response.request.url}")
        }
    }

}
