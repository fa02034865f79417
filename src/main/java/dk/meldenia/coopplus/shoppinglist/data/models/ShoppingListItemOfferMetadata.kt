/*
 * Holds offer details for a shopping list item and derives dates, a display period and a retail
 * group from them. Publish and expire strings parse to LocalDate, falling back to today.
 * formattedDatePeriod gets its text through the navigator from CoreComponent, so that component
 * must be set up first.
 */
package dk.meldenia.coopplus.shoppinglist.data.models

import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName
import dk.meldenia.coopplus.core.CoreComponent
import dk.meldenia.coopplus.core.store.RetailGroup
import dk.meldenia.coopplus.core.utils.DateFormats
import dk.meldenia.coopplus.core.utils.extensions.isSameLocalDate
import dk.meldenia.coopplus.core.utils.extensions.parseLocalDate
import dk.meldenia.coopplus.shoppinglist.data.R
import org.threeten.bp.LocalDate

@Keep
data class ShoppingListItemOfferMetadata(
  @SerializedName("offerId") val id: String?,
  @SerializedName("type") val type: ShoppingListOfferType?,
  @SerializedName("brand") val chainName: String?,
  @SerializedName("publish") val publishDate: String?,
  @SerializedName("expire") val expireDate: String?,
  @SerializedName("catId") val catId: String? = null,
  @SerializedName("catPage") val catPage: Int? = 0
) {

  @Transient
  private var toDateCache: LocalDate? = null

  /**
   * Cached after the first read, so a today fallback stays fixed past midnight; fromDate's
   * fallback is recomputed on each read.
   */
  val toDate: LocalDate
    get() = toDateCache ?: (expireDate?.parseLocalDate(formatter = DateFormats.isoDateTimeSeconds) ?: LocalDate.now())
      .also { toDateCache = it }

  val fromDate: LocalDate
    get() = publishDate?.parseLocalDate(formatter = DateFormats.isoDateTimeSeconds) ?: LocalDate.now()

  val formattedDatePeriod: String
    get() {
      return when {
        // Checking the raw strings first keeps the today fallbacks out of the text, so either date
        // missing gives an empty period.
        publishDate.isNullOrEmpty() || expireDate.isNullOrEmpty() -> ""
        // Same-day publish and expire give the one-day text; otherwise each end shows its day and
        // short month.
        fromDate.isSameLocalDate(toDate) ->
          CoreComponent.getComponent().navigator.getString(R.string.local_offers_one_day_validity)
        else -> CoreComponent.getComponent().navigator.getStringFormatted(
          R.string.local_offers_valid_period,
          fromDate.dayOfMonth, DateFormats.formatMonthShort(fromDate),
          toDate.dayOfMonth, DateFormats.formatMonthShort(toDate)
        )
      }
    }

  val retailGroup: RetailGroup
    get() = RetailGroup.fromName(chainName)

  fun isValid(): Boolean {
    val today = LocalDate.now()
    // An offer expiring today still counts as valid; one that expired yesterday does not.
    return toDate >= today || toDate.isSameLocalDate(today)
  }
}
