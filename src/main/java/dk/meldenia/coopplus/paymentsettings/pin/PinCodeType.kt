package dk.meldenia.coopplus.paymentsettings.pin

/**
 * Whether the PIN screen creates a first payment PIN or changes the current one.
 */
enum class PinCodeType {
    CREATE,
    CHANGE
}
