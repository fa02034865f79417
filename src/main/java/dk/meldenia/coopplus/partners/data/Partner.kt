/*
 * Models a partner read from JSON by Gson, with a name, a sortOrder, optional texts and images,
 * and an optional PartnerDiscount. The id field is both the JSON id and the Entity key.
 */
package dk.meldenia.coopplus.partners.data

import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName
import dk.meldenia.coopplus.core.database.entity.Entity

/**
 * Only id, name and sortOrder have non-null types; every other field is nullable.
 */
@Keep
data class Partner(
    @SerializedName("id")
    override val id: Long,
    @SerializedName("name")
    val name: String,
    @SerializedName("sortOrder")
    val sortOrder: Int,
    @SerializedName("manchet")
    val manchet: String?,
    @SerializedName("text")
    val text: String?,
    @SerializedName("tag")
    val tag: String?,
    @SerializedName("tagline")
    val tagline: String?,
    @SerializedName("logo")
    val logo: PartnerImageUrl?,
    @SerializedName("listViewImage")
    val listViewImage: PartnerImageUrl?,
    @SerializedName("detailImage")
    val detailImage: PartnerImageUrl?,
    @SerializedName("discount")
    val discount: PartnerDiscount?
) : Entity<Long>
