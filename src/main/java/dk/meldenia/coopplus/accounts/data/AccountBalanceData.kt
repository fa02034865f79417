package dk.meldenia.coopplus.accounts.data

import androidx.annotation.Keep
import androidx.room.Entity
import androidx.room.PrimaryKey
import androidx.room.TypeConverters
import com.google.gson.annotations.SerializedName

/**
 * One account's balance as `{memberId}/accounts` returns it and as the AccountBalanceData table
 * stores it, one row per account type.
 */
@Keep
@Entity
@TypeConverters(AccountType.AccountTypeConverter::class, BalanceState.BalanceStateConverter::class)
data class AccountBalanceData(
    @SerializedName("accountType") @PrimaryKey val accountType: AccountType,
    @SerializedName("balanceState") val balanceState: BalanceState,
    @SerializedName("balance") val balance: Float,
    @SerializedName("isAllowedToSpend") val isAllowedToSpend: Boolean,
    @SerializedName("reservedBalance") val reservedBalance: Float,
    @SerializedName("partnerReservedBalance") val partnerReservedBalance: Float
) : dk.meldenia.coopplus.core.database.entity.Entity<AccountType> {

    /**
     * Rows are keyed by account type, so the synchronizer matches them by it.
     */
    override val id: AccountType
        get() = accountType
}
