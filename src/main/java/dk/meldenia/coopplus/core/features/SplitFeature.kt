/*
 * Feature keyed by a split name, with the status to use when evaluation gives no answer.
 */
package dk.meldenia.coopplus.core.features

open class SplitFeature(
    val key: String,
    val defaultStatus: Feature.Status = Feature.Status.DISABLED
) : Feature {
    /**
     * Equality needs both key and defaultStatus to match, so the same key with different defaults
     * is unequal; hashCode combines the same two fields to stay consistent.
     */
    override fun equals(other: Any?): Boolean {
        if (other is SplitFeature && key == other.key && defaultStatus == other.defaultStatus)
            return true
        return false
    }

    override fun hashCode(): Int = key.hashCode() * 31 + defaultStatus.hashCode()

    override fun toString(): String = "SplitFeature(key='$key', defaultStatus=$defaultStatus)"
}
