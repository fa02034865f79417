/*
 * Implements CardRepository over CoopPaymentCardWebService. The add, change, delete and fetch
 * calls take the current user id from UserSession and subscribe on the io scheduler. A successful
 * fetch also caches the first card's formatted expiry in CardExpirePrefs, which
 * getActiveCardNumber reads back. That cached value changes only when getCards, or hasActiveCard
 * through it, succeeds.
 */
package dk.meldenia.coopplus.payment.data

import dk.meldenia.coopplus.core.auth.user.UserSession
import dk.meldenia.coopplus.core.model.WebRequestConfig
import dk.meldenia.coopplus.payment.data.card.CardExpirePrefs
import dk.meldenia.coopplus.payment.data.card.CardRepository
import dk.meldenia.coopplus.payment.data.card.CreditCard
import dk.meldenia.coopplus.payment.data.card.web.CardCallbackResult
import io.reactivex.Completable
import io.reactivex.Single
import io.reactivex.schedulers.Schedulers
import java.util.Calendar

class CoopPaymentCardRepository(
  private val webService: CoopPaymentCardWebService,
  private val paymentPreferences: CardExpirePrefs,
  private val userRepository: UserSession
) : CardRepository {

  /**
   * Stores the first card's formatted expiry, or null when the list is empty, so an empty fetch
   * clears any earlier cached value.
   */
  private fun saveCreditDate(cards: List<CreditCard>) {
    val activeCreditCard = cards.firstOrNull()
    val expiryDate = activeCreditCard?.let {
      val cal = Calendar.getInstance()
      cal.formatExpireDate(it.expiryYear, it.expiryMonth)
    }
    paymentPreferences.cardExpire = expiryDate
  }

  /**
   * Returns the cached expiry string held in CardExpirePrefs, not a value fetched from the
   * service.
   */
  override fun getActiveCardNumber(): String? = paymentPreferences.cardExpire

  /**
   * Delegates straight to the web service with no scheduler, unlike the other calls here.
   */
  override fun resolveCallback(url: String, callbackUrl: String): CardCallbackResult =
    webService.createEditCardWebFlow(url, callbackUrl)

  override fun getAddCardConfig(): Single<WebRequestConfig> =
    webService.addCard(userRepository.getUserId())
      .subscribeOn(Schedulers.io())

  /**
   * Emits true when at least one card comes back. It also refreshes the cached expiry as a side
   * effect of getCards.
   */
  override fun hasActiveCard(): Single<Boolean> = getCards().map { it.isNotEmpty() }

  override fun getChangeCardConfig(): Single<WebRequestConfig> =
    webService.changeCard(userRepository.getUserId())
      .subscribeOn(Schedulers.io())

  override fun deleteCard(cardId: String): Completable =
    webService.deleteCard(cardId, userRepository.getUserId())
      .subscribeOn(Schedulers.io())

  override fun getCards(): Single<List<CreditCard>> {
    return webService.fetchCards(userRepository.getUserId())
      .doOnSuccess(::saveCreditDate)
      .subscribeOn(Schedulers.io())
  }
}
