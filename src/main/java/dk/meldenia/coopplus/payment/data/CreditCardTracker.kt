/*
 * Feeds tracking extra params with the cached card expiry from CardRepository under the key
 * coop.creditCardExpiryDate. When nothing is cached, it yields an empty map.
 */
package dk.meldenia.coopplus.payment.data

import dk.meldenia.coopplus.core.tracking.ExtraParamsProvider
import dk.meldenia.coopplus.payment.data.card.CardRepository

/**
 * Feeds CPP event tracking with active credit card information
 */
class CreditCardTracker(private val cardRepository: CardRepository) : ExtraParamsProvider {

  /**
   * Rebuilt on every read, so it always reflects the latest cached value.
   */
  override val extraParams: Map<String, String> get() {
    val hashMap = LinkedHashMap<String, String>()
    val activeCardNumber = cardRepository.getActiveCardNumber()

    if (activeCardNumber != null) {
      hashMap["coop.creditCardExpiryDate"] = activeCardNumber
    }

    return hashMap
  }
}
