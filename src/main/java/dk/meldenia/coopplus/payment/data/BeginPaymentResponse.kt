package dk.meldenia.coopplus.payment.data

import com.google.gson.annotations.SerializedName
import dk.meldenia.coopplus.core.model.money.Amount

/**
 * Every field defaults to null, so callers must handle a response that lacks any of them.
 */
data class BeginPaymentResponse(
  @SerializedName("amountToPay") val amount: Amount? = null,
  @SerializedName("shop") val shop: Store? = null,
  @SerializedName("availablePaymentMethods") val availablePaymentMethods: List<CoopPaymentMethod>? = null,
  @SerializedName("alert") val alert: Alert? = null,
  @SerializedName("paymentStatus") val paymentStatus: PaymentState? = null
)
