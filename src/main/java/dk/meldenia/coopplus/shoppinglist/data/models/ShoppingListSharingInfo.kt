/*
 * Carries a shopping list sharing code with its count and an optional expiry instant.
 */
package dk.meldenia.coopplus.shoppinglist.data.models

import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName
import org.threeten.bp.Instant

@Keep
data class ShoppingListSharingInfo(
  @SerializedName("code") val code: String,
  @SerializedName("count") val count: Int,
  @SerializedName("sharingCodeExp") val expireDate: Instant?
)
