/*
 * Wire form of a consent for ConsentApi; @Keep stops shrinking from renaming its field.
 */
package dk.meldenia.coopplus.core.consent.data.remote

import androidx.annotation.Keep

@Keep
data class RemoteConsent(
    val consentId: String
)
