package dk.meldenia.coopplus.core.features

/**
 * Helper class for implementing the presence or absence of features when running in different modes.<br>
 *
 * @param statusForMemberUser       the [Feature.Status] of the feature for member users.
 *                                  Defaults to [Feature.Status.AVAILABLE].
 * @param statusForFreemiumUser     the [Feature.Status] of the feature for freemium users.
 *                                  Defaults to [Feature.Status.AVAILABLE].
 * @param defaultStatus             the default [Feature.Status] of the feature.
 *                                  Defaults to [Feature.Status.HIDDEN].
 */
open class FeatureRule(
    val visibleToMembers: Boolean = true,
    val visibleToFreemium: Boolean = true,
    val visibleToAnonymous: Boolean = true,
    val visibleByDefault: Boolean = true,
    val statusForMemberUser: Feature.Status = Feature.Status.AVAILABLE,
    val statusForFreemiumUser: Feature.Status = Feature.Status.AVAILABLE,
    val defaultStatus: Feature.Status = Feature.Status.HIDDEN
) : Feature {


    /**
     * Returns true for any input, so only an overriding subclass can restrict availability.
     */
    open fun isAvailableFor(featureAvailability: FeatureAvailability): Boolean {
        return true
    }

}
