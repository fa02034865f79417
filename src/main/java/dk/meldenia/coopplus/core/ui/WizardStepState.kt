package dk.meldenia.coopplus.core.ui

/**
 * The state of a wizard step: not yet reachable, the current one, or done.
 */
enum class WizardStepState {
    INACTIVE,
    ACTIVE,
    COMPLETED
}
