/*
 * Gives names to the status codes "0" to "8" that unmanned-store responses carry.
 */
package dk.meldenia.coopplus.scanpay.core.unmannedstore

import com.google.gson.annotations.SerializedName

enum class Status {
    /**
     * Gson matches these serialized names, not the ordinals, so the constants may be reordered
     * without changing parsing.
     */
    @SerializedName("0")
    NoError,
    @SerializedName("1")
    UserNotWhiteListed,
    @SerializedName("2")
    TooManyPeopleAtDoor,
    @SerializedName("3")
    StoreNotFound,
    @SerializedName("4")
    StoreNotEnabled,
    @SerializedName("5")
    Internal500,
    @SerializedName("6")
    MissingParams,
    @SerializedName("7")
    UnAuthorized,
    @SerializedName("8")
    ExternalError;
}
