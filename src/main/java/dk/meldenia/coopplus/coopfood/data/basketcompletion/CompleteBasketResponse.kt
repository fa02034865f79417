/*
 * Gson-mapped reply to completing a basket. status, errorIdentifier and orderIdentifier are
 * private, so only success and orderNumber can be read from outside, and they start as false and
 * 0.
 */
package dk.meldenia.coopplus.coopfood.data.basketcompletion

import com.google.gson.annotations.SerializedName
import dk.meldenia.coopplus.coopfood.data.basket.Status

data class CompleteBasketResponse(
@SerializedName("status") private var status: Status? = null,
@SerializedName("errorIdentifier") private var errorIdentifier: String? = null,
@SerializedName("orderIdentifier") private var orderIdentifier: String? = null,
@SerializedName("success") var success: Boolean = false,
@SerializedName("orderNumber") var orderNumber: Long = 0
)
