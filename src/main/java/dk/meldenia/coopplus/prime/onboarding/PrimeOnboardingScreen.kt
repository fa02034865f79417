/*
 * Identifies a screen within the Prime onboarding flow.
 */
package dk.meldenia.coopplus.prime.onboarding

enum class PrimeOnboardingScreen {
    CHANGE_SUBSCRIPTION,
    CONFIRMATION,
    PIN
}
