/*
 * Stamp transaction types, each carrying a string resource; SerializedName maps the JSON type
 * strings onto constants, and UNDEFINED has no serialized name.
 */
package dk.meldenia.coopplus.stamps.data

import com.google.gson.annotations.SerializedName

enum class StampsType (val stringRes: Int) {
    UNDEFINED(R.string.empty),
    @SerializedName("StampsLoad") STAMPS_LOAD(R.string.stamps_load_detail),
    @SerializedName("StampsSpend") STAMPS_SPEND(R.string.stamps_spend_detail),
    @SerializedName("StampsAdjustment") STAMPS_ADJUSTMENT(R.string.stamps_adjustment_detail),
    @SerializedName("StampsExpiry") STAMPS_EXPIRY(R.string.stamps_expiry_detail)
}
