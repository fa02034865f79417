/*
 * Numbers the food account wizard's four steps in order, 1 to 4.
 */
package dk.meldenia.coopplus.prime.foodaccount.wizard

enum class FoodAccountStep(val value: Int) {
    PIN_CODE(1),
    CARD_DETAILS(2),
    CONTACT_DETAILS(3),
    NEMID_VERIFICATION(4)
}
