/*
 * Wires the device binding data layer. One DeviceBindingPreferences object serves as both the
 * Destroyable and the DeviceBindingStorage. The key manager and the preferences are scoped to the
 * current user's id. Request signing is supplied as a SignatureInterceptor built from the signing,
 * deletion and availability use cases, and the repository binding exposes its implementation under
 * the domain interface.
 */
package dk.meldenia.coopplus.devicebinding.data

import android.content.Context
import android.content.pm.PackageManager
import android.os.Build
import com.google.gson.Gson
import dk.meldenia.coopplus.core.auth.user.UserSession
import dk.meldenia.coopplus.core.di.Destroyable
import dk.meldenia.coopplus.core.persistence.interceptor.SignatureInterceptor
import dk.meldenia.coopplus.devicebinding.data.crypto.DeviceKeySigner
import dk.meldenia.coopplus.devicebinding.data.crypto.SignatureHeaderInterceptor
import dk.meldenia.coopplus.devicebinding.domain.DeviceBindingRepository
import dk.meldenia.coopplus.devicebinding.domain.DeviceBindingStorage
import dk.meldenia.coopplus.devicebinding.domain.DeviceKeyManager
import dk.meldenia.coopplus.devicebinding.domain.usecase.DeleteDeviceBindingUseCase
import dk.meldenia.coopplus.devicebinding.domain.usecase.DeviceBindingMetaEncoder
import dk.meldenia.coopplus.devicebinding.domain.usecase.IsDeviceBindingAvailableUseCase

class DeviceBindingDataModule {
  /**
   * Returns the same preferences instance as provideBindingKeyRepository, so a destroy call clears
   * the prompt timestamp that the storage reads.
   */
  fun provideKeyValueStorage(preferences: DeviceBindingPreferences): Destroyable = preferences

  /**
   * StrongBox is requested only on API 28 or later when the device reports the StrongBox keystore
   * feature; the version check runs first, so older devices never query that feature.
   */
  fun provideDeviceKeyManager(
    context: Context,
    userRepository: UserSession
  ): DeviceKeyManager = DeviceKeySigner(
    Build.VERSION.SDK_INT >= Build.VERSION_CODES.P && context.packageManager.hasSystemFeature(
      PackageManager.FEATURE_STRONGBOX_KEYSTORE
    ),
    userRepository.userId.toString()
  )

  fun provideBindingKeyRepository(preferences: DeviceBindingPreferences): DeviceBindingStorage = preferences

  fun provideDeviceBindingPreferences(
    userRepository: UserSession,
    context: Context
  ): DeviceBindingPreferences = DeviceBindingPreferences(
    context,
    userRepository.userId.toString()
  )

  fun provideDeviceBindingRepository(repositoryImpl: DeviceBindingRepositoryImpl): DeviceBindingRepository = repositoryImpl

  fun provideDeviceBindingController(
    signRequestUseCase: DeviceBindingMetaEncoder,
    deleteUserBindingUseCase: DeleteDeviceBindingUseCase,
    isDeviceBindingActiveUseCase: IsDeviceBindingAvailableUseCase,
    gson: Gson
  ): SignatureInterceptor = SignatureHeaderInterceptor(
    signRequestUseCase,
    deleteUserBindingUseCase,
    isDeviceBindingActiveUseCase,
    gson
  )
}
