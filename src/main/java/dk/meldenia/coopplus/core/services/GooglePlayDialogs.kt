/*
 * Shows dialogs for Play services and integrity failures, as Completables that finish when the
 * user closes them.
 */
package dk.meldenia.coopplus.core.services

import android.content.DialogInterface
import com.google.android.gms.common.GoogleApiAvailability
import dk.meldenia.coopplus.core.arch.dialogs.DialogPresenter
import dk.meldenia.coopplus.core.error.AppError
import dk.meldenia.coopplus.core.error.toAppError
import io.reactivex.Completable

/**
 * A missing Play services install gets Google's own SERVICE_MISSING dialog, which completes on
 * cancel or dismiss; any other throwable is mapped to an AppError and shown.
 */
fun DialogPresenter.showGooglePlayServicesErrorDialog(throwable: Throwable): Completable = when (throwable) {
    is GooglePlayServicesNotAvailableException -> Completable.create { emitter ->
        GoogleApiAvailability.getInstance().getErrorDialog(activityEngine.currentActivity, com.google.android.gms.common.ConnectionResult.SERVICE_MISSING, -1,
            DialogInterface.OnCancelListener { emitter.onComplete() }).apply { setOnDismissListener { emitter.onComplete() } }.show()
    }
    else -> showError(throwable.toCoreServicesError())
}


/**
 * A version mismatch maps to GooglePlayServicesError and a SecurityException to RootedDeviceError;
 * everything else goes through the generic mapping.
 */
fun Throwable.toCoreServicesError(): AppError = when (this) {
    is GooglePlayServicesMismatchException -> GooglePlayServicesError
    is SecurityException -> RootedDeviceError
    else -> toAppError()
}
