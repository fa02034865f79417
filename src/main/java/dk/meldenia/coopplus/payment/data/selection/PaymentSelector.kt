/*
 * Redistributes the amount to pay across the bonus, e-money, MobilePay and external card options
 * after one option type is selected. select branches on that type: if the selected option already
 * carries an amount, it is cleared and the total is spread over the others; otherwise it is given
 * a share. Amounts flow through the remainingAmount field. Each branch resets that field to
 * amountToPay, and applyRemainingAmount draws it down, so the order of those calls decides which
 * option is filled first. For CARD, the external method comes from the injected
 * PaymentMethodSelector.
 */
package dk.meldenia.coopplus.payment.data.selection

import dk.meldenia.coopplus.payment.data.PaymentMethod
import dk.meldenia.coopplus.payment.data.managers.PaymentMethodSelector
import timber.log.Timber

class PaymentSelector(private val paymentMethodsManager: PaymentMethodSelector) {

    /**
     * Amount still unassigned during a select call, shared by applyRemainingAmount and every
     * branch. Each distributing branch overwrites it with amountToPay before the first draw, so a
     * value left over from an earlier call is not used.
     */
    private var remainingAmount = 0f

    /**
     * Returns a copy with payableAmount 0 that keeps the method, balance and enabled flag. It does
     * not change remainingAmount.
     */
    private fun resetOption(option: PaymentOptionData) = option.copy(payableAmount = 0f)

    /**
     * True only when exactly one of the four options is enabled; with zero, two, three or four
     * enabled it is false. select then returns null, so a lone enabled option is left as it is.
     */
    private fun isSingleOptionSelected(data: PaymentSelectionData): Boolean {
        return arrayOf(data.bonusPaymentOption.isEnabled,
            data.eMoneyPaymentOption.isEnabled,
            data.mobilePayPaymentOption.isEnabled,
            data.externalPaymentOption.isEnabled).count { it } == 1
    }

    /**
     * A strictly positive check: an option at 0 counts as not paying. This is how select tells
     * whether the selected option is being switched off or on.
     */
    private fun hasPayableAmount(option: PaymentOptionData) = option.payableAmount > 0f


    /**
     * Gives the option the smaller of its balance and remainingAmount, then subtracts that from
     * remainingAmount. Example: with remaining 100, balance 30 gives 30 and leaves 70. The next
     * call with balance 200 gives 70 and leaves 0, and a later call with a non-negative balance
     * gives 0.
     */
    private fun applyRemainingAmount(option: PaymentOptionData): PaymentOptionData {
        val result = option.copy(payableAmount = Math.min(option.availableBalance, remainingAmount))
        remainingAmount -= result.payableAmount
        return result
    }

