/*
 * Gson model of a campaign's display data: its name, start and end Instants, a flag for showing
 * dates, fallback text, background and decoration image URLs, and colour and opacity values, all
 * nullable.
 */
package dk.meldenia.coopplus.offers.data.model

import com.google.gson.annotations.SerializedName
import org.threeten.bp.Instant

/**
 * The properties are var, so any value can be overwritten after parsing; the underscore-prefixed
 * colour and opacity fields keep the raw JSON values.
 */
data class AppKupCampaign(
    @SerializedName("CampaignName") var name: String?,
    @SerializedName("StartDate") var startDate: Instant?,
    @SerializedName("EndDate") var endDate: Instant?,
    @SerializedName("ShowDates") var showDates: Boolean?,
    @SerializedName("FallbackText") var fallbackText: String?,
    @SerializedName("BlobDecorationImageUrl") var blobBackgroundUrl: String?,
    @SerializedName("ListInterfaceBackgroundImageUrl") var listBackgroundUrl: String?,
    @SerializedName("DetailInterfaceBackgroundImageUrl") var detailBackgroundUrl: String?,
    @SerializedName("ListCardDecorationImageUrl") var listDecorationUrl: String?,
    @SerializedName("BlobColor") var _blobColor: String?,
    @SerializedName("OverlayColor") var _overlayColor: String?,
    @SerializedName("OverlayOpacity") var _overlayOpacity: Int?,
)
