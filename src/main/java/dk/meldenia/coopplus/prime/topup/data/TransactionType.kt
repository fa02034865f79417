/*
 * Enumerates statement transaction types, each tied to the string resource that labels it. Gson
 * matches each constant by its @SerializedName value. UNDEFINED has none, so Gson matches it only
 * by its own constant name.
 */
package dk.meldenia.coopplus.prime.topup.data

import com.google.gson.annotations.SerializedName
import dk.meldenia.coopplus.prime.R

/**
 * resId is an Android string resource id from the prime module's R class and is used directly as
 * the label. Adding a constant needs a matching string resource, or the build fails.
 */
enum class TransactionType(val resId: Int) {
    UNDEFINED(R.string.topup_tt_undefined),
    @SerializedName("TopUp") TOP_UP(R.string.topup_tt_topup),
    @SerializedName("AutoTopUp") AUTO_TOP_UP(R.string.topup_tt_auto_top_up),
    @SerializedName("TopUpFee") TOP_UP_FEE(R.string.topup_tt_topup_fee),
    @SerializedName("TopUpCampaignBenefit") TOP_UP_CAMPAIGN_BENEFIT(R.string.topup_tt_topup_campaign_benefit),
    @SerializedName("TopUpCoopBankCardBenefit") TOP_UP_COOP_BANK_CARD_BENEFIT(R.string.topup_tt_topup_coopbank_card_benefit),
    @SerializedName("Payment") PAYMENT(R.string.topup_tt_payment),
    @SerializedName("Refund") REFUND(R.string.topup_tt_refund),
    @SerializedName("TakeCredit") TAKE_CREDIT(R.string.topup_tt_credit),
    @SerializedName("RepayCredit") REPAY_CREDIT(R.string.topup_tt_repay_credit),
    @SerializedName("RepayCreditFee") REPAY_CREDIT_FEE(R.string.topup_tt_repay_credit_fee),
    @SerializedName("MoneyInFromExternalAccount") MONEY_IN_FROM_EXTERNAL_ACCOUNT(R.string.topup_tt_money_in_from_external_account),
    @SerializedName("MoneyInFromCoopBank") MONEY_IN_FROM_COOP_BANK(R.string.topup_tt_money_in_from_coop_bank),
    @SerializedName("Payout") PAYOUT(R.string.topup_tt_payout),
    @SerializedName("ManualTopUpBenefit") MANUAL_TOP_UP_BENEFIT(R.string.topup_tt_manual_topup_benefit),
    @SerializedName("Reserve") RESERVE(R.string.topup_tt_reserve),
    @SerializedName("Capture") CAPTURE(R.string.topup_tt_capture),
    @SerializedName("Cancel") CANCEL(R.string.topup_tt_cancel),
    @SerializedName("CreditIn") CREDIT_IN(R.string.topup_tt_credit_in),
    @SerializedName("RevokeBankTransfer") REVOKE_BANK_TRANSFER(R.string.topup_tt_revoke_bank_transfer),
    /**
     * The constant name WRITE_OFF_MONEY differs from its JSON name WriteOffEmoney. Renaming the
     * constant does not affect parsing, but it does affect Kotlin code that refers to it.
     */
    @SerializedName("WriteOffEmoney") WRITE_OFF_MONEY(R.string.topup_tt_write_off_money),
    @SerializedName("ChargeBack") CHARGE_BACK(R.string.topup_tt_charge_back),
    @SerializedName("Objected") OBJECTED(R.string.topup_tt_objected),
    @SerializedName("WriteOffCredit") WRITE_OFF_CREDIT(R.string.topup_tt_write_off_credit),
    @SerializedName("ChargeBackEmoney") CHARGE_BACK_EMONEY(R.string.topup_tt_charge_back_emoney),
    /**
     * The semicolon ends the constant list. New constants go before it, each with a SerializedName
     * matching the server value.
     */
    @SerializedName("ChargeBackCredit") CHARGE_BACK_CREDIT(R.string.topup_tt_charge_back_kredit);
}
