/*
 * Holds the receipt list that a list response carries under the JSON key Data.
 */
package dk.meldenia.coopplus.receipts.data.coop

import com.google.gson.annotations.SerializedName

data class ReceiptListDto(
        @SerializedName("Data") val receiptList: List<ReceiptDto>
) {

    override fun toString(): String {
        return "ReceiptList(receiptList=$receiptList)"
    }
}
