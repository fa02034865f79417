/*
 * Bonus categories keyed by JSON name, each with a display string resource. This enum has no
 * UNDEFINED constant, and BonusGsonTypeAdapters registers no adapter for it.
 */
package dk.meldenia.coopplus.bonus.data.coop

import androidx.annotation.StringRes
import com.google.gson.annotations.SerializedName
import dk.meldenia.coopplus.bonus.data.R

enum class BonusType(@StringRes val resId: Int) {
    @SerializedName("CoopBank")
    COOP_BANK(R.string.bonus_type_coopbank),
    @SerializedName("Diverse")
    DIVERSE(R.string.bonus_type_diverse),
    @SerializedName("Employee")
    EMPLOYEE(R.string.bonus_type_employee),
    @SerializedName("Fixed")
    FIXED(R.string.bonus_type_fixed),
    @SerializedName("Local")
    LOCAL(R.string.bonus_type_local),
    @SerializedName("Partner")
    PARTNER(R.string.bonus_type_partner),
    @SerializedName("Product")
    PRODUCT(R.string.bonus_type_product),
    @SerializedName("TopUp")
    TOPUP(R.string.bonus_type_topup),
    @SerializedName("FoodAccount")
    FOOD_ACCOUNT(R.string.bonus_type_food_account),
    @SerializedName("PrimeBrand")
    PRIME_BRAND(R.string.bonus_type_prime_brand),
    /**
     * VoucherMember, VoucherStore and VoucherChain share one string resource, so they show the
     * same label while staying distinct constants.
     */
    @SerializedName("VoucherMember")
    VOUCHER_MEMBER(R.string.bonus_type_voucher),
    @SerializedName("VoucherStore")
    VOUCHER_STORE(R.string.bonus_type_voucher),
    @SerializedName("VoucherChain")
    VOUCHER_CHAIN(R.string.bonus_type_voucher),
    @SerializedName("ProductCategory")
    PRODUCT_CATEGORY(R.string.bonus_type_product_category);
}
