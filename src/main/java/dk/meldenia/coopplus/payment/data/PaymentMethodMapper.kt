/*
 * Converts CoopPaymentMethod models into PaymentMethod, one by one or for a whole list. The card
 * pan and type are wrapped in a Card, and the balance always becomes a DKK Amount.
 */
package dk.meldenia.coopplus.payment.data

import dk.meldenia.coopplus.core.model.money.Amount

fun CoopPaymentMethod.toPaymentMethod() = PaymentMethod(
  id = id,
  name = name,
  type = type,
  card = Card(cardPan, cardType),
  _availableBalance = Amount("DKK", availableBalance),
  isDefault = isDefault
)

fun List<CoopPaymentMethod>.toPaymentMethods() = map { it.toPaymentMethod() }
