/*
 * Result of PaymentSelector.select: the bonus, e-money, MobilePay and external options with their
 * redistributed payable amounts.
 */
package dk.meldenia.coopplus.payment.data.selection

data class PaymentSelectionConfig(val bonusPaymentOption: PaymentOptionData,
                                  val eMoneyPaymentOption: PaymentOptionData,
                                  val mobilePayPaymentOption: PaymentOptionData,
                                  val externalPaymentOption: PaymentOptionData)
