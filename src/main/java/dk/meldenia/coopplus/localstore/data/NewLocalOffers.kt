/*
 * Gson maps the JSON key new_offer onto the newLocalOffers boolean.
 */
package dk.meldenia.coopplus.localstore.data

import androidx.annotation.Keep
import androidx.o.h
import com.google.gson.annotations.SerializedName

@h
@Keep
data class NewLocalOffers(
    @SerializedName("new_offer")
    val newLocalOffers: Boolean
)
