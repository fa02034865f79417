/*
 * Wizard variant passed as a navigation argument and copied onto the presenter.
 */
package dk.meldenia.coopplus.prime.foodaccount.wizard

enum class FoodAccountWizardType {
    PRIME_MANUAL,
    PRIME_SUBSCRIPTION
}
