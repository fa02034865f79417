/*
 * Gson maps a JSON e-paper publication into this model, and the UI reads its derived properties
 * rather than the raw fields. Each time-based property reads Instant.now() when accessed, so its
 * value can change between reads.
 */
package dk.meldenia.coopplus.offers.data.model

import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName
import dk.meldenia.coopplus.core.database.entity.Entity
import dk.meldenia.coopplus.core.store.OfferCatalogue
import dk.meldenia.coopplus.offers.data.dateFormatter
import org.threeten.bp.Instant

@Keep
data class EpaperPublication(
    @SerializedName("id")
    override val id: String,
    @SerializedName("ern")
    val ern: String,
    @SerializedName("label")
    override val label: String?,
    @SerializedName("branding")
    val branding: EpaperBranding,
    @SerializedName("page_count")
    val pageCount: Int,
    @SerializedName("offer_count")
    val offerCount: Int,
    @SerializedName("run_from")
    val runFrom: Instant,
    @SerializedName("run_till")
    val runTill: Instant,
    @SerializedName("image")
    val images: Images?,
) : Identifiable, Entity<String> {

    /**
     * Looked up anew on every read from the branding name.
     */
    val catalogue: OfferCatalogue
        get() = OfferCatalogue.fromName(branding.name)

    /**
     * Formats both run bounds with the shared dateFormatter, joined as "start - end".
     */
    override val validPeriod: String
        get() = with(dateFormatter) {
            "${format(runFrom)} - ${format(runTill)}"
        }

    override val isAvailable: Boolean
        get() {
            val now = Instant.now()
            // Both bounds are exclusive: at exactly runFrom or runTill, the publication counts as
            // unavailable.
            return runFrom.isBefore(now) && runTill.isAfter(now)
        }

    /**
     * The Samvirke magazine is published as an e-paper under the "samvirke" branding.
     */
    fun isSamvirke(): Boolean = branding.name.equals("samvirke", ignoreCase = true)

    val isNextWeek: Boolean
        get() {
            val now = Instant.now()
            // True whenever the start lies anywhere in the future, however far ahead.
            return runFrom.isAfter(now)
        }
}
