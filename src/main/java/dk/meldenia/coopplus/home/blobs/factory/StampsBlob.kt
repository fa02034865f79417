/*
 * Shows a medium home-screen blob with the user's stamps balance, but only while a stamps campaign
 * is active and the HomeFeatureThree toggle is on. Activation starts two subscriptions, both
 * disposed when the view model goes inactive. One watches campaign state and balance and then
 * posts or clears the blob. The other triggers a campaign refresh and only logs its errors.
 */
package dk.meldenia.coopplus.home.blobs.factory

import dk.meldenia.coopplus.accounts.data.AccountRepository
import dk.meldenia.coopplus.accounts.data.AccountType
import dk.meldenia.coopplus.blobs.Blob
import dk.meldenia.coopplus.blobs.SystemBlob
import dk.meldenia.coopplus.core.arch.helpers.ColorResources
import dk.meldenia.coopplus.core.features.FeatureToggles
import dk.meldenia.coopplus.core.navigation.transition.TransitionSettings
import dk.meldenia.coopplus.core.optional.Optional
import dk.meldenia.coopplus.core.resources.StringResolver
import dk.meldenia.coopplus.home.HomeFeatureThree
import dk.meldenia.coopplus.home.HomeNavigator
import dk.meldenia.coopplus.home.R
import dk.meldenia.coopplus.home.base.blobanimation.BlobViewModel
import dk.meldenia.coopplus.home.blobs.BlobType
import dk.meldenia.coopplus.stamps.data.StampsRepository
import io.reactivex.Observable
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.Disposable
import io.reactivex.rxkotlin.subscribeBy
import timber.log.Timber

class StampsBlob(private val accountsRepository: AccountRepository,
                 private val stampsRepository: StampsRepository,
                 private val colorResources: ColorResources,
                 private val stringResources: StringResolver,
                 private val featureManager: FeatureToggles,
                 private val homeFeatureCallbacks: HomeNavigator)
    : BlobViewModel() {

    override fun activate() {
        super.activate()

        // When the toggle is off, nothing is subscribed and this method neither posts nor clears a
        // blob.
        if (featureManager.isEnabled(HomeFeatureThree)) {
            disposeOnInactive(observeStampsBlob())
            disposeOnInactive(syncActiveCampaign())
        }
    }

    override fun onTransitionRequired(transitionSettings: TransitionSettings) {
        homeFeatureCallbacks.onStampsClick(transitionSettings)
    }

    /**
     * switchMap drops the balance stream whenever the campaign value changes, so a campaign ending
     * emits an empty Optional straight away and clears the blob, even if balance updates would
     * still arrive.
     */
    private fun observeStampsBlob(): Disposable {
        return stampsRepository.getCampaignValues()
            // The stamps balance is only shown while a campaign is active
            .switchMap { isCampaignActive ->
                if (!isCampaignActive) {
                    Observable.just(Optional.empty())
                } else {
                    // An absent balance maps to empty, which clears the blob, and a present one is
                    // reduced to an Int with toInt before display.
                    accountsRepository.getBalanceData(AccountType.STAMPS)
                        .map { balance ->
                            if (!balance.isPresent) Optional.empty() else Optional.of(balance.get().balance.toInt())
                        }
                }
            }
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe { balance ->

                if (balance.reference != null) {
                    // The title is the number itself, so a balance of 5 shows "5", with the stamps
                    // title string as the subtitle.
                    postBlob(SystemBlob(
                        size = Blob.Size.MEDIUM,
                        type = BlobType.STAMPS,
                        priority = 8,
                        color = colorResources.getColor(R.color.coop_redwine),
                        title = balance.reference.toString(),
                        subtitle = stringResources.getString(R.string.stamps_blob_title)
                    ))
                } else {
                    // Reached both when no campaign is active and when no stamps balance is
                    // present.
                    clearBlob()
                }
            }
    }

    /**
     * Only the error path is handled: nothing is done on success, and a failure is logged without
     * touching the blob.
     */
    private fun syncActiveCampaign(): Disposable {
        return stampsRepository.refreshCampaign(false)
            .observeOn(AndroidSchedulers.mainThread())
            .subscribeBy({ e -> Timber.e(e, "Could not sync active stamps campaign") })
    }
}
