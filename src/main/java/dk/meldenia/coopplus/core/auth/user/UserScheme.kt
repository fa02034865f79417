/*
 * Enumerates the user schemes a session can hold, each paired with a loyalty scheme code string.
 */
package dk.meldenia.coopplus.core.auth.user

enum class UserScheme(val loyaltyScheme: String) {
    FREEMIUM(loyaltyScheme = "FRE"),
    GREENLAND_MEMBER(loyaltyScheme = "KNB"),
    FAROE_MEMBER(loyaltyScheme = "FR"),
    DANISH_MEMBER(loyaltyScheme = "CPL"),
    ANONYMOUS(loyaltyScheme = ""),
    UNKNOWN(loyaltyScheme = "")
}
