/*
 * Turns two streams, the food-account (top-up) state and the prime membership status, into one
 * home-screen blob and handles taps on it. syncPrimeState subscribes to both sources, and each
 * emission goes through storeResults. storeResults saves that source's latest result in a field,
 * merges it with the other source's last result in buildPrimeBlobState, and pushes the merged
 * state into a BehaviorRelay. activate renders whatever the relay holds as a SystemBlob, or clears
 * the blob when it holds nothing. navigateFromState reads the same relay value to choose a
 * destination when the blob is tapped.
 */
package dk.meldenia.coopplus.home.blobs.factory

import com.jakewharton.rxrelay2.BehaviorRelay
import dk.meldenia.coopplus.blobs.Blob
import dk.meldenia.coopplus.blobs.BlobView
import dk.meldenia.coopplus.blobs.SystemBlob
import dk.meldenia.coopplus.core.arch.helpers.ColorResources
import dk.meldenia.coopplus.core.features.FeatureToggles
import dk.meldenia.coopplus.core.model.Result2 as Result
import dk.meldenia.coopplus.core.model.hasData
import dk.meldenia.coopplus.core.model.isError
import dk.meldenia.coopplus.core.model.isLoading
import dk.meldenia.coopplus.core.model.isSuccess
import dk.meldenia.coopplus.core.money.CurrencyProvider
import dk.meldenia.coopplus.core.navigation.transition.TransitionSettings
import dk.meldenia.coopplus.core.optional.Optional
import dk.meldenia.coopplus.core.resources.StringResolver
import dk.meldenia.coopplus.core.ui.amount.Amount
import dk.meldenia.coopplus.home.HomeNavigator
import dk.meldenia.coopplus.home.R
import dk.meldenia.coopplus.home.base.blobanimation.BlobViewModel
import dk.meldenia.coopplus.home.blobs.BlobType
import dk.meldenia.coopplus.home.blobs.factory.PrimeBlobPresenter.PrimeBlobState.Balance
import dk.meldenia.coopplus.home.blobs.factory.PrimeBlobPresenter.PrimeBlobState.Error
import dk.meldenia.coopplus.home.blobs.factory.PrimeBlobPresenter.PrimeBlobState.Loading
import dk.meldenia.coopplus.home.blobs.factory.PrimeBlobPresenter.PrimeBlobState.NotRegistered
import dk.meldenia.coopplus.home.blobs.factory.PrimeBlobPresenter.PrimeBlobState.Pending
import dk.meldenia.coopplus.prime.PrimeBenefitsFeature
import dk.meldenia.coopplus.prime.data.PrimeRepository
import dk.meldenia.coopplus.prime.data.PrimeStatus
import dk.meldenia.coopplus.prime.overview.PrimeMainFragment
import dk.meldenia.coopplus.prime.topup.EMoneyState as FoodAccountState
import dk.meldenia.coopplus.prime.topup.EMoneyStatusProvider
import io.reactivex.Observable
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.rxkotlin.addTo
import timber.log.Timber

