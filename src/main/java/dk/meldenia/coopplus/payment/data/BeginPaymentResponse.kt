package dk.meldenia.coopplus.payment.data

import com.google.gson.annotations.SerializedName
import dk.meldenia.coopplus.core.model.money.Amount

/**
 * Every field but the alert is read as present; the alert defaults to null.
 */
data class BeginPaymentResponse(
  @SerializedName("amountToPay") val amountToPay: Amount,
  @SerializedName("shop") val shop: Store,
  @SerializedName("availablePaymentMethods") val availablePaymentMethods: List<CoopPaymentMethod>,
  @SerializedName("alert") val alert: Alert? = null,
  @SerializedName("paymentStatus") val paymentStatus: PaymentState
)
