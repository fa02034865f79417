/*
 * Collects the binding state for the current key alias into one UserDeviceBindingMeta: the stored
 * ID string, the last sync time and whether a key pair exists.
 */
package dk.meldenia.coopplus.devicebinding.domain.usecase

import dk.meldenia.coopplus.devicebinding.domain.DeviceBindingStorage
import dk.meldenia.coopplus.devicebinding.domain.DeviceKeyManager
import dk.meldenia.coopplus.devicebinding.domain.UserDeviceBindingMeta
import org.threeten.bp.Instant

class DeviceBindingMetaProvider(private val cryptographyHandler: DeviceKeyManager, private val preferences: DeviceBindingStorage) {

    fun loadMeta(): UserDeviceBindingMeta {
        val instanceId = preferences.getStringValue(cryptographyHandler.alias)
        // A missing timestamp gives a null sync time; otherwise the value is read as epoch
        // milliseconds.
        val syncTime = preferences.getTimestamp(cryptographyHandler.alias)?.toLong()?.let { Instant.ofEpochMilli(it) }
        val hasKeyPair = cryptographyHandler.hasKeyPair()
        return UserDeviceBindingMeta(instanceId, syncTime, hasKeyPair)
    }
}
