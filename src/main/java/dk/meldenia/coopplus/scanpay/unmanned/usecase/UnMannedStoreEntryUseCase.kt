/*
 * Handles a scanned unmanned-store code by calling the web service to enter or leave the store and
 * updating the stored presence. Entering records the current time and sets the in-store flag, then
 * emits true. Leaving is attempted only when CanLeaveStoreUseCase allows it; on success the stored
 * state is cleared and false is emitted.
 */
package dk.meldenia.coopplus.scanpay.unmanned.usecase

import dk.meldenia.coopplus.core.error.exception.AppException
import dk.meldenia.coopplus.scanpay.core.unmannedstore.UnMannedStorePreferences
import dk.meldenia.coopplus.scanpay.core.unmannedstore.UnMannedStoreWebService
import dk.meldenia.coopplus.scanpay.core.unmannedstore.UnfinishedSessionError
import dk.meldenia.coopplus.scanpay.unmanned.UnMannedStoreQr
import io.reactivex.Single

class UnMannedStoreEntryUseCase(
    private val webService: UnMannedStoreWebService,
    private val canLeaveStoreUseCase: CanLeaveStoreUseCase,
    private val preferences: UnMannedStorePreferences
) {

    fun handleQr(unMannedStoreQr: UnMannedStoreQr): Single<Boolean> {

        // defer makes the branch and the canLeaveStore check run at subscription time, so every
        // subscription sees the current session.
        return Single.defer {

            if (unMannedStoreQr.isEnterStore) {
                return@defer webService.enterStore(unMannedStoreQr.storeId).map {
                    // These preferences are written only after enterStore succeeds; an error from
                    // the call leaves them untouched.
                    preferences.lastUnMannedStoreSession = System.currentTimeMillis()
                    preferences.isUserInStore = true
                    true
                }

            } else {
                return@defer Single.just(canLeaveStoreUseCase.canLeaveStore())
                    .flatMap { canLeaveStore ->
                        if (!canLeaveStore) {
                            // Throwing inside flatMap becomes an error signal carrying
                            // UnfinishedSessionError, and leaveStore is never called.
                            throw AppException(
                                UnfinishedSessionError,
                                "We cant exit store with active sp session"
                            )
                        } else {
                            webService.leaveStore(unMannedStoreQr.storeId).map {
                                // Cleared only once leaveStore succeeds, so a failed leave keeps
                                // the in-store flag and timestamp.
                                preferences.clearAll()
                                false
                            }
                        }
                    }
            }
        }

    }
}
