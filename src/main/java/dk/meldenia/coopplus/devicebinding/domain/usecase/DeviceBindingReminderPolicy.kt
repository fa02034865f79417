/*
 * Postpones the device-binding reminder by moving the stored sync time into the future.
 */
package dk.meldenia.coopplus.devicebinding.domain.usecase

import dk.meldenia.coopplus.devicebinding.domain.DeviceBindingStorage
import org.threeten.bp.Duration
import org.threeten.bp.Instant

class DeviceBindingReminderPolicy(private val preferences: DeviceBindingStorage) {

    fun setReminderDelay(duration: Duration = defaultDelay) {
        // With the default delay the time is set 48 hours from now, and
        // GetDeviceBindingTypeUseCase returns NONE until it passes.
        preferences.setLastSyncTime(Instant.now().plus(duration).toEpochMilli())
    }

    companion object {
        private val defaultDelay = Duration.ofHours(48)
        val shortDelay = Duration.ofHours(1)
    }
}
