/*
 * Maps JSON voucher types to a bonus text string resource. UNDEFINED takes the default
 * R.string.empty, and unknown strings deserialize to null.
 */
package dk.meldenia.coopplus.gifts.data.voucher

import com.google.gson.annotations.SerializedName
import dk.meldenia.coopplus.gifts.data.R

enum class VoucherType(
    val bonusText: Int = R.string.empty
) {
    UNDEFINED,
    @SerializedName("fixedAmount")
    FIXED(R.string.voucher_fixed_bonus),
    @SerializedName("purchasePercent")
    PERCENT(R.string.voucher_percent_bonus)
}
