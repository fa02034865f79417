package dk.meldenia.coopplus.profile.legacy.validation

import android.util.Patterns

/**
 * Patterns the legacy profile checks its fields against before saving. Each must match the whole
 * field.
 */
object Validators {
    // A house number is digits; the letter has its own field.
    fun houseNumber() = Regex("^\\s*[0-9]{1,4}\\s*$")

    // Danish zip codes have four digits.
    fun zipCode() = Regex("^\\s*[0-9]{4}\\s*$")

    // An 8-digit Danish number, not starting with 0 or 1, without +45.
    fun phone() = Regex("^\\s*[2-9][0-9]\\s*([0-9]{2}\\s*){3}$")

    fun email() = Patterns.EMAIL_ADDRESS.toRegex()
}
