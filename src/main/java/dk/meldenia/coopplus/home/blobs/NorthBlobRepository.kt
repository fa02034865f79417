/*
 * Builds the north home blobs from feature-toggle attributes and caches them under "north-blobs".
 * readBlobKeys takes a comma-separated key list from one of two feature configs, and buildBlobs
 * parses each enabled key's attributes into a NorthBlob on the io scheduler. It then keeps only
 * blobs that parsed, fall inside their date window and suit the session role. getNorthBlobs reads
 * the cache and refresh asks it to load, with buildBlobs as the loader.
 */
package dk.meldenia.coopplus.home.blobs

import android.graphics.Bitmap
import android.graphics.drawable.Drawable
import com.squareup.picasso.Picasso
import dk.meldenia.coopplus.blobs.NorthBlob
import dk.meldenia.coopplus.core.arch.helpers.DrawableResources
import dk.meldenia.coopplus.core.auth.user.Role
import dk.meldenia.coopplus.core.auth.user.UserSession
import dk.meldenia.coopplus.core.cache.CacheLoader
import dk.meldenia.coopplus.core.optional.Optional
import dk.meldenia.coopplus.core.features.FeatureToggles
import dk.meldenia.coopplus.core.services.AppInfo
import dk.meldenia.coopplus.core.utils.extensions.isNowBetween
import dk.meldenia.coopplus.core.utils.extensions.nullIfBlank
import dk.meldenia.coopplus.core.utils.extensions.parseBoolean
import dk.meldenia.coopplus.core.utils.extensions.parseLocalDate
import dk.meldenia.coopplus.core.utils.extensions.toColorOrNull
import dk.meldenia.coopplus.home.HomeFeatureOne
import dk.meldenia.coopplus.home.HomeFeatureTwo
import dk.meldenia.coopplus.home.HomeFeatureKey as NorthBlobKey
import dk.meldenia.coopplus.home.parseNewLines
import dk.meldenia.coopplus.home.base.blobanimation.BlobViewModel
import io.reactivex.Completable
import io.reactivex.Observable
import io.reactivex.Single
import io.reactivex.schedulers.Schedulers
import java.io.IOException
import org.threeten.bp.format.DateTimeFormatter
import timber.log.Timber

