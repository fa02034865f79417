/*
 * Holds a shopping basket as Gson reads it from JSON: store and time slot, line items and
 * vouchers, addresses, consent flags, money totals as doubles and a status. Every value is
 * read-only, so a changed basket is made with the data class copy. The quantityMap field has no
 * @SerializedName, so Gson matches it by its own name.
 */
package dk.meldenia.coopplus.coopfood.data.basket

import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName

@Keep
data class Basket(
    @SerializedName("minimumPurchase") val minimumPurchase: Int = 500,
    @SerializedName("customerType") val customerType: CustomerType,
    @SerializedName("shippingPriceSteps") val shippingPriceSteps: List<ShippingPriceStep>? = null,
    @SerializedName("storeId") val storeId: String? = null,
    @SerializedName("storeName") val storeName: String? = null,
    @SerializedName("timeSlot") val timeSlot: TimeSlot? = null,
    @SerializedName("lineItems") val items: List<BasketItem> = emptyList(),
    @SerializedName("vouchers") val vouchers: List<Voucher> = emptyList(),
    @SerializedName("allowSubstituteOfGoods") val allowSubstituteOfGoods: Boolean? = null,
    @SerializedName("allowOrderTextMessages") val allowOrderTextMessages: Boolean? = null,
    @SerializedName("invoiceAddress") val invoiceAddress: CustomerAddress? = null,
    @SerializedName("deliveryMessage") val deliveryMessage: String? = null,
    @SerializedName("deliveryAddress") val deliveryAddress: CustomerAddress? = null,
    @SerializedName("pickUpAddress") val pickUpAddress: CustomerAddress? = null,
    @SerializedName("isAgeVerificationRequired") val isAgeVerificationRequired: Boolean = false,
    @SerializedName("ageVerificationAccepted") val ageVerificationAccepted: Boolean = false,
    @SerializedName("customerHasProfile") val customerHasProfile: Boolean = true,
    @SerializedName("depositTotal") val depositTotal: Double = 0.0,
    @SerializedName("shippingTotal") val shippingTotal: Double = 0.0,
    @SerializedName("packagingTotal") val packagingTotal: Double = 0.0,
    @SerializedName("vatTotal") val vatTotal: Double = 0.0,
    @SerializedName("discountTotal") val discountTotal: Double = 0.0,
    @SerializedName("subTotal") val subTotal: Double = 0.0,
    @SerializedName("total") val total: Double = 0.0,
    @SerializedName("status") val status: Status = Status.DoesNotExist,
    @SerializedName("recipeData") val recipeData: RecipeData? = null,
    val quantityMap: Map<String, QuantityState> = emptyMap()
)
