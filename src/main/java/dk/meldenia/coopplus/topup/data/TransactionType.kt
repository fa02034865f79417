/*
 * Maps the transaction type strings in Gson-parsed JSON to constants, and each constant carries
 * the string resource shown for it. Gson matches a value to a constant through its SerializedName,
 * and falls back to the constant's own name when no annotation is present. Under Gson's default
 * enum handling, a string that matches no constant becomes null rather than UNDEFINED, so readers
 * of this field must handle null.
 */
package dk.meldenia.coopplus.topup.data

import androidx.annotation.StringRes
import com.google.gson.annotations.SerializedName
import dk.meldenia.coopplus.R

enum class TransactionType(@StringRes val resId: Int) {

    /**
     * With no annotation, Gson selects this constant only for the literal string "UNDEFINED".
     */
    UNDEFINED(R.string.topup_transaction_type_undefined),

    /**
     * SerializedName values must match the server's strings exactly, including case. Renaming a
     * constant is safe for parsing, but editing one of these strings changes which JSON values map
     * to it.
     */
    @SerializedName(value = "TopUp")
    TOP_UP(R.string.topup_transaction_type_topup),

    @SerializedName(value = "TopUpFee")
    TOP_UP_FEE(R.string.topup_transaction_type_topup_fee),

    @SerializedName(value = "TopUpCampaignBenefit")
    TOP_UP_CAMPAIGN_BENEFIT(R.string.topup_transaction_type_take_credit),

    @SerializedName(value = "TopUpCoopBankCardBenefit")
    TOP_UP_COOP_BANK_CARD_BENEFIT(R.string.topup_transaction_type_topup_coopbank_card_benefit),

    @SerializedName(value = "Payment")
    PAYMENT(R.string.topup_transaction_type_payment),

    @SerializedName(value = "Refund")
    REFUND(R.string.topup_transaction_type_refund),

    /**
     * TakeCredit maps to the plain credit label, which is a separate resource from the one used by
     * TOP_UP_CAMPAIGN_BENEFIT.
     */
    @SerializedName(value = "TakeCredit")
    TAKE_CREDIT(R.string.topup_transaction_type_credit),

    @SerializedName(value = "RepayCredit")
    REPAY_CREDIT(R.string.topup_transaction_type_repay_credit),

    @SerializedName(value = "RepayCreditFee")
    REPAY_CREDIT_FEE(R.string.topup_transaction_type_repay_credit_fee),

    @SerializedName(value = "MoneyInFromExternalAccount")
    MONEY_IN_FROM_EXTERNAL_ACCOUNT(R.string.topup_transaction_type_money_in_from_external_account),

    @SerializedName(value = "MoneyInFromCoopBank")
    MONEY_IN_FROM_COOP_BANK(R.string.topup_transaction_type_money_in_from_coop_bank),

    @SerializedName(value = "Payout")
    PAYOUT(R.string.topup_transaction_type_payout),

    @SerializedName(value = "ManualTopUpBenefit")
    MANUAL_TOP_UP_BENEFIT(R.string.topup_transaction_type_manual_topup_benefit),

    @SerializedName(value = "Reserve")
    RESERVE(R.string.topup_transaction_type_reserve),

    @SerializedName(value = "Capture")
    CAPTURE(R.string.topup_transaction_type_capture),

    @SerializedName(value = "Cancel")
    CANCEL(R.string.topup_transaction_type_cancel),

    @SerializedName(value = "CreditIn")
    CREDIT_IN(R.string.topup_transaction_type_credit_in),

    @SerializedName(value = "RevokeBankTransfer")
    REVOKE_BANK_TRANSFER(R.string.topup_transaction_type_revoke_bank_transfer),

    /**
     * The constant name and the wire value differ here, so code matches on WRITE_OFF_MONEY while
     * JSON carries "WriteOffEmoney".
     */
    @SerializedName(value = "WriteOffEmoney")
    WRITE_OFF_MONEY(R.string.topup_transaction_type_write_off_money),

    @SerializedName(value = "ChargeBack")
    CHARGE_BACK(R.string.topup_transaction_type_charge_back),

    @SerializedName(value = "Objected")
    OBJECTED(R.string.topup_transaction_type_objected),

    /**
     * The resource ID is the only per-constant data, so a new server type needs both a new
     * constant and a matching string resource.
     */
    @SerializedName(value = "WriteOffCredit")
    WRITE_OFF_CREDIT(R.string.topup_transaction_type_write_off_credit)
}
