package dk.meldenia.coopplus.devicebinding.domain

/**
 * What GetDeviceBindingTypeUseCase decides for the binding prompt: none, recommended or required.
 */
enum class DeviceBindingType {
    NONE,
    RECOMMENDED,
    REQUIRED
}
