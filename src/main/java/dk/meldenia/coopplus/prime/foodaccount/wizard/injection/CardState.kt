/*
 * Three singleton states for the user's payment cards: blocked, active or no card.
 */
package dk.meldenia.coopplus.prime.foodaccount.wizard.injection

sealed class CardState {
    object BlockedCard : CardState()
    object ActiveCard : CardState()
    object NoCard : CardState()
}
