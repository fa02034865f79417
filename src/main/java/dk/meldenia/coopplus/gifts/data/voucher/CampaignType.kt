/*
 * Maps the JSON campaign string to drawable resource ids for the top, bottom and full voucher
 * backgrounds.
 */
package dk.meldenia.coopplus.gifts.data.voucher

import com.google.gson.annotations.SerializedName
import dk.meldenia.coopplus.gifts.data.R

/*
There is only 3 campaigns: basic, product, birthday.
Campaigns define types of background for each voucher.
*/
enum class CampaignType(
    val backgroundImageTop: Int,
    val backgroundImageBottom: Int,
    val backgroundImageFull: Int
) {
    /**
     * Gson matches the lowercase string in SerializedName, and any other string yields null rather
     * than an enum constant, so a voucher's campaign type can be null.
     */
    @SerializedName("basic")
    BASIC(R.drawable.bg_voucher_basic_top, R.drawable.bg_voucher_basic_bottom, R.drawable.bg_voucher_basic_full),
    @SerializedName("birthday")
    BIRTHDAY(R.drawable.bg_voucher_birthday_top, R.drawable.bg_voucher_birthday_bottom, R.drawable.bg_voucher_birthday_full),
    @SerializedName("product")
    PRODUCT(R.drawable.bg_voucher_product_top, R.drawable.bg_voucher_product_bottom, R.drawable.bg_voucher_product_full)
}
