package dk.meldenia.coopplus.devicebinding.data

import com.google.gson.annotations.SerializedName
import dk.meldenia.coopplus.devicebinding.domain.SupportedKeyAlgorithm

/**
 * Gson can still leave any field null when the server omits it; only scope is declared nullable.
 */
data class PostDeviceKeyResponse(
  @field:SerializedName("id") val keyId: String,
  @field:SerializedName("scope") val scope: DeviceBindingScope?,
  @field:SerializedName("algorithm") val algorithm: SupportedKeyAlgorithm
)
