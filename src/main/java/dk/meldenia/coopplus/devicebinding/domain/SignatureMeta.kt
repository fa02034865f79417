/*
 * Pairs a digest algorithm, serialized as "alg", with an optional key id serialized as "key".
 */
package dk.meldenia.coopplus.devicebinding.domain

import com.google.gson.annotations.SerializedName

data class SignatureMeta(
    @SerializedName("alg") val alg: SupportedDigestAlgorithm,
    @SerializedName("key") val keyId: String?
)
