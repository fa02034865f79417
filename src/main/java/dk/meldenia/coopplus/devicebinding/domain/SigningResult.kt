/*
 * Holds a signature digest string together with the name of its digest algorithm.
 */
package dk.meldenia.coopplus.devicebinding.domain

data class SigningResult(
    val digest: String,
    val digestAlgorithm: String
)
