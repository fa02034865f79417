/*
 * Body identifiers, one code and one name, that mark a failed signature check.
 */
package dk.meldenia.coopplus.devicebinding.data.crypto

import androidx.annotation.Keep

@Keep
internal enum class SignatureErrorIdentifier(val id: String) {
    CODED_ERROR("165"),
    NAMED_ERROR("SignatureVerificationFailed"),
}
