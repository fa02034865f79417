/*
 * Describes an exit: its type, its restrictions and an optional code.
 */
package dk.meldenia.coopplus.scanpay.data

import androidx.annotation.Keep

@Keep
data class ExitInfo(
    val type: ExitType,
    val restrictions: List<RestrictionType>,
    val code: String? = null
)
