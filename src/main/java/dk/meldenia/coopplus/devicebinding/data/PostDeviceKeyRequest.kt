/*
 * Request body for uploading a device key; scope is SCA unless the caller passes another value.
 */
package dk.meldenia.coopplus.devicebinding.data

import com.google.gson.annotations.SerializedName
import dk.meldenia.coopplus.devicebinding.domain.SupportedKeyAlgorithm

data class PostDeviceKeyRequest(
  @field:SerializedName("algorithm") val algorithm: SupportedKeyAlgorithm,
  @field:SerializedName("data") val data: String,
  @field:SerializedName("scope") val scope: DeviceBindingScope = DeviceBindingScope.SCA
)
