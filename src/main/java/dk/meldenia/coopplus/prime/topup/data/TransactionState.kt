/*
 * Transaction states, read by Gson from the strings Waiting, Successful and Cancel.
 */
package dk.meldenia.coopplus.prime.topup.data

import com.google.gson.annotations.SerializedName

enum class TransactionState {
    @SerializedName("Waiting")
    WAITING,

    @SerializedName("Successful")
    SUCCESSFUL,

    @SerializedName("Cancel")
    CANCELLED
}
