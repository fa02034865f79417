/*
 * Describes what the activation panel shows: nothing yet, an activation button with optional info,
 * or activated text whose colours depend on availability.
 */
package dk.meldenia.coopplus.offers.views

sealed class OfferActivationState {
    object IdleState : OfferActivationState()

    data class Opened(
        val isEnabled: Boolean,
        val actionText: String,
        val info: String?
    ) : OfferActivationState()

    data class Activated(
        val isAvailable: Boolean,
        val descriptionText: String,
        val usageText: String
    ) : OfferActivationState()
}
