/*
 * Response body of the binding flow config call; redirectTo may be absent.
 */
package dk.meldenia.coopplus.devicebinding.data

import com.google.gson.annotations.SerializedName

data class BindingFlowConfigResponseModel(
  @field:SerializedName("redirectTo") val redirectTo: String?
)
