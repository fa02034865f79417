package dk.meldenia.coopplus.coopfood.data.basket

import com.google.gson.annotations.SerializedName

/**
 * Data class for handling information relative to billing
 */
data class BillingInfoRequest(
    @SerializedName("invoiceAddress") val invoiceAddress: CustomerAddress,
    @SerializedName("customerInfo") val customerInfo: CustomerInfo = CustomerInfo(),
    @SerializedName("subscribeToNewsletter") val subscribeToNewsletter: Boolean? = null,
    @SerializedName("acceptTerms") val acceptTerms: Boolean? = null
)
