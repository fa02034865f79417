/*
 * Holds a created device's id, instance id, manufacturer and model. Gson reads the device id from
 * the JSON "id" field.
 */
package dk.meldenia.coopplus.devicebinding.domain

import com.google.gson.annotations.SerializedName

data class DeviceCreationResult(
    @SerializedName("id") val deviceId: String,
    @SerializedName("instanceId") val instanceId: String,
    @SerializedName("manufacturer") val manufacturer: String,
    @SerializedName("model") val model: String
)