class PrimeBlobPresenter(
    private val getFoodAccountState: EMoneyStatusProvider,
    private val primeRepository: PrimeRepository,
    private val featureManager: FeatureToggles,
    private val featureCallbacks: HomeNavigator,
    private val currencyProvider: CurrencyProvider,
    private val colorResources: ColorResources,
    private val stringRes: StringResolver
) : BlobViewModel() {

    /**
     * Latest result from each source, null until that source first reports; each stream writes
     * only its own field and reuses the other as it stands.
     */
    private var lastTopUpResult: Result<FoodAccountState>? = null
    private var lastPrimeStatusResult: Result<PrimeStatus>? = null

    private val disposables = CompositeDisposable()

    /**
     * Starts absent, so a new subscriber immediately gets "no blob" until a source reports.
     */
    private val primeBlobStateRelay = BehaviorRelay.createDefault<Optional<PrimeBlobState>>(Optional.absent())

    sealed class PrimeBlobState {
        data class NotRegistered(val message: String) : PrimeBlobState()
        data class Loading(val message: String) : PrimeBlobState()
        data class Pending(val message: String) : PrimeBlobState()
        data class Error(val message: String) : PrimeBlobState()
        data class Balance(val balance: Float, val subTitle: String) : PrimeBlobState()
    }

    private fun buildPrimeBlobState(
        topUpResult: Result<FoodAccountState>?,
        primeStatusResult: Result<PrimeStatus>?
    ): PrimeBlobState? {
        // When PrimeBenefitsFeature is off, takeUnless yields null and the whole method returns
        // null, so activate clears the blob.
        return takeUnless { !featureManager.isEnabled(PrimeBenefitsFeature)
        }?.let {
            when {
                // While either source is loading, the Loading text is shown only if one of them
                // already has data; otherwise the relay's current state is kept, which is absent
                // on a cold start.
                topUpResult.isLoading || primeStatusResult.isLoading -> {
                    if (topUpResult.hasData || primeStatusResult.hasData) {
                        Loading(stringRes.getString(R.string.topup_blob_loading))
                    } else {
                        primeBlobStateRelay.value?.reference
                    }
                }
                // Only a successful Active account yields a balance; the cast below is safe
                // because this branch already checked the type.
                topUpResult.isSuccess && (topUpResult?.data is FoodAccountState.Active) -> {
                    val state = topUpResult?.data as FoodAccountState.Active
                    Balance(
                        balance = state.balance,
                        subTitle = stringRes.getString(R.string.topup_blob_balance_subtitle_prime)
                    )
                }
                topUpResult?.data is FoodAccountState.InProgress.ManualCompletion -> {
                    Pending(message = stringRes.getString(R.string.topup_blob_pending_manual_completion))
                }
                topUpResult?.data is FoodAccountState.InProgress.Pending -> {
                    Pending(message = stringRes.getString(R.string.topup_blob_pending_prime))
                }
                (topUpResult?.data is FoodAccountState.Terminal.Failed) || (topUpResult?.data is FoodAccountState.Terminal.Declined) ->
                    lastPrimeStatusResult?.data.let {
                        if (it == PrimeStatus.PENDING) {
                            Pending(stringRes.getString(R.string.topup_blob_pending_prime))
                        } else {
                            NotRegistered(stringRes.getString(R.string.topup_blob_unconfigured_prime))
                        }
                    }
                // The account gives no answer in these cases, so the blob falls back to the
                // membership status alone.
                topUpResult?.data is FoodAccountState.Terminal.NotFound || topUpResult?.data is FoodAccountState.Terminal.Inactive -> {
                    buildStatusState(lastPrimeStatusResult)
                }
                else -> {
                    // Any error from either source also lands here; the warning is logged only
                    // when neither side errored, since that means a state combination this method
                    // does not cover.
                    if (!topUpResult.isError && !primeStatusResult.isError) {
                        Timber.w(
                            "buildTopUpBubbleState: unknown case foodAccountStateResult: %s, primeStatusResult: %s",
                            topUpResult,
                            primeStatusResult
                        )
                    }
                    Error(message = stringRes.getString(R.string.topup_blob_error))
                }
            }
        }
    }

    /**
     * A null result or null data falls to else, giving Error; for example, a NotFound account with
     * an errored status request shows the error text.
     */
    private fun buildStatusState(result: Result<PrimeStatus>?) =
        result?.data.let { status ->
            when (status) {
                PrimeStatus.NOT_FOUND -> NotRegistered(stringRes.getString(R.string.topup_blob_unconfigured_prime))
                PrimeStatus.PENDING -> Pending(stringRes.getString(R.string.topup_blob_pending_prime))
                else -> Error(message = stringRes.getString(R.string.topup_blob_error))
            }
        }


    /**
     * Starts both subscriptions and then hands out the relay; disposing the returned stream clears
     * those subscriptions.
     */
    private fun getBlobState(isForced: Boolean): Observable<Optional<PrimeBlobState>> {
        syncPrimeState(isForced)

        return primeBlobStateRelay.doOnDispose { disposables.clear() }
    }

    private fun navigateFromState(transitionSettings: TransitionSettings) {
        // Does nothing while no state has been built yet.
        when (val state = primeBlobStateRelay.value?.reference ?: return) {
            is NotRegistered -> openTopUpScreen(transitionSettings)
            is Pending -> openPrimeScreen(transitionSettings, isIntro = false)
            is Loading -> return
            is Error -> if (lastPrimeStatusResult?.data?.hasPrime() == true) {
                openPrimeScreen(transitionSettings, isIntro = false)
            } else {
                syncPrimeState(isForced = false)
            }
            is Balance -> {
                openPrimeScreen(
                    transitionSettings,
                    !primeRepository.isSubscribed() && (lastPrimeStatusResult?.data == PrimeStatus.NOT_FOUND)
                )
            }
        }
    }

    private fun syncPrimeState(isForced: Boolean) {
        // Clearing first means a retry or re-activation replaces the old subscriptions instead of
        // adding a second pair.
        disposables.clear()

        // With the feature off nothing is subscribed or emitted, so the relay keeps its previous
        // value.
        if (!featureManager.isEnabled(PrimeBenefitsFeature)) return

        // doOnSubscribe marks the account as loading, carrying the previous result into the
        // loading value, before any emission arrives.
        getFoodAccountState.observeState(isForced)
            .observeOn(AndroidSchedulers.mainThread())
            .doOnSubscribe { storeResults(Result.loadingFrom(lastTopUpResult), lastPrimeStatusResult) }
            .subscribe(
                { storeResults(Result.success(it), lastPrimeStatusResult) },
                { storeResults(Result.error(it), lastPrimeStatusResult) }
            ).addTo(disposables)

        // The status stream subscribes to observeStatus only after refreshStatus completes; an
        // error from either step ends up as an error result.
        primeRepository.refreshStatus(isForced)
            .andThen(primeRepository.observeStatus())
            .observeOn(AndroidSchedulers.mainThread())
            .doOnSubscribe { storeResults(lastTopUpResult, Result.loadingFrom(lastPrimeStatusResult)) }
            .subscribe(
                { storeResults(lastTopUpResult, Result.success(it)) },
                { storeResults(lastTopUpResult, Result.error(it)) }
            ).addTo(disposables)
    }

    private fun storeResults(
        topUp: Result<FoodAccountState>?,
        primeStatus: Result<PrimeStatus>?
    ) {
        // Both fields must be set before building, because the Failed/Declined branch of
        // buildPrimeBlobState reads lastPrimeStatusResult directly.
        lastTopUpResult = topUp
        lastPrimeStatusResult = primeStatus
        primeBlobStateRelay.accept(Optional.fromNullable(buildPrimeBlobState(topUp, primeStatus)))
    }

    private fun openPrimeScreen(transitionSettings: TransitionSettings, isIntro: Boolean) = with(featureCallbacks) {
        // Both screen types open on the ACCOUNT tab.
        val type = if (isIntro) PrimeMainFragment.PrimeScreenType.INTRO else PrimeMainFragment.PrimeScreenType.MAIN
        onPrimeOverviewClick(type, PrimeMainFragment.StartTab.ACCOUNT, transitionSettings)
    }

    private fun openTopUpScreen(transitionSettings: TransitionSettings) {
        // Without account data there is nothing to route on, so the tap is ignored.
        val state = lastTopUpResult?.data ?: return
        // NotRegistered also comes from a Failed or Declined account; those users go to the prime
        // screen, and the rest go to gifts.
        if (state is FoodAccountState.Terminal.Declined || state is FoodAccountState.Terminal.Failed) {
            openPrimeScreen(transitionSettings, isIntro = false)
        } else {
            featureCallbacks.onGiftsClick(transitionSettings)
        }
    }

    override fun onTransitionRequired(transitionSettings: TransitionSettings) {
        navigateFromState(transitionSettings)
    }

    override fun activate() {
        super.activate()
        // The relay emits immediately, so the blob is posted or cleared on first subscribe and
        // again on every state change until the view model becomes inactive.
        getBlobState(isForced = false)
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe {
                // An absent state, whether from a disabled feature or a cold start, removes the
                // blob through clearBlob.
                it.reference?.let { state ->
                    val balance = (state as? Balance)?.balance?.let { value ->
                        Amount(currencyProvider.forCode("DKK"), value)
                    }
                    val subTitle = when (state) {
                        is NotRegistered -> state.message
                        is Pending -> state.message
                        is Loading -> state.message
                        is Error -> state.message
                        is Balance -> state.subTitle
                    }

                    postBlob(
                        SystemBlob(
                            size = Blob.Size.MEDIUM,
                            color = colorResources.getColor(R.color.coop_redwine),
                            type = BlobType.PRIME,
                            priority = 9,
                            subtitle = subTitle,
                            balance = balance,
                            blobViewUpdateListener = object : BlobView.BlobViewCallback {
                                // Applies the same balance again whenever the blob view reports an
                                // event.
                                override fun onViewEvent(blobView: BlobView) {
                                    blobView.setBalance(balance)
                                }
                            }
                        )
                    )
                } ?: clearBlob()
            }.disposeOnInactive()
    }

}