class NorthBlobRepository(
    private val drawableResources: DrawableResources,
    private val featureManager: FeatureToggles,
    private val userRepository: UserSession,
    private val blobViewModels: Set<@JvmSuppressWildcards BlobViewModel>
) {

    /**
     * getNorthBlobs and refresh both go through this cache, and buildBlobs is its only loader.
     */
    private val northBlobs: CacheLoader<List<NorthBlob>> = CacheLoader.Builder<List<NorthBlob>>("north-blobs")
        .loader { buildBlobs() }
        .build()

    private fun buildBlobs(): Single<List<NorthBlob>> {
        // Keys keep their config order. Failed parses become absent Optionals and are filtered out
        // before get(). subscribeOn(io) matters because parseBlob loads images synchronously.
        return Observable.fromIterable(readBlobKeys())
            .map { parseBlob(it.key, featureManager.getAttributes(it)) }
            .filter(this::isValidBlob)
            .map { it.get() }
            .toList()
            .subscribeOn(Schedulers.io())
    }

    @Throws(IOException::class)
    private fun loadDrawable(imageUrl: String?): Drawable? =
        if (!imageUrl.isNullOrBlank()) {
            // Picasso's get() blocks the calling thread. If it throws, parseBlob's catch drops the
            // whole blob, not just its image.
            val bitmap: Bitmap = Picasso.get().load(imageUrl).get()
            drawableResources.toBitmapDrawable(bitmap)
        } else {
            null
        }

    private fun readBlobKeys(): List<NorthBlobKey> {
        // The analytics flag decides which feature's attributes supply the key list.
        val attributes = if (AppInfo.instance.isAnalyticsDisabled) featureManager.getAttributes(HomeFeatureOne)
        else featureManager.getAttributes(HomeFeatureTwo)
        // Example: "a, b ,c" yields keys a, b and c after trimming, and keys whose toggle is
        // disabled are dropped. A missing or blank value gives an empty list.
        return attributes["keys"].nullIfBlank()
            ?.split(",")
            ?.map { NorthBlobKey(it.trim()) }
            ?.filter { featureManager.isEnabled(it) }
            .orEmpty()
    }

    /**
     * ALL matches every role. MEMBER and FREEMIUM each match only the same session role.
     */
    private fun NorthBlob.matchesUserType(): Boolean {
        val isMember = userType == NorthBlob.UserType.MEMBER && userRepository.role == Role.MEMBER
        val isFreemium = userType == NorthBlob.UserType.FREEMIUM && userRepository.role == Role.FREEMIUM
        val isAll = userType == NorthBlob.UserType.ALL
        return isMember || isFreemium || isAll
    }

    /**
     * isPresent is checked first, so the get() calls after it only run on present values. Either
     * date may be null here, because both come from optional config fields.
     */
    private fun isValidBlob(blob: Optional<NorthBlob>): Boolean =
        blob.isPresent &&
                blob.get().startDate.isNowBetween(blob.get().endDate) &&
                blob.get().matchesUserType()

    /**
     * Any exception while reading fields is logged and turned into an absent Optional, for example
     * a non-numeric priority or a failed image fetch. The rest of the list still builds.
     */
    private fun parseBlob(key: String, map: Map<String, Any>?): Optional<NorthBlob> {
        try {
            // A missing size_class becomes the string "null", which is passed to parseSize as is.
            val sizeClass = map?.get("size_class").toString()
            val color = (map?.get("color")).nullIfBlank()?.toColorOrNull()
            // Priority defaults to 1 and is offset by the number of blob view models: a configured
            // 2 with three view models gives 5.
            val priority = (map?.get("priority")).nullIfBlank()?.toInt() ?: 1

            // A missing or blank user_type falls back to ALL when the blob is built.
            val userType = (map?.get("user_type")).nullIfBlank()

            val imageUrl = map?.get("background_image_url").nullIfBlank()
            val type = NorthBlob.parseSize(sizeClass)
            return Optional.of(
                NorthBlob(
                    size = type,
                    type = BlobType.NORTH,
                    priority = priority + blobViewModels.size,
                    color = color,

                    // content
                    title = map?.get("primary_text").nullIfBlank()?.parseNewLines(),
                    subtitle = map?.get("secondary_text").nullIfBlank()?.parseNewLines(),
                    backgroundImage = loadDrawable(imageUrl),

                    key = key,
                    actionUrl = map?.get("action_url").nullIfBlank(),
                    actionWebWrapper = map?.get("action_webwrapper").parseBoolean(),
                    actionCallback = map?.get("action_callback").nullIfBlank(),
                    imageUrl = imageUrl,

                    startDate = map?.get("start_date").nullIfBlank()?.parseLocalDate(DateTimeFormatter.ISO_LOCAL_DATE),
                    endDate = map?.get("end_date").nullIfBlank()?.parseLocalDate(DateTimeFormatter.ISO_LOCAL_DATE),

                    analyticsTitle = map?.get("analytics_title").nullIfBlank(),

                    userType = userType?.let { NorthBlob.UserType.parse(it) } ?: NorthBlob.UserType.ALL
                )
            )
        } catch (e: Exception) {
            Timber.e(e, "Failed to parse north blob config")
            return Optional.absent()
        }
    }

    fun getNorthBlobs(): Observable<List<NorthBlob>> =
        this.northBlobs.values()

    /**
     * force is passed to the cache unchanged.
     */
    fun refresh(force: Boolean = false): Completable =
        this.northBlobs.load(force)
}
