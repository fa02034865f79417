package dk.meldenia.coopplus.prime.data

import com.google.gson.annotations.SerializedName
import dk.meldenia.coopplus.core.database.converters.EnumConverter

/**
 * Indicates what to do with a benefit.
 */
enum class ProcessingAction {
    UNKNOWN,
    /** Keeps the benefit. */
    @SerializedName("Keep") KEEP,
    /** Adds the benefit. */
    @SerializedName("Add")
    ADD,
    /** Removes the benefit. */
    @SerializedName("Remove")
    REMOVE;

    /**
     * Converter for storing ProcessingAction values, with UNKNOWN given as its default.
     */
    class ProcessingActionAdapter : EnumConverter<ProcessingAction>(ProcessingAction::class.java, ProcessingAction.UNKNOWN)
}
