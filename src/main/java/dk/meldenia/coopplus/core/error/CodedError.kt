/*
 * AppError that also carries a machine-readable code of any type.
 */
package dk.meldenia.coopplus.core.error

interface CodedError : AppError {

    val code: Any
}
