/*
 * Supplies Gson type adapters for three scanpay enums (cancellation reason, item type and
 * restriction type). Each enum class is paired with an EnumTypeAdapter that is built with that
 * enum's own UNDEFINED constant.
 */
package dk.meldenia.coopplus.scanpay

import dk.meldenia.coopplus.core.ws.gson.GsonTypeAdapter
import dk.meldenia.coopplus.scanpay.data.CancellationReason
import dk.meldenia.coopplus.scanpay.data.ItemType
import dk.meldenia.coopplus.scanpay.data.RestrictionType
import io.brivafen.gson.EnumTypeAdapter

/**
 * Gson configuration for scanpay.
 */
class ScanPayGsonConfig() {

    /**
     * Retrieve TypeAdapters for Gson serialization.
     *
     * @return the type adapters for the scanpay enums.
     */
    fun getTypeAdapters(): Set<GsonTypeAdapter> {
        // Each call builds a new set with one entry per enum, so callers do not share adapter
        // instances.
        return setOf(
            GsonTypeAdapter(
                CancellationReason::class.java,
                EnumTypeAdapter(CancellationReason.UNDEFINED)
            ),
            GsonTypeAdapter(ItemType::class.java, EnumTypeAdapter(ItemType.UNDEFINED)),
            GsonTypeAdapter(
                RestrictionType::class.java,
                EnumTypeAdapter(RestrictionType.UNDEFINED)
            )
        )
    }
}
