/*
 * Decides how a purchase amount is split across bonus, e-money, MobilePay and one card. create()
 * takes the first method of each non-card type and lets the selector pick one card from the usable
 * ones. It then allocates the amount in a fixed order: bonus, e-money, MobilePay, card, any
 * leftover to MobilePay, and a final top-up from bonus. A running remainingAmount shrinks at each
 * step, and whatever is still uncovered is returned as remainingAmountToPay.
 */
package dk.meldenia.coopplus.payment.data

import dk.meldenia.coopplus.payment.data.managers.PaymentMethodSelector
import dk.meldenia.coopplus.payment.data.selection.PaymentOption
import dk.meldenia.coopplus.payment.data.selection.PaymentOptionsConfig
import dk.meldenia.coopplus.payment.data.selection.PaymentOptionsConfigFactory

class PaymentSplitter(private val paymentMethodsManager: PaymentMethodSelector) :
    PaymentOptionsConfigFactory {
    private fun isUsable(paymentMethod: PaymentMethod) =
        paymentMethodsManager.isPaymentMethodAvailable(paymentMethod)

    @Suppress("kotlin:S3776")
    // Suppressing complexity of Sonar.
    override fun create(
        amount: Float,
        methods: List<PaymentMethod>,
    ): PaymentOptionsConfig {
        // Only the first method of each of these types is considered; any later method of the same
        // type is ignored.
        val bonusMethod = methods.firstOrNull { it.type == PaymentMethod.Type.BONUS }
        val eMoneyMethod = methods.firstOrNull { it.type == PaymentMethod.Type.EMONEY }
        val mobilePayMethod = methods.firstOrNull { it.type == PaymentMethod.Type.MOBILE_PAY }
        val externalPaymentMethods = methods.filter { it.type == PaymentMethod.Type.CARD && isUsable(it) }
        // Only usable cards reach the selector, and the same filtered list is returned in the
        // config.
        val externalPaymentMethod = paymentMethodsManager.selectPaymentMethod(externalPaymentMethods)

        var remainingAmount = amount

        // Bonus pays only when no e-money, card or MobilePay is usable. For example, amount 100
        // with a bonus balance of 40 gives bonus 40 and leaves 60. Otherwise bonus gets a zero
        // option here and may be topped up at the end.
        var selectedBonus = bonusMethod?.let {
            val usesEmoney = eMoneyMethod != null && isUsable(eMoneyMethod)
            val usesExternalPayment = externalPaymentMethod != null
            val usesMobilePay = mobilePayMethod != null && isUsable(mobilePayMethod)

            // If we use anything else, no bonus is used.
            if (usesEmoney || usesExternalPayment || usesMobilePay) {
                PaymentOption(
                    it,
                    0.0f,
                )
            } else {
                val availableBalance = it.availableBalance.value
                val payableAmount = amount.coerceAtMost(availableBalance)
                remainingAmount -= payableAmount
                PaymentOption(
                    it,
                    payableAmount,
                )
            }
        }

        // Usable e-money pays the smaller of its balance and the remainder, so a balance of 30
        // against 100 leaves 70. Unusable e-money still appears in the config, with 0.
        var selectedEMoney = eMoneyMethod?.let {
            if (isUsable(it)) {
                // If emoney is usable, we'll always choose to use it.
                val availableBalance = it.availableBalance.value
                val payableAmount = availableBalance.coerceAtMost(remainingAmount)
                remainingAmount -= payableAmount
                PaymentOption(
                    it,
                    payableAmount,
                )
            } else {
                PaymentOption(
                    it,
                    0.0f,
                )
            }
        }

        var selectedPspPayment = mobilePayMethod?.takeIf { isUsable(it) }?.let {
            // MobilePay takes the whole remainder here only when isPinRequired() is true.
            // Otherwise it starts at 0 and the card pays first.
            val payableAmount = if (remainingAmount > 0 && paymentMethodsManager.isPinRequired()) {
                // Use the entire remaining amount for mobile pay.
                remainingAmount.also { remainingAmount = 0.0f }
            } else {
                0.0f
            }
            PaymentOption(
                it,
                payableAmount,
            )
        }

        var selectedExternalPayment: PaymentOption? = null
        if (externalPaymentMethod != null) {
            externalPaymentMethod.let {
                // With amount 100, e-money 30 and no pin required, the card pays 70. If MobilePay
                // already took everything, the card gets a zero option.
                val payableAmount = if (remainingAmount > 0) {
                    // Use the entire remaining amount for the external payment method.
                    remainingAmount.also { remainingAmount = 0.0f }
                } else {
                    0.0f
                }
                selectedExternalPayment = PaymentOption(
                    it,
                    payableAmount,
                )
            }
        }
        // If there's any amount left to pay, send it to mobile pay.
        if (remainingAmount > 0.0f && mobilePayMethod != null && isUsable(mobilePayMethod)) {
            // Reached when MobilePay is usable, no pin is required and no card was selected. In
            // the 100 and e-money 30 case, MobilePay's option is replaced with the full 70.
            selectedPspPayment = PaymentOption(
                mobilePayMethod,
                payableAmount = remainingAmount,
            )
            remainingAmount = 0.0f
        }

        // Bonus tops up only when it can cover the whole rest. E-money 30 against 100 with a bonus
        // balance of 80 gives bonus 70. With a bonus balance of 50, bonus stays 0 and 70 is left
        // unpaid.
        if (remainingAmount > 0.0f && bonusMethod != null && selectedBonus != null) {
            val availableBonus = bonusMethod.availableBalance.value - selectedBonus.payableAmount
            if (availableBonus >= remainingAmount) {
                selectedBonus = PaymentOption(
                    paymentMethod = bonusMethod,
                    payableAmount = selectedBonus.payableAmount + remainingAmount,
                )
                remainingAmount = 0.0f
            }
        }

        // A remainingAmountToPay above 0 means the listed options do not cover the full amount.
        return PaymentOptionsConfig(
            selectedBonus,
            selectedEMoney,
            selectedPspPayment,
            selectedExternalPayment,
            externalPaymentMethods = externalPaymentMethods,
            remainingAmountToPay = remainingAmount,
        )
    }
}
