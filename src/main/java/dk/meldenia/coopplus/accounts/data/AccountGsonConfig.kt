/*
 * Supplies Gson type adapters for the two account enums, each pairing an enum class with an
 * EnumTypeAdapter built around that enum's UNDEFINED constant.
 */
package dk.meldenia.coopplus.accounts.data

import dk.meldenia.coopplus.core.ws.gson.GsonTypeAdapter
import io.brivafen.gson.EnumTypeAdapter

class AccountGsonConfig {

    /**
     * Returns a new set on each call, with one entry for AccountType and one for BalanceState.
     */
    fun createTypeAdapters(): Set<GsonTypeAdapter> {
        return setOf(GsonTypeAdapter(AccountType::class.java, EnumTypeAdapter(AccountType.UNDEFINED)),
                GsonTypeAdapter(BalanceState::class.java, EnumTypeAdapter(BalanceState.UNDEFINED)))
    }
}
