/*
 * Runs the home screen's blob layout. It merges blobs from the injected child view models with
 * blobs from the North repository, publishes them to the base class, and turns taps and page
 * swipes into navigation, transitions and tracking. activate() starts three subscriptions, all
 * handed to disposeOnInactive, may schedule the member hint and the expired card dialog, and wires
 * the bonus blob's callbacks. Swipes, taps, back presses and those callbacks all change blobsZone,
 * blobLayoutVisible and isBlobsScrollEnabled.
 */
package dk.meldenia.coopplus.home

import dk.meldenia.coopplus.accounts.data.AccountData
import dk.meldenia.coopplus.accounts.data.AccountRepository
import dk.meldenia.coopplus.accounts.data.AccountType
import dk.meldenia.coopplus.blobs.Blob
import dk.meldenia.coopplus.blobs.BlobLayout
import dk.meldenia.coopplus.blobs.NorthBlob
import dk.meldenia.coopplus.blobs.OnIndexChangedListener
import dk.meldenia.coopplus.blobs.Slot
import dk.meldenia.coopplus.bonus.domain.BonusBalance
import dk.meldenia.coopplus.bonus.domain.factories.ObserveAccountsUseCase
import dk.meldenia.coopplus.core.arch.dialogs.DialogPresenter
import dk.meldenia.coopplus.core.arch.dialogs.HintManager
import dk.meldenia.coopplus.core.arch.commands.OverlayCommands
import dk.meldenia.coopplus.core.auth.user.Role
import dk.meldenia.coopplus.core.auth.user.UserSession
import dk.meldenia.coopplus.core.navigation.target.UrlNavTarget
import dk.meldenia.coopplus.core.navigation.transition.NavigationParams
import dk.meldenia.coopplus.core.navigation.transition.RevealTransitionSettings
import dk.meldenia.coopplus.core.navigation.transition.SlideTransitionSettings
import dk.meldenia.coopplus.core.prefs.StorePreferences
import dk.meldenia.coopplus.core.tracking.TrackingManager
import dk.meldenia.coopplus.core.ui.hintview.Hint
import dk.meldenia.coopplus.core.utils.extensions.isTodayLocal
import dk.meldenia.coopplus.home.base.BlobHomeViewModel
import dk.meldenia.coopplus.home.base.blobanimation.BlobViewModel
import dk.meldenia.coopplus.home.blobs.BlobType
import dk.meldenia.coopplus.home.blobs.CoopBlobPositioningManager
import dk.meldenia.coopplus.home.blobs.NorthBlobRepository
import dk.meldenia.coopplus.home.blobs.factory.BonusBlob as BonusBlobViewModel
import dk.meldenia.coopplus.home.creditcard.HomePreferences
import dk.meldenia.coopplus.home.feed.CreditCardExpiryChecker
import dk.meldenia.coopplus.home.feed.NewsFeedPresenter
import dk.meldenia.coopplus.home.web.NorthWebActivity
import dk.meldenia.coopplus.home.TrackingKeys as TrackingDimension
import dk.meldenia.coopplus.payment.data.mobilepay.MobilePayGateway
import io.reactivex.Completable
import io.reactivex.Observable
import io.reactivex.ObservableSource
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.rxkotlin.Observables
import org.threeten.bp.LocalDateTime
import timber.log.Timber
import java.util.concurrent.TimeUnit

