/*
 * Base64 encoding without line breaks, and PEM public-key framing for that encoded text.
 */
package dk.meldenia.coopplus.devicebinding.data.crypto

import android.util.Base64

internal fun ByteArray.toBase64(): String = Base64.encodeToString(this, Base64.NO_WRAP).trim()

internal fun String.toPem(): String = "-----BEGIN PUBLIC KEY-----\n$this\n-----END PUBLIC KEY-----"
