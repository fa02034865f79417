/*
 * Contract for a stream of background image URIs plus the current image.
 */
package dk.meldenia.coopplus.core.background

import android.net.Uri
import io.reactivex.Observable

interface BackgroundImageProvider {
    fun observeImages(): Observable<Uri>
    fun getCurrentImage(): Uri
}
