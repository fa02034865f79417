package dk.meldenia.coopplus.core.features

import io.reactivex.Observable

interface FeatureToggles {

    /**
     * Returns the [Feature.Status] of the [feature].
     */
    fun getStatus(feature: Feature): Feature.Status

    /**
     * Returns the attributes of the [feature].
     */
    fun getAttributes(feature: Feature): Map<String, Any>

    /**
     * Whether the [feature] has the status [Feature.Status.AVAILABLE].
     */
    fun isEnabled(feature: Feature): Boolean =
        getStatus(feature) == Feature.Status.AVAILABLE

    /**
     * Returned as an Observable, so readiness can change over time rather than being a single
     * answer.
     */
    fun isReady(): Observable<Boolean>

}
