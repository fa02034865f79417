/*
 * Turns a device-creation result into its device ID so RxJava streams can pass it to map.
 */
package dk.meldenia.coopplus.devicebinding.domain.usecase

import dk.meldenia.coopplus.devicebinding.domain.DeviceCreationResult
import io.reactivex.functions.Function

object BindingIdMapper : Function<DeviceCreationResult, String> {
    override fun apply(it: DeviceCreationResult) = it.deviceId
}