class HomePresenter(
        private val coopNorthBlobManager: NorthBlobRepository,
        private val getBonusBalanceUseCase: ObserveAccountsUseCase,
        private val accountsRepository: AccountRepository,
        private val mobilePayManager: MobilePayGateway,
        private val hasExpiredCardsUseCase: CreditCardExpiryChecker,
        private val homePreferences: HomePreferences,
        private val userPreferences: StorePreferences,
        private val featureCallbacks: HomeNavigator,
        private val dialogManager: DialogPresenter,
        private val hintManager: HintManager,
        private val tracker: TrackingManager,
        private val userRepository: UserSession,
        blobViewModels: Set<@JvmSuppressWildcards BlobViewModel>,
        newsFeedViewModel: NewsFeedPresenter
) : BlobHomeViewModel<HomePresenter.HomeView>(newsFeedViewModel) {

    /**
     * Page 0 hides the blob layout and is tracked as the North page; any other page shows the
     * layout. A repeat report of the current page returns early, so each real change is tracked
     * once.
     */
    override val onIndexChangedListener = object : OnIndexChangedListener {
        override fun onIndexChanged(page: Int) {
            if (blobsZone == page) return
            blobsZone = page
            if (page == 0) {
                setBlobLayoutVisible(false)
                tracker.trackPageWithParams(ScreenTracking.theNorth, mapOf(TrackingDimension.mechanismKey to TrackingDimension.swipedUpLabel))
            } else {
                setBlobLayoutVisible(true)
            }
        }
    }

    /**
     * Runs when the layout finishes. The view's current blob opens in details only if the layout
     * is visible and the blob has no action; in every other case the view just refreshes.
     */
    override val blobPositioningManager = object : BlobLayout.OnBlobsFinishedListener {
        override fun onBlobsFinished() {
            val blob = content?.currentBlob
            if (blob != null && isBlobLayoutVisible && blob.action == null) {
                content?.showBlobDetails(blob)
                currentBlob = blob
            } else {
                content?.refreshLayout()
            }
        }
    }

    override val blobLayoutConfig = object : BlobLayout.OnBlobActionListener {
        // Badge tap: tracked with the badge's size, title and type before the transition is
        // dispatched.
        override fun onBlobSelected(blob: Blob, slot: Slot, top: Int, bottom: Int, radius: Int) {
            Timber.i("Blob badge clicked: %s", blob.badge?.type)
            tracker.trackEventWithParams(HomeTracking.blobTappedEvent(), mapOf(
                    TrackingDimension.slotPositionKey to slot.id.code.toString(),
                    TrackingDimension.blobSizeKey to blob.badgeTrackingSize(),
                    TrackingDimension.contentTitleKey to blob.badgeTrackingTitle(),
                    TrackingDimension.contentTypeKey to blob.badgeTrackingType()
            ))

            // A blob with a colour gets a reveal transition from the tapped bounds in that colour;
            // otherwise a slide. Every child view model receives it.
            val transition: NavigationParams = blob.color?.let { RevealTransitionSettings(top, bottom, radius, it) } ?: SlideTransitionSettings()
            childViewModels.forEach {
                it.dispatchTransition(blob, transition)
            }
        }

        // In zone 1, a tap on the third North slot acts like a swipe to page 0: the layout hides
        // and the zone becomes 0. Any other tap is tracked, with a priority derived from the
        // number of child view models, and then navigates.
        override fun onBlobDismissed(blob: Blob, slot: Slot, top: Int, bottom: Int, radius: Int) {
            Timber.i("Blob clicked: %s", blob.type)
            if (slot.id == CoopBlobPositioningManager.SlotID.THIRD_NORTH_SLOT && blobsZone == 1) {
                setBlobLayoutVisible(false)
                blobsZone = 0
                tracker.trackPageWithParams(ScreenTracking.theNorth, mapOf(TrackingDimension.mechanismKey to TrackingDimension.halfNorthBlobTappedLabel))
            } else {
                tracker.trackEventWithParams(HomeTracking.blobTappedEvent(), mapOf(
                        TrackingDimension.slotPositionKey to slot.id.code.toString(),
                        TrackingDimension.blobColorKey to blob.trackingColor(),
                        TrackingDimension.blobContentPriorityKey to blob.trackingPriority(childViewModels.size),
                        TrackingDimension.blobSizeKey to blob.size.trackingSize(),
                        TrackingDimension.contentTitleKey to blob.trackingTitle(),
                        TrackingDimension.contentTypeKey to blob.trackingType()
                ))

                val transition: NavigationParams = blob.color?.let { RevealTransitionSettings(top, bottom, radius, it) } ?: SlideTransitionSettings()
                // North blobs open their own URL. Other blobs go, with the transition, to every
                // child view model.
                if (blob is NorthBlob) {
                    openNorthBlob(blob)
                } else {
                    childViewModels.forEach {
                        it.dispatchTransitionRequired(blob, transition)
                    }
                }
            }
        }

    }

    private var currentBlob: Blob? = null

    /**
     * The order of the injected set fixes the order of childBlobs, because the sources are mapped
     * in iteration order.
     */
    override val childViewModels = blobViewModels

    /**
     * Makes front page tracking happen once. It is reset in deactivate only when isPaused is
     * false, so the next activate after a pause does not track again.
     */
    private var bonusTracked = false

    /**
     * These hold the latest list from each source; publishBlobs joins them with the child blobs
     * first.
     */
    private var northBlobs: List<Blob> = emptyList()
    private var childBlobs: List<Blob> = emptyList()

    /**
     * False while page 0 is shown; onBlobsFinished reads it before opening blob details.
     */
    private var blobLayoutVisible = true

    val isBlobLayoutVisible: Boolean get() = blobLayoutVisible

    /**
     * The presenter starts in zone 1 with the layout visible, and handleBack returns it there.
     */
    init {
        blobsZone = 1
    }

    override fun activate() {
        super.activate()

        // The next activate restarts all three streams after disposeOnInactive has cleared them.
        disposeOnInactive(observeBonusBalance())
        disposeOnInactive(observeNorthBlobs())
        disposeOnInactive(observeBlobViewModels())

        if (userRepository.role == Role.MEMBER) {
            scheduleMemberAccountHint()
        }
        checkExpiredCards()
        bindBonusBlobCallbacks()
    }

    override fun handleBack() {
        blobsZone = 1
        setBlobLayoutVisible(true)
        super.handleBack()
    }

    override fun deactivate() {
        if (!isPaused) {
            bonusTracked = false
        }

        super.deactivate()
    }

    /**
     * zip pairs the n-th account data with the n-th bonus balance, so tracking waits until both
     * sources have emitted. Errors are only logged.
     */
    private fun observeBonusBalance() = Observables.zip(
            accountsRepository.getAccountData(),
            getBonusBalanceUseCase.execute()
            ).observeOn(AndroidSchedulers.mainThread())
            .subscribe({ (accounts, balance) ->
                if (!bonusTracked) {
                    trackBonusBalance(
                            accountData = accounts,
                            bonusBalance = balance
                    )
                }
            }, { Timber.e(it) })

    /**
     * refresh must complete before the stored North blobs are read. If it fails, getNorthBlobs is
     * never subscribed and NorthBlobsErrorHandler gets the error.
     */
    private fun observeNorthBlobs() =
            coopNorthBlobManager.refresh()
                    .andThen(coopNorthBlobManager.getNorthBlobs())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe({
                        northBlobs = it
                        publishBlobs()
                    }, NorthBlobsErrorHandler)

    /**
     * Emits only after every child view model has emitted. Wrappers whose reference is null are
     * dropped.
     */
    private fun observeBlobViewModels() =
            combineLatestList(childViewModels.map { it.observeBlob() })
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe {
                        childBlobs = it.mapNotNull { it.reference }
                        // In case a bonus blob is active, override it.
                        childBlobs.firstOrNull { it.type == BlobType.BONUS && it.action != null }?.let {
                            // An active bonus blob becomes the only blob. It is written straight
                            // to blobs, so the North blobs and the isBlobsScrollEnabled check do
                            // not apply.
                            childBlobs = listOf(it)
                            blobs = childBlobs
                        } ?: publishBlobs()
                    }

    /**
     * Shows the hint only to users not yet marked aware who are within seven days of login. Logged
     * in on the 1st at 10:00, the user can see it until the 8th at 10:00. The aware flag is saved
     * only after showHint completes, so a failed hint can appear again on a later activation.
     */
    private fun scheduleMemberAccountHint() = if (!userPreferences.isUserAwareOfMemberAccount() &&
            !userPreferences.loginTimestamp.plusDays(7L).isBefore(LocalDateTime.now())) {
        Completable.timer(HINT_DELAY, TimeUnit.MILLISECONDS, AndroidSchedulers.mainThread())
                .andThen(hintManager.showHint(buildMemberAccountHint()))
                .subscribe({
                    userPreferences.setUserAwareOfMemberAccount(true)
                }, MemberHintErrorHandler)?.let { disposeOnInactive(it) }
    } else { }

    private fun buildMemberAccountHint(): Hint {
        // The hint is anchored at the view's bonus slot; with no view or no position it falls back
        // to (0, 0).
        val (x, y) = content?.getBonusSlotPosition(BlobType.BONUS) ?: 0f to 0f
        return Hint.HintBuilder()
                .setAnchorViewId(R.string.hint_member_account_title)
                .setMessageRes(R.string.hint_member_account_body)
                .setEnableCloseButton(true)
                .setAnchor(x, y)
                .setLeftAction(R.string.hint_member_account_action, Runnable { featureCallbacks.onBonusOverviewClick() })
                .build(R.id.scroll_view)
    }

    private fun checkExpiredCards() {
        // With a stored timestamp, the check is skipped unless isTodayLocal holds for the stored
        // time plus seven days. Without a timestamp the check always runs.
        val shouldDismiss = homePreferences.creditCardExpirationCheckTimestamp?.let {
            !LocalDateTime.parse(it).plusDays(7L).isTodayLocal()
        } ?: false

        if (shouldDismiss) return

        // Only expired-card data reaches the dialog; otherwise nothing is shown and no timestamp
        // is written.
        hasExpiredCardsUseCase.observeAvailability()
                .observeOn(AndroidSchedulers.mainThread())
                .filter(ExpiredCardsFilter)
                .flatMapObservable {
                    dialogManager.showBooleanDialog(
                            it.dialogTitle,
                            it.dialogBody,
                            it.dialogPositiveCta,
                            it.dialogNegativeCta
                    ).toObservable()
                }
                .subscribe {
                    // Either answer stores the current time, and toString writes the ISO form that
                    // LocalDateTime.parse reads back above. A positive answer then triggers the
                    // navigator's back action.
                    homePreferences.creditCardExpirationCheckTimestamp = LocalDateTime.now().toString()
                    if (it) {
                        featureCallbacks.onBackPressed()
                    }
                }
                .let { disposeOnInactive(it) }
    }

    private fun openNorthBlob(blob: NorthBlob) {
        // Blobs with no action URL do nothing. actionWebWrapper chooses the in-app web screen,
        // which also receives the callback, over a plain URL target.
        blob.actionUrl?.let {
            if (blob.actionWebWrapper) {
                content?.navigateTo(NorthWebActivity.createTarget(it, blob.actionCallback))
            } else {
                content?.navigateTo(UrlNavTarget(it))
            }
        }
    }

    private fun setBlobLayoutVisible(visible: Boolean) {
        blobLayoutVisible = visible
        // Only hiding forces a refresh; showing just sets the flag.
        if (!visible) {
            content?.refreshLayout()
        }
    }

    /**
     * When a child is a BonusBlob, dismissing it returns to zone 1 and freezes publishBlobs by
     * turning scroll off. Clicking it turns scroll back on and republishes. Without such a child,
     * no callbacks are set.
     */
    private fun bindBonusBlobCallbacks() {
        (childViewModels.find {
            it is BonusBlobViewModel
        } as? BonusBlobViewModel)?.let {
            it.dismissAction = {
                blobsZone = 1
                isBlobsScrollEnabled = false
            }

            it.clickAction = {
                isBlobsScrollEnabled = true
                publishBlobs()
            }
        }

    }

    /**
     * The food account and stamps keys are left out when that balance is null. Stamps are
     * truncated to a whole number, so 12.9 becomes "12".
     */
    private fun trackBonusBalance(accountData: AccountData, bonusBalance: BonusBalance) {
        val trackingParams = mutableMapOf<String, String>().apply {
            put(TrackingDimension.hasMobilePayKey, mobilePayManager.isMobilePayInstalled().toString())
            put(TrackingDimension.bonusBalanceKey, bonusBalance.balance.value.toString())
            accountData.getBalance(AccountType.EMONEY)?.let {
                put(TrackingDimension.foodAccountBalanceKey, it.toFloat().toString())
            }
            accountData.getBalance(AccountType.STAMPS)?.let {
                put(TrackingDimension.stampsBalanceKey, it.toFloat().toInt().toString())
            }
        }.toMap()
        tracker.trackPageWithParams(ScreenTracking.frontPage, trackingParams)

        bonusTracked = true
    }

    /**
     * Ignored while isBlobsScrollEnabled is false, so a dismissed bonus blob keeps the current
     * blobs until its click republishes.
     */
    private fun publishBlobs() {
        if (isBlobsScrollEnabled) {
            blobs = childBlobs + northBlobs
        }
    }

    // Emits the latest values of all sources as one list; a null value fails the cast.
    @Suppress("UNCHECKED_CAST")
    private fun <T : Any> combineLatestList(sources: List<ObservableSource<out T>>): Observable<List<T>> =
            Observable.combineLatest(sources) { values -> values.toList().map { it as T } }

    /**
     * getBonusSlotPosition may return null, and onBlobsFinished reads currentBlob.
     */
    interface HomeView : OverlayCommands {
        fun refreshLayout()

        fun getBonusSlotPosition(blobType: BlobType): Pair<Float, Float>?

        fun showBlobDetails(blob: Blob)

        val currentBlob: Blob?
    }

    companion object {
        /**
         * Milliseconds to wait before showing the member account hint.
         */
        private const val HINT_DELAY = 900L
    }
}
