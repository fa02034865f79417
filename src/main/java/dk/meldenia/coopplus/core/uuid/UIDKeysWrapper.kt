/*
 * Gson model of the keys response, mapping the JSON "keys" object to key names and values.
 */
package dk.meldenia.coopplus.core.uuid

import com.google.gson.annotations.SerializedName

data class UIDKeysWrapper(
    @SerializedName("keys")
    val keys: Map<String, String>
)
