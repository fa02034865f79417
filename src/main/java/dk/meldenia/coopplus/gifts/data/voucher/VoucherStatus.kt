/*
 * Lists voucher states by their lowercase JSON names. UNDEFINED has no SerializedName, so only the
 * string "UNDEFINED" maps to it, and unknown strings become null.
 */
package dk.meldenia.coopplus.gifts.data.voucher

import com.google.gson.annotations.SerializedName

enum class VoucherStatus {
    UNDEFINED,
    @SerializedName("opened")
    OPENED,
    @SerializedName("assigned")
    ASSIGNED,
    @SerializedName("activated")
    ACTIVATED,
    @SerializedName("used")
    USED,
    @SerializedName("expired")
    EXPIRED,
    @SerializedName("deleted")
    DELETED
}
