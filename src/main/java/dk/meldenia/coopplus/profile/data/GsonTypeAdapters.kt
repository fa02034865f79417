/*
 * Provides the Gson type adapters for the profile enums. Each one pairs an enum class with an
 * EnumTypeAdapter built from that enum's UNDEFINED or UNKNOWN constant.
 */
package dk.meldenia.coopplus.profile.data

import dk.meldenia.coopplus.core.ws.gson.GsonTypeAdapter
import io.brivafen.gson.EnumTypeAdapter

class GsonTypeAdapters {

    /**
     * setOf builds a new read-only set on every call.
     */
    fun typeAdapters(): Set<GsonTypeAdapter> = setOf (
        GsonTypeAdapter(
            Gender::class.java,
            EnumTypeAdapter(Gender.UNDEFINED)
        ),
        GsonTypeAdapter(
            HouseholdInformation.HousingType::class.java,
            EnumTypeAdapter(HouseholdInformation.HousingType.UNDEFINED)
        ),
        GsonTypeAdapter(
            HouseholdInformation.MaritalStatus::class.java,
            EnumTypeAdapter(HouseholdInformation.MaritalStatus.UNDEFINED)
        ),
        GsonTypeAdapter(
            Profile.Status::class.java,
            EnumTypeAdapter(Profile.Status.UNKNOWN)
        )
    )

}
