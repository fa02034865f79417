/*
 * Config outcome holder with optional message type, background image URL and blob, all null by
 * default.
 */
package dk.meldenia.coopplus.coopfood.data.config

import dk.meldenia.coopplus.blobs.Blob
import dk.meldenia.coopplus.coopfood.ui.MessageType

data class ConfigResult(
    val messageType: MessageType? = null,
    val backgroundImageUrl: String? = null,
    val blob: Blob? = null
)
