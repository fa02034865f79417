/*
 * Drives a small green home blob from the CO2 trend and opens the CO2 screen on tap. Activation
 * refreshes the trend, then follows the repository's trend stream. Each Optional trend is mapped
 * to Optional display data, and activate posts a SystemBlob from it or clears the blob when it is
 * empty. The mapping picks texts, background and padding from the trend's status and, for active
 * trends, its direction.
 */
package dk.meldenia.coopplus.home.blobs.factory

import android.graphics.drawable.Drawable
import dk.meldenia.coopplus.blobs.Blob
import dk.meldenia.coopplus.blobs.SystemBlob
import dk.meldenia.coopplus.co2.data.Co2Repository
import dk.meldenia.coopplus.co2.data.Co2Trend
import dk.meldenia.coopplus.co2.data.Direction
import dk.meldenia.coopplus.co2.data.Status
import dk.meldenia.coopplus.core.arch.helpers.ColorResources
import dk.meldenia.coopplus.core.arch.helpers.DrawableResources
import dk.meldenia.coopplus.core.optional.Optional
import dk.meldenia.coopplus.core.navigation.transition.TransitionSettings
import dk.meldenia.coopplus.core.resources.DimensionResolver
import dk.meldenia.coopplus.core.resources.StringResolver
import dk.meldenia.coopplus.home.HomeNavigator
import dk.meldenia.coopplus.home.R
import dk.meldenia.coopplus.home.base.blobanimation.BlobViewModel
import dk.meldenia.coopplus.home.blobs.BlobType
import io.reactivex.functions.Consumer
import javax.inject.Inject

class Co2Blob
@Inject internal constructor(
        private val co2Repository: Co2Repository,
        private val featureCallbacks: HomeNavigator,
        private val colorResources: ColorResources,
        private val stringResources: StringResolver,
        private val drawableResources: DrawableResources,
        private val dimenResources: DimensionResolver,
) : BlobViewModel() {

    // Display fields for one blob state; each null is passed as null into the SystemBlob.
    data class CO2BlobData(
            val title: String? = null,
            val subTitle: String? = null,
            val background: Drawable? = null,
            val bottomPadding: Int? = null
    )

    // An empty trend maps to an empty Optional, which makes activate clear the blob.
    private fun mapCO2TrendToBlobData(trend: Optional<Co2Trend>): Optional<CO2BlobData> = if (!trend.isPresent) {
        Optional.empty()
    } else {
        val co2Trend = trend.get()
        Optional.of(
                when (co2Trend.status!!) {
                    Status.INACTIVE -> CO2BlobData(
                            title = null,
                            subTitle = stringResources.getString(R.string.home_co2_blob_inactive),
                            background = drawableResources.getDrawable(R.drawable.ic_co2_trend),
                            bottomPadding = dimenResources.getDimensionPixelSize(R.dimen.keyline_10))
                    // Only active trends branch on direction; inactive ones always get the same
                    // subtitle, icon and keyline_10 padding.
                    Status.ACTIVE -> when (co2Trend.direction!!) {
                        Direction.NEUTRAL -> CO2BlobData(
                                title = stringResources.getString(R.string.home_co2_blob_within_title),
                                subTitle = stringResources.getString(R.string.home_co2_blob_within_body),
                                background = null,
                                bottomPadding = null)
                        // percentage is truncated by toInt before formatting, so 12.9 is shown as
                        // "12".
                        Direction.POSITIVE -> CO2BlobData(
                                title = stringResources
                                        .getStringFormatted(R.string.home_co2_blob_above_title, co2Trend.percentage.toInt().toString()),
                                subTitle = null,
                                background = null,
                                bottomPadding = null
                        )
                        Direction.NEGATIVE -> CO2BlobData(
                                title = stringResources
                                        .getStringFormatted(R.string.home_co2_blob_below_title, co2Trend.percentage.toInt().toString()),
                                subTitle = stringResources.getString(R.string.home_co2_blob_below_body),
                                background = null,
                                bottomPadding = null)
                    }
                })
    }

    override fun onTransitionRequired(transitionSettings: TransitionSettings) {
        featureCallbacks.onCo2Click(transitionSettings)
    }

    override fun activate() {
        super.activate()
        // andThen subscribes to trendLiveData only after the refresh completes; a failed refresh
        // errors the whole chain, and no trend is observed.
        co2Repository.refreshTrend(true)
                .andThen(co2Repository.trendLiveData)
                .map(this::mapCO2TrendToBlobData)
                .subscribe(Consumer {
                    val blobData = it.reference
                    if (blobData != null) {
                        // Position 2 and the apple colour are fixed; only the title, subtitle,
                        // background and bottom padding vary with the trend.
                        postBlob(SystemBlob(
                                Blob.Size.SMALL,
                                BlobType.CO2_FOOTPRINT,
                                2,
                                colorResources.getColor(R.color.coop_apple),
                                null,
                                blobData.title,
                                blobData.subTitle,
                                null,
                                blobData.background,
                                null,
                                null,
                                null,
                                blobData.bottomPadding
                        ))
                    } else {
                        // Reached for any empty Optional, including one emitted after a trend was
                        // shown, so a previously posted blob is removed.
                        clearBlob()
                    }
                }, Co2SyncErrorHandler.instance)
                .let(this::disposeOnInactive)
    }
}
