package dk.meldenia.coopplus.devicebinding.data

import com.google.gson.annotations.SerializedName

/**
 * Gson can still leave a field null when the server omits it, and the mapper does not check them.
 */
data class PostDeviceResponse(
  @field:SerializedName("id") val deviceId: String,
  @field:SerializedName("instanceId") val instanceId: String,
  @field:SerializedName("manufacturer") val manufacturer: String,
  @field:SerializedName("model") val model: String
)