    /**
     * Returns the four options with new payable amounts for the chosen type. It returns null when
     * nothing is redistributed: when exactly one option is enabled, when bonus is selected while
     * payment with bonus is forced, or for any type other than BONUS, EMONEY, MOBILE_PAY and CARD.
     */
    fun select(data: PaymentSelectionData): PaymentSelectionConfig? {
        var bonusPaymentOption = data.bonusPaymentOption
        var eMoneyPaymentOption = data.eMoneyPaymentOption
        var mobilePaymentOption = data.mobilePayPaymentOption
        val externalPaymentOption: PaymentOptionData

        if (isSingleOptionSelected(data)) {
            return null
        }

        when (data.selectablePaymentOptionType) {
            PaymentMethod.Type.BONUS -> {
                // The amounts are not redistributed while payment with bonus is forced
                if (data.isPaymentWithBonusForced) return null
                remainingAmount = data.amountToPay
                // Bonus already pays, so it is switched off and cleared. The full amount goes to
                // e-money if it was paying, then to MobilePay if it was paying and some remains.
                // External takes whatever is left, regardless of its earlier amount. Example:
                // amount 100, e-money paying with balance 60 gets 60, MobilePay not paying gets 0,
                // and external with balance 500 gets 40.
                if (hasPayableAmount(data.bonusPaymentOption)) {
                    bonusPaymentOption = resetOption(data.bonusPaymentOption)
                    eMoneyPaymentOption = if (hasPayableAmount(data.eMoneyPaymentOption)) {
                        applyRemainingAmount(data.eMoneyPaymentOption)
                    } else {
                        resetOption(data.eMoneyPaymentOption)
                    }
                    mobilePaymentOption = if (
                        remainingAmount > 0 && hasPayableAmount(data.mobilePayPaymentOption)
                    ) {
                        applyRemainingAmount(data.mobilePayPaymentOption)
                    } else {
                        resetOption(data.mobilePayPaymentOption)
                    }
                    externalPaymentOption = if (remainingAmount > 0) {
                        applyRemainingAmount(data.externalPaymentOption)
                    } else {
                        resetOption(data.externalPaymentOption)
                    }
                } else {
                    // Bonus is switched on and filled first. E-money and MobilePay are filled only
                    // if they were paying, and external absorbs the rest. Example: amount 100,
                    // bonus balance 30 gets 30, paying e-money with balance 50 gets 50, and
                    // external gets 20.
                    bonusPaymentOption = applyRemainingAmount(data.bonusPaymentOption)
                    eMoneyPaymentOption =
                        if (remainingAmount > 0 && hasPayableAmount(data.eMoneyPaymentOption)) {
                            applyRemainingAmount(data.eMoneyPaymentOption)
                        } else {
                            resetOption(data.eMoneyPaymentOption)
                        }
                    mobilePaymentOption =
                        if (remainingAmount > 0 && hasPayableAmount(data.mobilePayPaymentOption)) {
                            applyRemainingAmount(data.mobilePayPaymentOption)
                        } else {
                            resetOption(data.mobilePayPaymentOption)
                        }
                    externalPaymentOption = if (remainingAmount > 0) {
                        applyRemainingAmount(data.externalPaymentOption)
                    } else {
                        resetOption(data.externalPaymentOption)
                    }
                }
            }
            PaymentMethod.Type.EMONEY -> {
                remainingAmount = data.amountToPay
                // E-money already pays and is switched off. The amount is spread over bonus if it
                // was paying, then MobilePay if it was paying and something remains, then
                // external.
                if (hasPayableAmount(data.eMoneyPaymentOption)) {
                    eMoneyPaymentOption = resetOption(data.eMoneyPaymentOption)
                    bonusPaymentOption = if (hasPayableAmount(data.bonusPaymentOption)) {
                        applyRemainingAmount(data.bonusPaymentOption)
                    } else {
                        resetOption(data.bonusPaymentOption)
                    }
                    mobilePaymentOption = if (
                        remainingAmount > 0 && hasPayableAmount(data.mobilePayPaymentOption)
                    ) {
                        applyRemainingAmount(data.mobilePayPaymentOption)
                    } else {
                        resetOption(data.mobilePayPaymentOption)
                    }
                    externalPaymentOption = if (remainingAmount > 0) {
                        applyRemainingAmount(data.externalPaymentOption)
                    } else {
                        resetOption(data.externalPaymentOption)
                    }
                } else {
                    // E-money is switched on while bonus pays. If bonus's balance exceeds the
                    // whole amount, bonus is dropped and e-money draws first; otherwise bonus
                    // keeps its share and e-money covers the rest. Example: amount 100 with bonus
                    // balance 120 leaves bonus at 0, while bonus balance 40 keeps 40 and e-money
                    // gets up to 60.
                    if (hasPayableAmount(data.bonusPaymentOption)) {
                        if (data.bonusPaymentOption.availableBalance > remainingAmount) {
                            eMoneyPaymentOption = applyRemainingAmount(data.eMoneyPaymentOption)
                            bonusPaymentOption = resetOption(data.bonusPaymentOption)
                        } else {
                            bonusPaymentOption = applyRemainingAmount(data.bonusPaymentOption)
                            eMoneyPaymentOption = applyRemainingAmount(data.eMoneyPaymentOption)
                        }
                    } else {
                        // Bonus is not paying, so e-money draws first and bonus stays at 0.
                        eMoneyPaymentOption = applyRemainingAmount(data.eMoneyPaymentOption)
                        bonusPaymentOption = resetOption(data.bonusPaymentOption)
                    }
                    // Whatever bonus and e-money leave goes to MobilePay only if it was paying,
                    // and then to external.
                    mobilePaymentOption =
                        if (remainingAmount > 0 && hasPayableAmount(data.mobilePayPaymentOption)) {
                            applyRemainingAmount(data.mobilePayPaymentOption)
                        } else {
                            resetOption(data.mobilePayPaymentOption)
                        }
                    externalPaymentOption = if (remainingAmount > 0) {
                        applyRemainingAmount(data.externalPaymentOption)
                    } else {
                        resetOption(data.externalPaymentOption)
                    }
                }
            }
            PaymentMethod.Type.MOBILE_PAY -> {
                remainingAmount = data.amountToPay
                // MobilePay already pays and is switched off. The amount goes to e-money if it was
                // paying, then to bonus if it was paying and some remains, then to external.
                if (hasPayableAmount(data.mobilePayPaymentOption)) {
                    mobilePaymentOption = resetOption(data.mobilePayPaymentOption)
                    eMoneyPaymentOption = if (hasPayableAmount(data.eMoneyPaymentOption)) {
                        applyRemainingAmount(data.eMoneyPaymentOption)
                    } else {
                        resetOption(data.eMoneyPaymentOption)
                    }
                    bonusPaymentOption =
                        if (remainingAmount > 0 && hasPayableAmount(data.bonusPaymentOption)) {
                            applyRemainingAmount(data.bonusPaymentOption)
                        } else {
                            resetOption(data.bonusPaymentOption)
                        }
                    externalPaymentOption = if (remainingAmount > 0) {
                        applyRemainingAmount(data.externalPaymentOption)
                    } else {
                        resetOption(data.externalPaymentOption)
                    }
                } else {
                    // MobilePay is switched on. Bonus draws first only when payment with bonus is
                    // forced, e-money and external are cleared, and MobilePay takes the rest up to
                    // its balance. The bonus draw must precede MobilePay's so the forced share is
                    // deducted first. Example: forced, amount 100, bonus balance 30 gives bonus 30
                    // and MobilePay up to 70.
                    bonusPaymentOption = if (data.isPaymentWithBonusForced) {
                        applyRemainingAmount(data.bonusPaymentOption)
                    } else {
                        resetOption(data.bonusPaymentOption)
                    }

                    eMoneyPaymentOption = resetOption(data.eMoneyPaymentOption)
                    externalPaymentOption = resetOption(data.externalPaymentOption)
                    mobilePaymentOption = applyRemainingAmount(data.mobilePayPaymentOption)
                }
            }
            PaymentMethod.Type.CARD -> {
                // The selector picks one of the external methods. When it returns null, only the
                // external option is cleared. Bonus, e-money and MobilePay keep their input
                // values, and remainingAmount is not touched.
                val paymentMethod = paymentMethodsManager.selectPaymentMethod(data.externalPaymentMethods)
                // The trailing copy stamps the picked method, or null, onto the external option in
                // both outcomes.
                externalPaymentOption = if(paymentMethod != null) {
                    Timber.d("Selected external payment method: %s", paymentMethod)

                    remainingAmount = data.amountToPay

                    // As for MobilePay, bonus keeps a first share only when forced, and e-money
                    // and MobilePay are cleared. The external option draws last and takes the rest
                    // up to its balance.
                    bonusPaymentOption = if (data.isPaymentWithBonusForced) {
                        applyRemainingAmount(data.bonusPaymentOption)
                    } else {
                        resetOption(data.bonusPaymentOption)
                    }
                    eMoneyPaymentOption = resetOption(data.eMoneyPaymentOption)
                    mobilePaymentOption = resetOption(data.mobilePayPaymentOption)

                    applyRemainingAmount(data.externalPaymentOption)
                } else {
                    resetOption(data.externalPaymentOption)
                }.copy(paymentMethod = paymentMethod)
            }
            else -> return null
        }

        // externalPaymentOption is assigned on every path that reaches here. The other three keep
        // their input values only in the CARD case with no picked method.
        return PaymentSelectionConfig(bonusPaymentOption, eMoneyPaymentOption,
            mobilePaymentOption, externalPaymentOption)
    }
}
