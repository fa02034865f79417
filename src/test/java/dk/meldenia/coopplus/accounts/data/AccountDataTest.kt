package dk.meldenia.coopplus.accounts.data

import dk.meldenia.coopplus.core.AppModule
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Test

// BON-1, HOME-1: the bonus and food-account balances are read by account type from the member's accounts.
class AccountDataTest {

    // The app's Gson with the accounts' enum adapters, as the component joins them.
    private val gson = AppModule().run {
        provideGson(provideTypeAdapters() + AccountGsonConfig().createTypeAdapters(), provideDeserializers())
    }

    private fun account(type: String, balance: Float) =
        """{"accountType":"$type","balanceState":"x","balance":$balance,"isAllowedToSpend":true,"reservedBalance":0,"partnerReservedBalance":0}"""

    @Test
    fun `each balance is read by its account type, a missing account has none`() {
        val accounts = gson.fromJson("""{"data":[${account("Bonus", 123.5f)},${account("Stamps", 7f)}]}""", AccountData::class.java)

        assertEquals(123.5f, accounts.getBalance(AccountType.BONUS))
        assertEquals(7f, accounts.getBalance(AccountType.STAMPS))
        assertNull(accounts.getBalance(AccountType.EMONEY))
    }

    @Test
    fun `an account type the app does not know is read as undefined`() {
        val accounts = gson.fromJson("""{"data":[${account("Gold", 1f)}]}""", AccountData::class.java)

        assertEquals(AccountType.UNDEFINED, accounts.data.single().accountType)
        assertNull(accounts.getBalance(AccountType.BONUS))
    }
}
