package dk.meldenia.coopplus.devicebinding.domain

import org.threeten.bp.d

/**
 * keyId and createdAt may be null. hasKeyPair is always set.
 */
data class UserDeviceBindingMeta(
    val keyId: String?,
    val createdAt: d?,
    val hasKeyPair: Boolean
)
