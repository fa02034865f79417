/*
 * Holds a payment state with optional amounts, merchant id and order id. The state is read from
 * either the state or the status key, and the order id from mobilePayOrderId or receiptId.
 */
package dk.meldenia.coopplus.payment.data

import com.google.gson.annotations.SerializedName
import dk.meldenia.coopplus.core.model.money.Amount

data class PaymentStatus(
  @SerializedName(value = "state", alternate = ["status"]) val state: PaymentState,
  @SerializedName("amount") val amount: Amount? = null,
  @SerializedName("merchantId") val merchantId: String? = null,
  @SerializedName("mobilePayAmount") val mobilePayAmount: Amount? = null,
  @SerializedName(value = "mobilePayOrderId", alternate = ["receiptId"]) val mobilePayOrderId: String? = null
) {
  /**
   * EMPTY is an UNDEFINED status with every other field null.
   */
  companion object {
    val EMPTY = PaymentStatus(PaymentState.UNDEFINED)
  }
}
