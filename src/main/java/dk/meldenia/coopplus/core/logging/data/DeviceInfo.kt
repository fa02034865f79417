/*
 * Device and app details serialized by Gson, with defaults read from Build and AppInfo each time
 * an instance is created.
 */
package dk.meldenia.coopplus.core.logging.data

import android.os.Build
import com.google.gson.annotations.SerializedName
import dk.meldenia.coopplus.core.services.AppInfo

data class DeviceInfo(
    @SerializedName("os_version")
    val osVersion: String = Build.VERSION.RELEASE,
    @SerializedName("model")
    val deviceModel: String = Build.MODEL,
    @SerializedName("manufacturer")
    val deviceManufacturer: String = Build.MANUFACTURER,
    @SerializedName("app_version")
    val appVersion: String = AppInfo.instance.appVersion
)
