/*
 * Gson maps one product from a search response onto this data class, binding each property to a
 * JSON key through @SerializedName, so several Kotlin names differ from their keys: splash becomes
 * productSplashType, allCategoryIds becomes allCategories, class becomes classLevel and
 * bundleProducts becomes bundledProducts. Nested types such as ProductCategory, Nutrition and
 * DeliveryInterval are filled the same way. Because Product is Serializable, serializing it fails
 * at runtime if any non-null nested value is not itself Serializable.
 */
package dk.meldenia.coopplus.coopfood.data.search

import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName
import dk.meldenia.coopplus.coopfood.data.history.DeliveryInterval
import java.io.Serializable

@Keep
data class Product(
    @SerializedName("id") val id: String,
    @SerializedName("displayName") val displayName: String,
    @SerializedName("imageUrl") val imageUrl: String,
    @SerializedName("salesPrice") val salesPrice: Double,
    @SerializedName("offer") val offer: CoopFoodOffer?,
    @SerializedName("splash") val productSplashType: ProductSplashType?,
    @SerializedName("brand") val brand: String,
    @SerializedName("categories") val categories: List<ProductCategory>,
    @SerializedName("allCategoryIds") val allCategories: List<Int>,
    @SerializedName("intro") val intro: String,
    @SerializedName("alcoholPercentage") val alcoholPercentage: Double?,
    @SerializedName("hasAgeRequirement") val hasAgeRequirement: Boolean,
    @SerializedName("hasDeposit") val hasDeposit: Boolean,
    @SerializedName("contents") val contents: Double,
    @SerializedName("unitOfMeasure") val unitOfMeasure: String,
    @SerializedName("pricePerUnit") val pricePerUnit: Double,
    @SerializedName("type") val type: Int,
    @SerializedName("isAvailable") val isAvailable: Boolean,
    @SerializedName("maxQuantity") val maxQuantity: Int,
    @SerializedName("medicineGroup") val medicineGroup: MedicineGroup,
    @SerializedName("labels") val labels: List<Int>,

    // Currently unknown type
    @SerializedName("bundleProducts") val bundledProducts: List<*>?,

    @SerializedName("storage") val storage: String?,
    @SerializedName("teaserHeader") val teaserHeader: String?,
    @SerializedName("teaserText") val teaserText: String?,
    @SerializedName("wineInformation") val wineInfo: WineInformation?,
    @SerializedName("preparation") val preparation: String?,
    @SerializedName("countryOfOrigin") val countryOfOrigin: String?,
    @SerializedName("class") val classLevel: String?,
    @SerializedName("nutrition") val nutrition: Nutrition?,
    @SerializedName("hazard") val hazard: Hazard?,
    @SerializedName("deliveryPeriod") val deliveryPeriod: DeliveryInterval?

): Serializable
