/*
 * Holds one chain record; Gson maps each field from the JSON key of the same name, and id fulfils
 * Entity<String>.
 */
package dk.meldenia.coopplus.stores.data.dao

import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName
import dk.meldenia.coopplus.core.database.entity.Entity

/**
 * Only color and the three URL fields are optional, defaulting to null, while id, name and rank
 * must always be supplied.
 */
@Keep
data class ChainEntity(

        @SerializedName("id")
        override val id: String,

        @SerializedName("name")
        val name: String,

        @SerializedName("color")
        val color: String? = null,

        @SerializedName("logoUrl")
        val logoUrl: String? = null,

        @SerializedName("logoWhiteUrl")
        val logoWhiteUrl: String? = null,

        @SerializedName("pinIconUrl")
        val pinIconUrl: String? = null,

        @SerializedName("rank")
        val rank: Int) : Entity<String>
