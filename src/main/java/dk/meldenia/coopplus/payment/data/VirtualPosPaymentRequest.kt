/*
 * The Gson request body for a virtual point-of-sale payment.
 */
package dk.meldenia.coopplus.payment.data

import com.google.gson.annotations.SerializedName
import dk.meldenia.coopplus.core.model.money.Amount

/**
 * Gson reads private fields by reflection, so they are still sent. The pin and deviceId may be
 * null.
 */
data class VirtualPosPaymentRequest(
    @SerializedName("paymentMethodIds") private val paymentMethodIds: List<String>,
    @SerializedName("pin") private val pin: String?,
    @SerializedName("deviceId") private val deviceId: String?,
    @SerializedName("amount") private val amount: Amount,
    @SerializedName("storeId") private val storeId: Long
)
