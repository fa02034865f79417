/*
 * Declares persistence for device binding: key-value string entries, device and instance ids,
 * timestamps and a last sync time.
 */
package dk.meldenia.coopplus.devicebinding.domain

interface DeviceBindingStorage {

    fun storeEntry(keyValue: Pair<String, String>)
    fun saveDeviceId(id: String)
    fun saveInstanceId(id: String)
    fun getStoredDeviceId(): String
    fun getTimestamp(key: String): Long?
    fun getStringValue(key: String): String?
    fun setLastSyncTime(time: Long)
    fun getLastSyncTime(): Long
}
