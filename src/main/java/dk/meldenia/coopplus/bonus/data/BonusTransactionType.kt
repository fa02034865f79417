/*
 * Maps each transaction type string in the bonus JSON to an enum constant through @SerializedName,
 * and carries the string resource used to label it on screen. Unlike BonusState there is no
 * canonicalName, and BonusWebService sends none of these as a query value.
 */
package dk.meldenia.coopplus.bonus.data

import androidx.annotation.StringRes
import com.google.gson.annotations.SerializedName
import dk.meldenia.coopplus.bonus.R

enum class BonusTransactionType(@StringRes val resId: Int) {
    /**
     * UNDEFINED has an explicit wire name here, so Gson matches the capitalized "Undefined" rather
     * than the constant name.
     */
    @SerializedName("Undefined") UNDEFINED(R.string.bonus_tt_undefined),
    /**
     * Wire names and constant names differ in places, such as BuyMembershipPayment here and
     * BonusLoad below. Only the annotation string has to match the JSON, so a constant can be
     * renamed as long as its annotation stays.
     */
    @SerializedName("BuyMembershipPayment") MEMBERSHIP_PAYMENT(R.string.bonus_tt_membership_payment),
    @SerializedName("BonusAdjustment") BONUS_ADJUSTMENT(R.string.bonus_tt_bonus_adjustment),
    @SerializedName("BonusPayout") BONUS_PAYOUT(R.string.bonus_tt_bonus_payout),
    @SerializedName("Credit") CREDIT(R.string.bonus_tt_credit),
    @SerializedName("CreditPayout") CREDIT_PAYOUT(R.string.bonus_tt_credit_payout),
    @SerializedName("InactivityFee") INACTIVITY_FEE(R.string.bonus_tt_inactivity_fee),
    @SerializedName("IncomingBankTransfer") INCOMING_BANK_TRANSFER(R.string.bonus_tt_incoming_bank_transfer),
    @SerializedName("OutgoingBankTransfer") OUTGOING__BANK_TRANSFER(R.string.bonus_tt_outgoing_bank_transfer),
    @SerializedName("InitialBonusLoad") INITIAL_BONUS_LOAD(R.string.bonus_tt_initial_bonus_load),
    /**
     * The wire name BonusLoad lands in EMPLOYEE_BONUS_LOAD, while PartnerBonusLoad on the next
     * line has its own constant.
     */
    @SerializedName("BonusLoad") EMPLOYEE_BONUS_LOAD(R.string.bonus_tt_employee_bonus_load),
    @SerializedName("PartnerBonusLoad") PARTNER_BONUS_LOAD(R.string.bonus_tt_partner_bonus_load),
    @SerializedName("Payment") PAYMENT(R.string.bonus_tt_payment),
    @SerializedName("Refund") REFUND(R.string.bonus_tt_refund),
    @SerializedName("RevokeBankTransfer") REVOKE_BANK_TRANSFER(R.string.bonus_tt_revoke_bank_transfer),
    @SerializedName("SpendingBonus") SPENDING_BONUS(R.string.bonus_tt_spending_bonus),
    @SerializedName("TopUp") TOP_UP(R.string.bonus_tt_top_up),
    @SerializedName("Transfer") TRANSFER(R.string.bonus_tt_transfer),
}
