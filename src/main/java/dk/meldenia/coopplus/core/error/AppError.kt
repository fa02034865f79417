/*
 * Serializable user-facing error with title, body and button text, plus a factory interface.
 */
package dk.meldenia.coopplus.core.error

import java.io.Serializable

interface AppError : Serializable {

    interface ErrorFactory<T> {

        fun create(error: T): AppError
    }

    val body: String

    val buttonText: String

    val title: String
}
