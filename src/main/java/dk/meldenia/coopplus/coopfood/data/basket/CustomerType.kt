/*
 * Maps the numeric JSON strings "1" to "3" onto customer categories.
 */
package dk.meldenia.coopplus.coopfood.data.basket

import com.google.gson.annotations.SerializedName

enum class CustomerType {
    @SerializedName("1")
    Consumer,

    @SerializedName("2")
    Business,

    @SerializedName("3")
    Public;
}
