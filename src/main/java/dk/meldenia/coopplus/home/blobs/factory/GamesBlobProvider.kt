/*
 * Keeps a small games blob on the home screen in step with campaign data. On activation it starts
 * a campaign sync and maps each campaign update to a blob, which it then posts or clears. Whether
 * a campaign is present decides if any blob shows at all; the feature's attributes decide the
 * blob's texts, image and date window. A tap navigates only when a campaign is present, and it
 * marks the blob so the next activate clears it before observing again.
 */
package dk.meldenia.coopplus.home.blobs.factory

import android.graphics.drawable.Drawable
import com.squareup.picasso.Picasso
import dk.meldenia.coopplus.blobs.Blob
import dk.meldenia.coopplus.blobs.SystemBlob
import dk.meldenia.coopplus.core.arch.helpers.ColorResources
import dk.meldenia.coopplus.core.arch.helpers.DrawableResources
import dk.meldenia.coopplus.core.optional.Optional
import dk.meldenia.coopplus.core.features.FeatureToggles
import dk.meldenia.coopplus.core.navigation.transition.TransitionSettings
import dk.meldenia.coopplus.core.resources.StringResolver
import dk.meldenia.coopplus.core.utils.extensions.isNowBetween
import dk.meldenia.coopplus.core.utils.extensions.nullIfBlank
import dk.meldenia.coopplus.core.utils.extensions.parseLocalDate
import dk.meldenia.coopplus.gifts.data.CampaignRepository
import dk.meldenia.coopplus.gifts.data.GiftsPrimaryFeature
import dk.meldenia.coopplus.home.HomeFeatureFour as GamesBlobFeature
import dk.meldenia.coopplus.home.HomeNavigator
import dk.meldenia.coopplus.home.R
import dk.meldenia.coopplus.home.base.blobanimation.BlobViewModel
import dk.meldenia.coopplus.home.blobs.BlobSpinAnimator
import dk.meldenia.coopplus.home.blobs.BlobType
import dk.meldenia.coopplus.home.parseNewLines
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.rxkotlin.subscribeBy
import io.reactivex.schedulers.Schedulers
import org.threeten.bp.format.DateTimeFormatter
import timber.log.Timber

class GamesBlobProvider(
    private val giftsManager: CampaignRepository,
    private val featureManager: FeatureToggles,
    private val colorResources: ColorResources,
    private val drawableResources: DrawableResources,
    private val stringResources: StringResolver,
    private val homeFeatureCallbacks: HomeNavigator
) : BlobViewModel() {
    /**
     * Set by a tap that navigates away, and reset by the next activate after it has cleared the
     * blob once.
     */
    private var needsRefresh = false

    private fun observeGames() {
        // The sync is fire-and-forget: only its errors are logged, and its results reach the blob
        // through campaignUpdates.
        giftsManager.syncCampaigns(refresh = true)
            .observeOn(AndroidSchedulers.mainThread())
            .subscribeBy(onError = {
                Timber.e(it, "Could not sync game campaigns")
            })
            .disposeOnInactive()

        // Picasso's get() in loadImage blocks, so the mapping sits ahead of the switch to the main
        // thread. An error is logged and removes the blob.
        giftsManager.campaignUpdates
            .map { it.isPresent.resolveGamesBlob() }
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe({
                if (it.isPresent) {
                    postBlob(it.get())
                } else {
                    clearBlob()
                }
            }, {
                Timber.e(it, "Couldn't load Games blob")
                clearBlob()
            })
            .disposeOnInactive()
    }

    /**
     * Called with no arguments, it builds the default blob with the blue color and the scratch
     * text as subtitle. Any image switches the color to the transparent resource.
     */
    private fun createGamesBlob(
        primaryText: String? = null,
        subtitle: String? = null,
        image: Drawable? = null
    ): SystemBlob {
        return SystemBlob(
            size = Blob.Size.SMALL,
            type = BlobType.GAMES,
            priority = 5,
            color = if (image == null) colorResources.getColor(R.color.coop_bluecheese) else colorResources.getColor(R.color.transparent),
            title = primaryText,
            subtitle = subtitle
                ?: stringResources.getString(R.string.gifts_scratch_blob_text),
            backgroundImage = image,
            animation = BlobSpinAnimator()
        )
    }

    /**
     * Loads synchronously and returns no image for a null or blank URL.
     */
    private fun loadImage(imageUrl: String?): Drawable? {
        return if (imageUrl.isNullOrBlank()) {
            null
        } else {
            val bitmap = Picasso.get()
                .load(imageUrl)
                .get()
            drawableResources.toBitmapDrawable(bitmap)
        }
    }

    /**
     * The receiver says whether a campaign exists. No campaign gives empty, which clears the blob.
     * With the feature off, or outside the date window, the result is the default blob. Inside the
     * window, the attributes supply the text and image. Blank attributes count as missing, so a
     * primary_text of "  " leaves the title null.
     */
    private fun Boolean.resolveGamesBlob(): Optional<SystemBlob> = when {
        this.not() -> Optional.empty()
        featureManager.isEnabled(GamesBlobFeature) -> {
            val attributes = featureManager.getAttributes(GamesBlobFeature)

            val primaryText = attributes["primary_text"]
                .nullIfBlank()
                ?.parseNewLines()
            val subtitle = attributes["secondary_text"]
                .nullIfBlank()
                ?.parseNewLines()

            val backgroundImageUrl = attributes["background_image_url"]
                .nullIfBlank()
            val startDate = attributes["start_date"]
                .nullIfBlank()
                ?.parseLocalDate(DateTimeFormatter.ISO_LOCAL_DATE)
            val endDate = attributes["end_date"]
                .nullIfBlank()
                ?.parseLocalDate(DateTimeFormatter.ISO_LOCAL_DATE)

            when (isNowBetween(fromDate = startDate, toDate = endDate)) {
                true -> Optional.of(createGamesBlob(primaryText, subtitle, loadImage(backgroundImageUrl)))
                false -> Optional.of(createGamesBlob())
            }
        }
        else -> Optional.of(createGamesBlob())
    }

    /**
     * Reads a single campaign state (take(1)). This subscription is disposed on destroy, not when
     * the model goes inactive.
     */
    override fun onTransitionRequired(transitionSettings: TransitionSettings) {
        giftsManager.campaignUpdates
            .observeOn(AndroidSchedulers.mainThread())
            .take(1)
            .subscribe {
                if (it.isPresent) {
                    needsRefresh = true
                    homeFeatureCallbacks.onAppKupClick(transitionSettings)
                }
            }
            .disposeOnDestroy()
    }

    override fun activate() {
        super.activate()

        // Drops the blob shown before the tap, once, before new updates are observed.
        if (needsRefresh) {
            clearBlob()
            needsRefresh = false
        }

        // With GiftsPrimaryFeature off, nothing is observed, so no games blob gets posted.
        if (featureManager.isEnabled(GiftsPrimaryFeature)) {
            observeGames()
        }
    }
}
