/*
 * An RxJava predicate that passes only availability data that reports an expired card.
 */
package dk.meldenia.coopplus.home

import dk.meldenia.coopplus.home.feed.CreditCardExpiryChecker.CreditCardAvailabilityData
import io.reactivex.functions.Predicate

object ExpiredCardsFilter : Predicate<CreditCardAvailabilityData> {
    override fun test(t: CreditCardAvailabilityData): Boolean {
        return t.hasExpiredCard
    }
}
