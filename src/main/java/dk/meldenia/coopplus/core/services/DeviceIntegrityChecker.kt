/*
 * Checks device integrity by first requiring Google Play services, then, on non-debuggable builds,
 * running a SafetyNet attestation on the io scheduler. AttestationVerifier turns failed verdicts
 * into exceptions, and IntegrityFailureFilter decides which of them reach the caller.
 */
package dk.meldenia.coopplus.core.services

import android.content.Context
import io.brivafen.security.AttestationResult
import io.brivafen.security.SafetyNetVerifier
import io.reactivex.Completable
import io.reactivex.Single
import io.reactivex.functions.Consumer
import io.reactivex.functions.Predicate
import io.reactivex.schedulers.Schedulers
import timber.log.Timber

class DeviceIntegrityChecker(context: Context, safetyNetKey: String, googlePlayServicesChecker: GooglePlayServicesChecker) {

    private val authenticator = SafetyNetVerifier(context, safetyNetKey)

    private val googlePlayServicesChecker = googlePlayServicesChecker

    private object AttestationVerifier : Consumer<AttestationResult> {
        override fun accept(attestation: AttestationResult) {
            Timber.d("Received attestation statement %s", attestation)

            // A null verdict counts as a failure, since only true passes.
            if (attestation.primaryVerdict != true) {
                throw SecurityException("Device has failed basic integrity check: ${attestation.textClaim}")
            }
            if (attestation.secondaryVerdict != true) {
                // IntegrityFailureFilter drops this RuntimeException, so a CTS mismatch on its own
                // lets the check complete.
                throw RuntimeException("Device has failed CTS profile match check: ${attestation.textClaim}")
            }
        }
    }

    // Only a failed basic integrity check (SecurityException) is passed on as an error
    private object IntegrityFailureFilter : Predicate<Throwable> {
        override fun test(throwable: Throwable): Boolean {
            Timber.e(throwable, "Failed device integrity check")
            return throwable !is SecurityException
        }
    }

    /**
     * An exception thrown inside doOnSuccess turns the Single into an error.
     */
    private fun fetchAttestation(): Single<AttestationResult> = authenticator
        .attest2().doOnSuccess(AttestationVerifier)
        .subscribeOn(Schedulers.io())

    fun ensureDeviceIntegrity(): Completable {
        // Huawei devices skip both the Play services check and attestation.
        if (GooglePlayServicesChecker.isHuawei()) return Completable.complete()
        // Errors from checkAvailability are not filtered; for example, a missing Play services
        // install fails the returned Completable.
        return googlePlayServicesChecker
            .checkAvailability()
            .andThen(if (AppInfo.instance.isDebuggable) Completable.complete() else fetchAttestation().ignoreElement().onErrorComplete(IntegrityFailureFilter))
    }
}
