/*
 * Holds one basket product's changed details as parsed by Gson, and Serializable lets the object
 * be written with Java serialization.
 */
package dk.meldenia.coopplus.coopfood.data.timeslot

import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName
import java.io.Serializable

/**
 * Only quantityInBasket and isCheaper are declared non-null, while the other eight fields are
 * nullable, so callers must handle null.
 */
@Keep
data class ProductChange(
    @SerializedName("productId")
    val productId: String?,
    @SerializedName("displayName")
    val displayName: String?,
    @SerializedName("imageUrl")
    val imageUrl: String?,
    @SerializedName("spotText")
    val spotText: String?,
    @SerializedName("availableQuantity")
    val availableQuantity: Int?,
    @SerializedName("quantityInBasket")
    val quantityInBasket: Int,
    @SerializedName("price")
    val price: Double?,
    @SerializedName("total")
    val total: Double?,
    @SerializedName("isCheaper")
    val isCheaper: Boolean,
    @SerializedName("state")
    val state: UnavailableProductState?,
) : Serializable
