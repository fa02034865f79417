/*
 * Decides whether the home feed should show a credit card expiry dialog, and which strings that
 * dialog uses, based on the user's stored cards. observeAvailability reads the cards once, picks a
 * result through ordered checks, and turns any error into a result with no dialog.
 */
package dk.meldenia.coopplus.home.feed

import androidx.annotation.StringRes
import dk.meldenia.coopplus.home.R
import dk.meldenia.coopplus.payment.data.card.CardRepository
import dk.meldenia.coopplus.payment.data.card.CreditCard
import io.reactivex.Single
import org.threeten.bp.LocalDate

class CreditCardExpiryChecker(private val paymentCardRepository: CardRepository) {

    // Cards hold a two-digit expiry year
    private fun expiryYear(card: CreditCard) = 2000 + card.expiryYear

    /**
     * A zero year or month marks a card without expiry details. Because monthValue runs from 1 to
     * 12, such a card can never match expiresThisMonth.
     */
    private fun hasCardDetails(card: CreditCard) = card.expiryYear != 0 && card.expiryMonth != 0

    /**
     * With a stored year of 25 and month 6, this is true only while the current date falls in June
     * 2025.
     */
    private fun expiresThisMonth(card: CreditCard) =
        expiryYear(card) == LocalDate.now().year && card.expiryMonth == LocalDate.now().monthValue

    fun observeAvailability(): Single<CreditCardAvailabilityData> {
        return paymentCardRepository.getCards()
            .map { allCards ->
                when {
                    // Branch order matters: with no card that has details there is no dialog, and
                    // a card expiring this month wins over one that has already expired.
                    allCards.none(::hasCardDetails) -> CreditCardAvailabilityData(
                        false
                    )
                    allCards.any(::expiresThisMonth) -> CreditCardAvailabilityData(
                        true,
                        R.string.home_credit_card_will_expire_title,
                        R.string.home_credit_card_will_expire_text,
                        R.string.button_yes,
                        R.string.button_no
                    )
                    allCards.any(CreditCard::isExpired) -> CreditCardAvailabilityData(
                        true,
                        R.string.home_credit_card_expired_title,
                        R.string.home_credit_card_expired_text,
                        R.string.button_yes,
                        R.string.button_no
                    )
                    else -> CreditCardAvailabilityData(
                        false
                    )
                }
            }
            .onErrorReturn {
                // Fail silently
                CreditCardAvailabilityData(
                    false
                )
            }
    }

    /**
     * When hasExpiredCard is false, the resource ids keep their default 0, so they only mean
     * something in the two true cases.
     */
    data class CreditCardAvailabilityData(
        val hasExpiredCard: Boolean,
        @StringRes val dialogTitle: Int = 0,
        @StringRes val dialogBody: Int = 0,
        @StringRes val dialogPositiveCta: Int = 0,
        @StringRes val dialogNegativeCta: Int = 0
    )
}
