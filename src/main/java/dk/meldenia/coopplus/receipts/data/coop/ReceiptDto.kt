package dk.meldenia.coopplus.receipts.data.coop

import com.google.gson.annotations.SerializedName

data class ReceiptDto(
        @SerializedName("ReceiptId")
        val receiptId: String?,
        @SerializedName("PurchaseDate") val purchaseDate: org.threeten.bp.LocalDateTime?,
        @SerializedName("Amount") val amount: Float,
        @SerializedName("StoreName") val storeName: String?
) {

    override fun toString(): String {
        return "Receipt(receiptId=$receiptId, purchaseDate=$purchaseDate, amount=$amount, storeName=$storeName)"
    }
}
