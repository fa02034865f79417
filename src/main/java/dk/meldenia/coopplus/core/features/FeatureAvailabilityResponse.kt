/*
 * Wraps the backend's JSON, whose "features" object holds the flags.
 */
package dk.meldenia.coopplus.core.features

import com.google.gson.annotations.SerializedName

data class FeatureAvailabilityResponse(
    @SerializedName("features") val features: FeatureAvailability
)
