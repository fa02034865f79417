/*
 * Answers whether a runtime permission is held, as a Single<Boolean>. checkPermission needs the
 * tracked current activity, and yields false when there is none. A permission that is already
 * granted yields true at once. Otherwise the activity requests it inside runWithOverlaySingle,
 * with an overlay created from the permission name.
 */
package dk.meldenia.coopplus.core.arch.presenters

import android.content.pm.PackageManager
import androidx.core.content.ContextCompat
import dk.meldenia.coopplus.core.arch.BaseActivity
import dk.meldenia.coopplus.core.arch.dialogs.ActivityTracker
import dk.meldenia.coopplus.core.arch.dialogs.Overlay
import dk.meldenia.coopplus.core.arch.dialogs.OverlayManager
import io.reactivex.Single

class PermissionChecker(
    private val activityEngine: ActivityTracker,
    private val overlayManager: OverlayManager
) {

    fun checkPermission(permission: String): Single<Boolean> {
        val activity = activityEngine.currentActivity ?: return Single.just(false)

        val checkReq = ContextCompat.checkSelfPermission(activity, permission)

        return if (checkReq == PackageManager.PERMISSION_GRANTED) {
            Single.just(true)
        } else {
            requestPermission(activity, permission)
        }
    }

    // Shows the permission overlay while the system permission request is running
    private fun requestPermission(activity: BaseActivity, permission: String): Single<Boolean> {
        return overlayManager.runWithOverlaySingle(Overlay.create(permission)) {
            // firstOrError keeps only the first result, so an empty stream becomes an error rather
            // than a value.
            activity.requestPermissionsAsync(arrayOf(permission)).firstOrError().map {
                it.granted
            }
        }
    }
}
