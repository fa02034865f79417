package dk.meldenia.coopplus.devicebinding.domain

import com.google.gson.annotations.SerializedName

/**
 * Gson reads and writes this as "ecdsa".
 */
enum class SupportedKeyAlgorithm {
    @SerializedName("ecdsa")
    ECDSA
}
