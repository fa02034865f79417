/*
 * Holds a user's binding key id and creation instant, both nullable, plus whether a key pair
 * exists.
 */
package dk.meldenia.coopplus.devicebinding.domain

import org.threeten.bp.Instant

data class UserDeviceBindingMeta(
    val keyId: String?,
    val createdAt: Instant?,
    val hasKeyPair: Boolean
)
