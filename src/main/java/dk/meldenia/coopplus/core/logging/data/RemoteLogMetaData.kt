/*
 * Per-event metadata. The application id is the app name lowercased with the root locale plus
 * "-Android", so "MyApp" gives "myapp-Android".
 */
package dk.meldenia.coopplus.core.logging.data

import com.google.gson.annotations.SerializedName
import dk.meldenia.coopplus.core.services.AppInfo
import java.util.Locale

data class RemoteLogMetaData(
    @SerializedName("application_event_id")
    val eventId: String?
) {

    @SerializedName("application_id")
    val application: String = AppInfo.instance.appName.lowercase(Locale.ROOT) + "-Android"
}
