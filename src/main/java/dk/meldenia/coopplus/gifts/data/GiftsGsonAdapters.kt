/*
 * Supplies Gson type adapters for the gifts enums, pairing each enum class with an EnumTypeAdapter
 * built with one constant of that same enum.
 */
package dk.meldenia.coopplus.gifts.data

import dk.meldenia.coopplus.core.ws.gson.GsonTypeAdapter
import dk.meldenia.coopplus.gifts.data.voucher.CampaignType
import dk.meldenia.coopplus.gifts.data.voucher.VoucherStatus
import dk.meldenia.coopplus.gifts.data.voucher.VoucherType
import io.brivafen.gson.EnumTypeAdapter

class GiftsGsonAdapters {

    /**
     * Provides all Gson type adapter for enum type
     */
    fun enumTypeAdapters(): Set<GsonTypeAdapter> {

        // Builds a new set on each call, holding three adapters, one for each of CampaignType,
        // VoucherStatus and VoucherType.
        return setOf(
                GsonTypeAdapter(CampaignType::class.java, EnumTypeAdapter(CampaignType.BASIC)),
                GsonTypeAdapter(VoucherStatus::class.java, EnumTypeAdapter(VoucherStatus.UNDEFINED)),
                GsonTypeAdapter(VoucherType::class.java, EnumTypeAdapter(VoucherType.UNDEFINED))
        )
    }
}
