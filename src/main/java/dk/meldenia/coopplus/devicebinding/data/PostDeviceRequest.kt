/*
 * Request body for registering a device; name defaults to the manufacturer and model joined by a
 * space, so manufacturer Acme with model X1 sends Acme X1.
 */
package dk.meldenia.coopplus.devicebinding.data

import com.google.gson.annotations.SerializedName

data class PostDeviceRequest(
  @field:SerializedName("instanceId") val instanceId: String,
  @field:SerializedName("manufacturer") val manufacturer: String,
  @field:SerializedName("model") val model: String,
  @field:SerializedName("osName") val osName: String,
  @field:SerializedName("osVersion") val osVersion: String,
  @field:SerializedName("appVersion") val appVersion: String,
  @field:SerializedName("name") val name: String = "$manufacturer $model"
)
