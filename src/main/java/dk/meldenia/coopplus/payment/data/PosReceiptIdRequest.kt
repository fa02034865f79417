package dk.meldenia.coopplus.payment.data

import com.google.gson.annotations.SerializedName

/**
 * ## PosReceiptIdRequest
 *
 * Instantiates a PosReceiptIdRequest object
 *
 * @property receiptType [String]
 */
data class PosReceiptIdRequest(
    @SerializedName("receiptType")
    val receiptType: String,
)
