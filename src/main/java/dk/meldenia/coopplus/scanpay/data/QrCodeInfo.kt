/*
 * Models a JSON payload with an id, a check-in or check-out type, and nested store details that
 * carry welcome and check-out messages.
 */
package dk.meldenia.coopplus.scanpay.data

import com.google.gson.annotations.SerializedName
import dk.meldenia.coopplus.core.store.RetailGroup

/**
 * All fields are nullable, so any key missing from the JSON leaves null.
 */
data class QrCodeInfo(@SerializedName("id") val id: String?,
                      @SerializedName("type") val type: Type?,
                      @SerializedName("store") val store: StoreInfo?) {

    enum class Type {
        @SerializedName("CheckIn")
        CHECK_IN,

        @SerializedName("CheckOut")
        CHECK_OUT
    }

    /**
     * The property checkout reads the JSON key checkOut, which differs in case.
     */
    data class Messages(@SerializedName("welcome") val welcome: String?,
                        @SerializedName("checkOut") val checkout: String?)

    data class StoreInfo(@SerializedName("id") val id: String?,
                         @SerializedName("name") val name: String?,
                         @SerializedName("retailGroup") val retailGroup: RetailGroup?,
                         @SerializedName("messages") val messages: Messages?)
}
