/*
 * Contract for card management: listing and deleting cards, web configs for adding or changing a
 * card, active-card checks, and classifying redirect URLs against a callback URL.
 */
package dk.meldenia.coopplus.payment.data.card

import dk.meldenia.coopplus.core.model.WebRequestConfig
import dk.meldenia.coopplus.payment.data.card.web.CardCallbackResult
import io.reactivex.Completable
import io.reactivex.Single

interface CardRepository {
    fun deleteCard(cardId: String): Completable
    fun getCards(): Single<List<CreditCard>>
    fun getAddCardConfig(): Single<WebRequestConfig>
    fun hasActiveCard(): Single<Boolean>
    fun getChangeCardConfig(): Single<WebRequestConfig>
    fun getActiveCardNumber(): String?
    fun resolveCallback(url: String, callbackUrl: String): CardCallbackResult
}
