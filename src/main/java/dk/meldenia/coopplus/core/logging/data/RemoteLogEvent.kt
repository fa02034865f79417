/*
 * One log entry, stored locally and serialized by Gson under the SerializedName keys. The body
 * fields are fixed at construction: the schema version is constant, and applicationId and eventId
 * are copied from metadata.
 */
package dk.meldenia.coopplus.core.logging.data

import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName
import dk.meldenia.coopplus.core.logging.RemoteLog
import org.threeten.bp.Instant

@Keep
data class RemoteLogEvent(
    @SerializedName("sequence_id")
    val id: Long = 0L,
    @SerializedName("level")
    val level: RemoteLog.Level,
    @SerializedName("message")
    val message: String,
    @SerializedName("properties")
    val properties: Map<String, Any>,
    @SerializedName("exception") val exception: String?,
    @SerializedName("environment")
    val deviceInfo: DeviceInfo,
    @SerializedName("metadata")
    val metadata: RemoteLogMetaData,
    @SerializedName("timestamp")
    val timestamp: Instant
) {

    @SerializedName("schema_version")
    val schemaVersion: String = "2.0"

    @SerializedName("application_id")
    val applicationId: String = metadata.application

    @SerializedName("event_id")
    val eventId: String = metadata.eventId ?: ""

    /**
     * Leaves out exception, deviceInfo and id to keep log output short.
     */
    override fun toString(): String = "RemoteLog(id=${metadata.eventId}, level=$level," +
        " message='$message', properties=$properties, timestamp=$timestamp)"
}
