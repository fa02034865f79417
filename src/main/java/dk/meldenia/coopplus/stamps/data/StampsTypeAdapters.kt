/*
 * Each read of stampsTypeAdapter builds a new Gson adapter for StampsType around an
 * EnumTypeAdapter given UNDEFINED.
 */
package dk.meldenia.coopplus.stamps.data

import dk.meldenia.coopplus.core.ws.gson.GsonTypeAdapter
import io.brivafen.gson.EnumTypeAdapter

class StampsTypeAdapters {

  val stampsTypeAdapter
    get() = GsonTypeAdapter(
        StampsType::class.java,
        EnumTypeAdapter(StampsType.UNDEFINED)
    )
}
