/*
 * Combines three lookups into one Result: whether the PIN code is locked, the state of the payment
 * cards, and the first food-account state. Each lookup replaces its own error with a default, so a
 * failure in one source gives its default instead of failing the zipped Single.
 */
package dk.meldenia.coopplus.prime.foodaccount.wizard.injection

import dk.meldenia.coopplus.payment.data.card.CardRepository
import dk.meldenia.coopplus.payment.data.pincode.PinCodeRepository
import dk.meldenia.coopplus.prime.topup.EMoneyState
import dk.meldenia.coopplus.prime.topup.EMoneyStatusProvider
import io.reactivex.Single
import io.reactivex.rxkotlin.Singles
import io.reactivex.schedulers.Schedulers

class WizardStateRepository(
    private val paymentCardRepository: CardRepository,
    private val pinCodeRepository: PinCodeRepository,
    private val getFoodAccountStateUseCase: EMoneyStatusProvider
) {
    private fun observeCardState(): Single<CardState> {
        return paymentCardRepository.getCards()
            .map {
                when {
                    // Emptiness is checked first because all() is true for an empty list, which
                    // would otherwise report BlockedCard.
                    it.isEmpty() -> CardState.NoCard
                    // Gives BlockedCard only when every card is expired; a list of two cards with
                    // one unexpired gives ActiveCard.
                    it.all { card -> card.isExpired } -> CardState.BlockedCard
                    else -> CardState.ActiveCard
                }
            }
            .onErrorReturn { CardState.NoCard }
    }

    fun observeStatus(): Single<Result> {
        // Any error counts as not locked.
        val checkPinStatus = pinCodeRepository.isPinCodeLocked().onErrorReturn { false }
        val checkCardState = observeCardState()
        // observeState is a stream, and only its first value is used. An empty stream or an error
        // becomes NotFound.
        val checkFoodAccountState = getFoodAccountStateUseCase.observeState().take(1).singleOrError()
            .onErrorReturn { EMoneyState.Terminal.NotFound }
        return Singles.zip(checkPinStatus, checkCardState, checkFoodAccountState)
            .subscribeOn(Schedulers.io())
            .map { (hasPin, hasCard, state) -> Result(hasPin, hasCard, state) }
    }

    data class Result(val hasPin: Boolean, val cardState: CardState, val state: EMoneyState)
}
