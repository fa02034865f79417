package dk.meldenia.coopplus.accounts.data

import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName
import dk.meldenia.coopplus.core.optional.Optional

/**
 * The member's accounts as `{memberId}/accounts` returns them.
 */
@Keep
data class AccountData(
    @SerializedName("data") val data: List<AccountBalanceData>
) {

    fun getBalanceData(type: AccountType): Optional<AccountBalanceData> =
        Optional.fromNullable(data.firstOrNull { it.accountType == type })

    /**
     * The balance of the account of that type, null when the member has none.
     */
    fun getBalance(type: AccountType): Float? = getBalanceData(type).reference?.balance
}
