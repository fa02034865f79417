/*
 * Trend status, parsed by Gson from "Active" or "Inactive" JSON values.
 */
package dk.meldenia.coopplus.co2.data

import com.google.gson.annotations.SerializedName

enum class Status {
  @SerializedName("Active")
  ACTIVE,
  @SerializedName("Inactive")
  INACTIVE

}
