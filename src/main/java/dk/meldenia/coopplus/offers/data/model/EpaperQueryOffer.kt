/*
 * Holds one offer as Gson parses it from JSON, with nested value classes for pricing, quantity,
 * links and branding. Two helpers derive display and store data from the parsed fields: the run
 * period as localized text, and the retail group from the dealer id. Both read only constructor
 * values, so they can be called in any order once the object exists.
 */
package dk.meldenia.coopplus.offers.data.model

import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName
import dk.meldenia.coopplus.R
import dk.meldenia.coopplus.core.CoreComponent.CoreComponentHolder
import dk.meldenia.coopplus.core.store.RetailGroup
import dk.meldenia.coopplus.core.utils.DateFormats
import org.threeten.bp.LocalDateTime

@Keep
data class EpaperQueryOffer(
    @SerializedName("id") val id: String,
    @SerializedName("ern") val ern: String,
    @SerializedName("heading") val heading: String,
    @SerializedName("description") val description: String,
    @SerializedName("catalog_page")val catalogPage: Int,
    @SerializedName("pricing") val pricing: Pricing,
    @SerializedName("quantity") val quantity: Quantity,
    @SerializedName("images") val images: Images,
    @SerializedName("links") val links: Links,
    @SerializedName("run_from") val runFrom: LocalDateTime,
    @SerializedName("run_till") val runTill: LocalDateTime,
    @SerializedName("dealer_url") val dealerUrl: String,
    @SerializedName("store_url") val storeUrl: String,
    @SerializedName("catalog_url") val catalogUrl: String,
    @SerializedName("dealer_id") val dealerId: String,
    @SerializedName("store_id") val storeId: String,
    @SerializedName("catalog_id") val catalogId: String,
    @SerializedName("category_ids") val categoryIds: List<String>,
    @SerializedName("branding") val branding: Branding
) {
    data class Pricing(
        @SerializedName("price") val price: Double,
        @SerializedName("pre_price")private val prePrice: Double?,
        @SerializedName("currency") private val currency: String?
    )

    data class Quantity(
        @SerializedName("unit") private val unit: Unit?,
        @SerializedName("size") private val size: Size?,
        @SerializedName("pieces") private val pieces: Pieces?
    )

    /**
     * Inside this class the name Unit means this type, not kotlin.Unit, so any code here that
     * needs the Kotlin type must write kotlin.Unit.
     */
    data class Unit(
        @SerializedName("symbol") private val symbol: String?,
        @SerializedName("si")private val si: Si?
    )

    data class Si(
        @SerializedName("symbol") private val symbol: String?,
        @SerializedName("factor") private val factor: Float
    )

    data class Size(
        @SerializedName("from") private val from: Double,
        @SerializedName("to") private val to: Double,
    )

    data class Pieces(
        @SerializedName("from") private val from: Int,
        @SerializedName("to") private val to: Int
    )

    data class Links(
        @SerializedName("webshop")private val webshop: Any?
    )

    data class Branding(
        @SerializedName("name")private val name: String?,
        @SerializedName("url_name")private val urlName: String?,
        @SerializedName("website")private val website: String?,
        @SerializedName("logo") private val logo: String?,
        @SerializedName("logo_background") private val logoBackground: String?,
        @SerializedName("color") private val color: String?,
        @SerializedName("pageflip")private val pageflip: Pageflip?
    )

    data class Pageflip(
        @SerializedName("logo") private val logo: String?,
        @SerializedName("color") private val color: String?
    )

    /**
     * Only the day of month and the short month name are used, so the year and time of runFrom and
     * runTill are dropped. For a run from the 3rd to the 9th, the string resource gets 3, the
     * short month of runFrom, 9 and the short month of runTill as its four format arguments, in
     * that order.
     */
    fun getFormattedDatePeriod(): String {
        val startDay = runFrom.dayOfMonth
        val startMonth = DateFormats.formatMonthShortFromDateTime(runFrom)
        val endDay = runTill.dayOfMonth
        val endMonth = DateFormats.formatMonthShortFromDateTime(runTill)
        // The text comes from the navigator reached through CoreComponentHolder, so the core
        // component must be set up before this is called.
        return CoreComponentHolder.getComponent().navigator
            .getString(
                R.string.shopping_list_possible_offer_date,
                startDay,
                startMonth,
                endDay,
                endMonth
            )
    }

    /**
     * This is worked out again on every call from dealerId, and it returns whatever
     * RetailGroup.fromDealerId gives for that id.
     */
    fun getRetailGroup() = RetailGroup.fromDealerId(dealerId)
}
