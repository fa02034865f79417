package dk.meldenia.coopplus.bonus.domain

/**
 * The kinds of bonus statement the screens tell apart; every other transaction is UNKNOWN.
 */
enum class BonusTransactionType {
    PAYMENT,
    REFUND,
    UNKNOWN,
}
