/*
 * Builds the Gson adapters for the two bonus enums, wrapping each in an EnumTypeAdapter that is
 * given the enum's UNDEFINED constant.
 */
package dk.meldenia.coopplus.bonus

import dk.meldenia.coopplus.bonus.data.coop.BonusState
import dk.meldenia.coopplus.bonus.data.coop.BonusTransactionType
import dk.meldenia.coopplus.core.ws.gson.GsonTypeAdapter
import io.brivafen.gson.EnumTypeAdapter

class BonusGsonTypeAdapters {
    /**
     * Each call returns a new set, and its two entries differ by enum class.
     */
    fun createTypeAdapters(): Set<GsonTypeAdapter> {
        return setOf(
            GsonTypeAdapter(BonusState::class.java, EnumTypeAdapter(BonusState.UNDEFINED)),
            GsonTypeAdapter(BonusTransactionType::class.java, EnumTypeAdapter(BonusTransactionType.UNDEFINED))
        )
    }
}
