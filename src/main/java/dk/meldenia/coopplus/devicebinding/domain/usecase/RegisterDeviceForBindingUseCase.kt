/*
 * Makes sure a backend device ID exists, then uses it to request a signed digest for the given
 * callback URL. Without a stored ID, it registers the device with the Firebase instance ID and
 * build details and saves the returned ID. Otherwise it reuses the stored ID.
 */
package dk.meldenia.coopplus.devicebinding.domain.usecase

import android.os.Build
import com.google.firebase.iid.FirebaseInstanceId
import dk.meldenia.coopplus.core.services.AppInfo
import dk.meldenia.coopplus.devicebinding.domain.DeviceBindingRepository
import dk.meldenia.coopplus.devicebinding.domain.DeviceBindingStorage
import io.reactivex.Single

class RegisterDeviceForBindingUseCase(private val deviceBindingRepository: DeviceBindingRepository,
                                      private val preferences: DeviceBindingStorage) {

    fun registerDevice(callbackUrl: String): Single<String?> {
        // Deferred so the stored-ID check runs on each subscription, not when the Single is built.
        return Single.defer {
            if (preferences.getStoredDeviceId().isEmpty()) {
                val token = FirebaseInstanceId.getInstance().id
                val manufacturer = Build.MANUFACTURER
                val model = Build.MODEL
                // The ID is saved only after registration succeeds, and later calls then take the
                // stored-ID branch.
                deviceBindingRepository.createDevice(token, manufacturer, model, "Android", Build.VERSION.SDK_INT.toString(), AppInfo.appVersion)
                        .map(BindingIdMapper)
                        .doOnSuccess { preferences.saveDeviceId(it) }
            } else {
                Single.just(preferences.getStoredDeviceId())
            }
        }.flatMap { deviceBindingRepository.signDigest(it, callbackUrl) }
    }
}
