package dk.meldenia.coopplus.devicebinding.data

import com.google.gson.annotations.SerializedName
import dk.meldenia.coopplus.devicebinding.domain.SupportedKeyAlgorithm

/**
 * Fields are nullable because Gson can leave any field null when the server omits it.
 */
data class PostDeviceKeyResponse(
  @field:SerializedName("id") val keyId: String?,
  @field:SerializedName("scope") val scope: DeviceBindingScope?,
  @field:SerializedName("algorithm") val algorithm: SupportedKeyAlgorithm?
)
