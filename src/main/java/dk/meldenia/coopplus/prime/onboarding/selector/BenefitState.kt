/*
 * Five states a benefit can take in the onboarding selector; no behaviour is attached here.
 */
package dk.meldenia.coopplus.prime.onboarding.selector

enum class BenefitState {
    HIDDEN,
    DISABLED,
    NORMAL,
    SELECTED,
    SELECTED_ERROR
}
