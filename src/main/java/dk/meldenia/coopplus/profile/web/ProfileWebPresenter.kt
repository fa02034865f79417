/*
 * Loads the profile URL once and exposes it through the bindable url for the web view. Navigation
 * is watched for a "profile-close:" callback URL. When one is seen, a result is marked pending,
 * the screen navigates back and the associated store is refreshed in the background. A failed URL
 * fetch takes that same back-and-refresh path. While active, back presses first step back inside
 * the web view.
 */
package dk.meldenia.coopplus.profile.web

import dk.meldenia.coopplus.core.arch.web.CallbackWebViewModel
import dk.meldenia.coopplus.profile.ProfileIds
import dk.meldenia.coopplus.profile.ProfileNavigation
import dk.meldenia.coopplus.profile.data.ProfileRepository
import io.brivafen.utils.bindable
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.rxkotlin.subscribeBy
import io.reactivex.schedulers.Schedulers
import timber.log.Timber

class ProfileWebPresenter(
    private val repository: ProfileRepository,
    private val profileRepository: ProfileRepository,
    private val navigator: ProfileNavigation
) : CallbackWebViewModel<ProfileWebPresenter.ProfileWebView>() {

    interface ProfileWebView : CallbackWebViewModel.CallbackHost

    override var url: String? by bindable<String?>(null, ProfileIds.url)

    private fun syncProfile() {
        navigator.navigateBack()
        // The refresh runs on the io scheduler and is observed on the main thread. Only errors are
        // handled, and they go to the shared logger.
        val completable = profileRepository.refreshAssociatedStore(true)
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
        completable.subscribeBy(
            onError = SyncErrorLogger.instance
        )
    }

    private fun reportLoadFailure(it: Throwable) {
        Timber.e(it, "Failed to load profile URL")
        syncProfile()
    }

    override fun shouldOverrideUrlLoading(url: String): Boolean {
        // This is a substring match, so the marker counts anywhere in the URL. Returning true
        // reports the URL as handled.
        return if (url.contains("profile-close:")) {
            Timber.d("[WebView] Callback found for %s", url)
            setResultPending(true)
            syncProfile()
            true
        } else {
            false
        }
    }

    override fun isCallbackUrl(url: String): Boolean {
        return url.contains("profile-close:")
    }

    override fun activate() {
        super.activate()

        // A null url means no fetch has succeeded yet, so activating again after a successful load
        // does not fetch again.
        if (url == null) {
            // Load first time
            setLoading(true)
            val d = repository.fetchProfile()
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe({ url = it.url }, { reportLoadFailure(it) })
            disposeOnInactive(d)
        }

        // Back press goes back inside the web view first, unless a result is pending
        disposeOnInactive(navigator.registerBackPressedListener {
            // This gives false when a result is pending or there is no content, so the press is
            // not consumed here.
            if (!isResultPending) {
                content
                    ?.goBackIfPossible() ?: false
            } else false
        })
    }
}
