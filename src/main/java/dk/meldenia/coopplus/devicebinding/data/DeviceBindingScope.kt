/*
 * Key scope values, serialized by Gson as the lower-case names given.
 */
package dk.meldenia.coopplus.devicebinding.data

import com.google.gson.annotations.SerializedName

enum class DeviceBindingScope {
  @SerializedName("fingerprint")
  FINGERPRINT,

  @SerializedName("sca")
  SCA
}
