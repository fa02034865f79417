/*
 * Supplies title and body string resources for a signature failure as a ResourceError. @Keep stops
 * code shrinking from removing or renaming the enum.
 */
package dk.meldenia.coopplus.devicebinding.domain

import androidx.annotation.Keep
import dk.meldenia.coopplus.core.error.ResourceError

@Keep
enum class SignatureError(override val titleResId: Int, override val bodyResId: Int) : ResourceError {
    SIGNATURE_ERROR(R.string.dvb_signature_error_title, R.string.dvb_signature_error_body);
}
