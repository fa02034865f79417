/*
 * Supplies two things for the Prime feature: a private SharedPreferences file, and a set of Gson
 * type adapters that each bind one enum class to an EnumTypeAdapter built from that enum's
 * UNDEFINED or UNKNOWN constant.
 */
package dk.meldenia.coopplus.prime

import android.content.Context
import android.content.SharedPreferences
import dk.meldenia.coopplus.core.ws.gson.GsonTypeAdapter
import dk.meldenia.coopplus.prime.data.PrimeStatus
import dk.meldenia.coopplus.prime.data.ProcessingAction
import dk.meldenia.coopplus.prime.topup.data.EMoneyStatus
import dk.meldenia.coopplus.prime.topup.data.TransactionType
import io.brivafen.gson.EnumTypeAdapter

class PrimeModule {

    /**
     * MODE_PRIVATE keeps the file readable only by this app, and Android returns the same
     * SharedPreferences instance for repeated calls with this name.
     */
    fun providePrimePreferences(context: Context): SharedPreferences =
        context.getSharedPreferences("dk.meldenia.prime", Context.MODE_PRIVATE)

    fun provideGsonTypeAdapters(): Set<GsonTypeAdapter> {
        return setOf(
            GsonTypeAdapter(
                TransactionType::class.java,
                EnumTypeAdapter(TransactionType.UNDEFINED)
            ),
            GsonTypeAdapter(
                EMoneyStatus::class.java,
                EnumTypeAdapter(EMoneyStatus.UNDEFINED)
            ),
            GsonTypeAdapter(
                PrimeStatus::class.java,
                EnumTypeAdapter(PrimeStatus.UNKNOWN)
            ),
            GsonTypeAdapter(
                ProcessingAction::class.java,
                EnumTypeAdapter(ProcessingAction.UNKNOWN)
            )
        )
    }
}
