/*
 * Maps the bonus type strings in the bonus JSON to enum constants through @SerializedName, each
 * paired with the string resource that labels it.
 */
package dk.meldenia.coopplus.bonus.data

import androidx.annotation.StringRes
import com.google.gson.annotations.SerializedName
import dk.meldenia.coopplus.bonus.R

enum class BonusType(@StringRes val resId: Int) {
    @SerializedName("CoopBank") COOP_BANK(R.string.bonus_type_coopbank),
    @SerializedName("Diverse") DIVERSE(R.string.bonus_type_diverse),
    @SerializedName("Employee") EMPLOYEE(R.string.bonus_type_employee),
    @SerializedName("Fixed") FIXED(R.string.bonus_type_fixed),
    @SerializedName("Local") LOCAL(R.string.bonus_type_local),
    @SerializedName("Partner") PARTNER(R.string.bonus_type_partner),
    @SerializedName("Product") PRODUCT(R.string.bonus_type_product),
    /**
     * BonusTransactionType also has a "TopUp" wire string, but it maps to a separate constant in
     * that enum, so values of the two enums never mix.
     */
    @SerializedName("TopUp") TOPUP(R.string.bonus_type_topup),
    @SerializedName("FoodAccount") FOOD_ACCOUNT(R.string.bonus_type_food_account),
    @SerializedName("PrimeBrand") PRIME_BRAND(R.string.bonus_type_prime_brand),
}
