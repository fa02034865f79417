/*
 * Provides the Gson enum adapters and the private preferences file that payment code uses.
 */
package dk.meldenia.coopplus.payment.data

import android.content.Context
import android.content.SharedPreferences
import dk.meldenia.coopplus.core.ws.gson.GsonTypeAdapter
import dk.meldenia.coopplus.payment.data.card.CardType
import io.brivafen.gson.EnumTypeAdapter

class PaymentModule2 {

    /**
     * Each adapter is built with its own enum's UNDEFINED constant, for CardType,
     * PaymentMethod.Type and PaymentState.
     */
    fun gsonTypeAdapters(): Set<GsonTypeAdapter> = setOf(
        GsonTypeAdapter(CardType::class.java, EnumTypeAdapter(CardType.UNDEFINED)),
        GsonTypeAdapter(PaymentMethod.Type::class.java, EnumTypeAdapter(PaymentMethod.Type.UNDEFINED)),
        GsonTypeAdapter(PaymentState::class.java, EnumTypeAdapter(PaymentState.UNDEFINED))
    )

    /**
     * Opens the app-private file named dk.meldenia.payment.
     */
    fun getPaymentSharedPreferences(context: Context): SharedPreferences = context.getSharedPreferences("dk.meldenia.payment", Context.MODE_PRIVATE)
}
