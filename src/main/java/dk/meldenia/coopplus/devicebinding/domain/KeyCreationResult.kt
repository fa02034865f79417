/*
 * Holds a created key's id, read from JSON "id", and its algorithm.
 */
package dk.meldenia.coopplus.devicebinding.domain

import com.google.gson.annotations.SerializedName

data class KeyCreationResult(
    @SerializedName("id") val keyId: String,
    @SerializedName("algorithm") val algorithm: SupportedKeyAlgorithm
)
