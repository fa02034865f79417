/*
 * Whether an account balance can be used, read by Gson from "Available" or "Unavailable" and
 * stored in the database through BalanceStateConverter.
 */
package dk.meldenia.coopplus.accounts.data

import com.google.gson.annotations.SerializedName
import dk.meldenia.coopplus.core.database.converters.EnumConverter

enum class BalanceState {

    UNDEFINED,

    @SerializedName("Available")
    AVAILABLE,

    @SerializedName("Unavailable")
    UNAVAILABLE;

    /**
     * Converter bound to BalanceState for database use.
     */
    class BalanceStateConverter : EnumConverter<BalanceState>(BalanceState::class.java)
}
