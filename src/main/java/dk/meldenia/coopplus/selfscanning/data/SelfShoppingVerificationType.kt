package dk.meldenia.coopplus.selfscanning.data

import com.google.gson.annotations.SerializedName

/**
 * Used to identify the specific Rescan or Age verification to perform
 */
enum class SelfShoppingVerificationType {
    NONE,
    @SerializedName("rescan") RESCAN,
    @SerializedName("age") AGE;

    companion object {
        /**
         * Find a [SelfShoppingVerificationType] from name or return [none] if no constant matches
         */
        fun fromName(name: String, none: SelfShoppingVerificationType? = null): SelfShoppingVerificationType? {
            return try {
                // This matches the constant name exactly, e.g. "RESCAN", not the JSON value
                // "rescan". Any mismatch returns none, which is null by default.
                valueOf(name)
            } catch (e: IllegalArgumentException) {
                none
            }
        }
    }
}
