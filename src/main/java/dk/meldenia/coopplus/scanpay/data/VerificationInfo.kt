/*
 * A verification's id, type, state and code; restrictions may be null.
 */
package dk.meldenia.coopplus.scanpay.data

import androidx.annotation.Keep

@Keep
data class VerificationInfo(
    val id: String,
    val type: VerificationType,
    val restrictions: List<RestrictionType>?,
    val state: VerificationState,
    val code: String?
)
