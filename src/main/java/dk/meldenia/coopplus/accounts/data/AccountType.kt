package dk.meldenia.coopplus.accounts.data

import com.google.gson.annotations.SerializedName
import dk.meldenia.coopplus.core.database.converters.EnumConverter

enum class AccountType {

    /**
     * Has no serialized name; AccountGsonConfig hands this constant to the enum type adapter.
     */
    UNDEFINED,

    @SerializedName("Bonus")
    BONUS,

    @SerializedName("Emoney")
    EMONEY,

    @SerializedName("Stamps")
    STAMPS;

    /**
     * Converter bound to AccountType for database use.
     */
    class AccountTypeConverter : EnumConverter<AccountType>(AccountType::class.java)
}
