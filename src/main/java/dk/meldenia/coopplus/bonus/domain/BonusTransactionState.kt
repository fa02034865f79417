package dk.meldenia.coopplus.bonus.domain

/**
 * The state of a bonus statement as the screens show it.
 */
enum class BonusTransactionState {
    SUCCESSFUL,
    WAITING,
    CANCELLED,
    UNKNOWN,
}
