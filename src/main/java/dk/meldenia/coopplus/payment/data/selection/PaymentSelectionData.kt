/*
 * Input to PaymentSelector.select. It holds the option type being selected, the current state of
 * all four options, the external methods a card is picked from, the total amount to pay, and
 * whether payment with bonus is forced.
 */
package dk.meldenia.coopplus.payment.data.selection

import dk.meldenia.coopplus.payment.data.PaymentMethod

data class PaymentSelectionData(val selectablePaymentOptionType: PaymentMethod.Type,
                                val bonusPaymentOption: PaymentOptionData,
                                val eMoneyPaymentOption: PaymentOptionData,
                                val mobilePayPaymentOption: PaymentOptionData,
                                val externalPaymentOption: PaymentOptionData,
                                val externalPaymentMethods: List<PaymentMethod>,
                                val amountToPay: Float,
                                val isPaymentWithBonusForced: Boolean)
