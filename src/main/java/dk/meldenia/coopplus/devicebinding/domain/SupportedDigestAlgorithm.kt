/*
 * Lists supported digest algorithms; Gson reads and writes SHA256 as "sha256".
 */
package dk.meldenia.coopplus.devicebinding.domain

import com.google.gson.annotations.SerializedName

enum class SupportedDigestAlgorithm {
    @SerializedName("sha256")
    SHA256
}
