package dk.meldenia.coopplus.paymentsettings.creditcard

/**
 * Whether the card flow adds a first card or replaces the current one.
 */
enum class CreditCardEndpoint {
    ADD,
    CHANGE
}
