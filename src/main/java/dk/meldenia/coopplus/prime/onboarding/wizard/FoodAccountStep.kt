/*
 * Numbers the food account wizard steps in order; unknown numbers map to FINISHED.
 */
package dk.meldenia.coopplus.prime.onboarding.wizard

enum class FoodAccountStep(val value: Int) {
    PIN_CODE(1),
    CARD_DETAILS(2),
    CONTACT_DETAILS(3),
    NEMID_VERIFICATION(4),
    FINISHED(5);

    companion object {
        fun fromValue(value: Int) = values().firstOrNull { it.value == value } ?: FINISHED
    }
}
