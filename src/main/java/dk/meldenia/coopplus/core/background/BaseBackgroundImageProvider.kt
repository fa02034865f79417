/*
 * Chooses a random background image URI whenever the foreground tracker emits true. It pushes that
 * URI into a BehaviorSubject, which observeImages returns, so each new subscriber first receives
 * the latest pick. Subclasses supply the candidate list through getImageUris.
 */
package dk.meldenia.coopplus.core.background

import android.net.Uri
import dk.meldenia.coopplus.core.resources.ResourceLookup
import dk.meldenia.coopplus.core.services.ForegroundTracker
import io.reactivex.Observable
import io.reactivex.subjects.BehaviorSubject
import timber.log.Timber
import java.util.Random

internal abstract class BaseBackgroundImageProvider(
    appForegroundMonitor: ForegroundTracker,
    val metaResources: ResourceLookup
) : BackgroundImageProvider {
    /**
     * Holds only the most recent URI and stays empty until something calls onNext.
     */
    protected val imageSubject = BehaviorSubject.create<Uri>()
    abstract fun getImageUris(): List<Uri>

    init {
        // A new image is picked every time the app comes to the foreground
        appForegroundMonitor
            .observeForeground()
            .subscribe {
                if (it) pickRandomImage()
            }
    }

    private fun pickRandomImage() {
        val images = getImageUris()
        // getImageUris must return a non-empty list, because Random.nextInt(0) throws
        // IllegalArgumentException.
        val index = Random().nextInt(images.size)
        val selectedImage = images[index]
        Timber.d("New background image has been generated: $selectedImage")
        imageSubject.onNext(selectedImage)
    }

    override fun observeImages(): Observable<Uri> {
        return imageSubject
    }
}
