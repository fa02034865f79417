/*
 * Reports a binding as present only when the key manager holds a key pair and the stored meta has
 * a non-empty key ID.
 */
package dk.meldenia.coopplus.devicebinding.domain.usecase

class CheckDeviceBindingExistsUseCase(private val getUserDeviceBindingMeta: DeviceBindingMetaProvider) {

    fun hasDeviceBinding(): Boolean {
        val binding = getUserDeviceBindingMeta.loadMeta()
        return binding.hasKeyPair && !binding.keyId.isNullOrEmpty()
    }
}
