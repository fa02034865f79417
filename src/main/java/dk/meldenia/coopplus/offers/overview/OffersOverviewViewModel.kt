/*
 * Bottom-sheet screen logic for the offers overview, driving content through OffersOverviewView.
 * It keeps the tab list and the selected tab and turns page changes into a bottom-sheet state. On
 * activate it saves the chosen chain ids and loads the upgrade amount for freemium users; when
 * BannerFeature is on, it also loads the current campaign. Campaign results reach the view through
 * showCampaignBonus together with the selected tab index, and subscriptions are disposed when the
 * screen goes inactive.
 */
package dk.meldenia.coopplus.offers.overview

import android.view.View
import androidx.viewpager.widget.ViewPager
import com.google.android.material.bottomsheet.BottomSheetBehavior
import dk.meldenia.coopplus.accounts.data.AccountRepository
import dk.meldenia.coopplus.core.auth.user.Role
import dk.meldenia.coopplus.core.auth.user.UserSession
import dk.meldenia.coopplus.core.arch.commands.OverlayCommands
import dk.meldenia.coopplus.core.optional.Optional
import dk.meldenia.coopplus.core.features.FeatureToggles
import dk.meldenia.coopplus.core.prefs.StorePreferences
import dk.meldenia.coopplus.core.resources.StringResolver
import dk.meldenia.coopplus.core.utils.extensions.formatWithDigits
import dk.meldenia.coopplus.offers.BindingIds
import dk.meldenia.coopplus.offers.OffersFeature
import dk.meldenia.coopplus.offers.OffersTracker
import dk.meldenia.coopplus.offers.R
import dk.meldenia.coopplus.offers.analytics.OfferSelectionActions
import dk.meldenia.coopplus.offers.analytics.OffersRouter
import dk.meldenia.coopplus.offers.data.core.OfferTab
import dk.meldenia.coopplus.offers.domain.BannerFeature
import dk.meldenia.coopplus.offers.domain.models.AppKupCampaignItem
import dk.meldenia.coopplus.offers.domain.usecases.EpaperOffersStreamUseCase
import dk.meldenia.coopplus.offers.domain.usecases.LoadOffersUseCase
import dk.meldenia.coopplus.ui.bottomsheet.BottomSheetFragment
import io.brivafen.utils.createBindableField
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.Disposable
import io.reactivex.Observable
import timber.log.Timber

class OffersOverviewViewModel(
    private val accountsRepository: AccountRepository,
    private val featureManager: FeatureToggles,
    private val offersNavigator: OffersRouter,
    private val offersFeatureCallbacks: OfferSelectionActions,
    private val userPreferences: StorePreferences,
    private val stringResources: StringResolver,
    private val userRepository: UserSession,
    private val syncCampaignUseCase: LoadOffersUseCase,
    private val getCampaignUseCase: EpaperOffersStreamUseCase,
    private val trackerManager: OffersTracker
) : BottomSheetFragment<OffersOverviewViewModel.OffersOverviewView>() {

    /**
     * Off until setNavigationEnabled(true); getCampaignClickListener reads it on each call.
     */
    private var navigationEnabled = false

    // The `tabs` set depends on feature configuration.
    var tabs: List<OfferTab> = OfferTab.getAvailableTabs(false, featureManager)
        /**
         * Starts as the tab list without a campaign. Only loadCampaignTabs replaces it, and only
         * when an active campaign arrives, so a later inactive campaign keeps the last list.
         */
        private set

    val pageChangeListener = object : ViewPager.SimpleOnPageChangeListener() {
        // position indexes tabs, so the pager's pages must follow the same order as this list.
        override fun onPageSelected(position: Int) {
            super.onPageSelected(position)
            selectTab(tabs[position])
            content?.onPageSelected()
        }
    }
    private var selectedTab: OfferTab = OfferTab.CAMPAIGN

    override fun onBottomSheetStateChanged(newState: Int) {
        // Tracks only full expansion, tagged with the tab selected at that moment.
        if (newState == BottomSheetBehavior.STATE_EXPANDED) {
            trackerManager.trackDrawerTabOpened(selectedTab)
        }
    }

    /**
     * Any error from the sync or the stream is replaced by one absent value, so the view is told
     * there is no campaign and the stream ends. Results are handled on the main thread because
     * they touch tabs and content.
     */
    private fun loadCampaignTabs(): Disposable =
        syncCampaignUseCase.loadOffers(false)
            .andThen(getCampaignUseCase.offerStream)
            .onErrorResumeNext(Observable.just(Optional.absent()))
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe { bannerCampaign ->
                val campaign = bannerCampaign.reference

                val isActiveCampaign = campaign != null && campaign.isActive
                // tabs is rebuilt before the view call, so getSelectedTabIndex already counts
                // against the rebuilt list.
                if (isActiveCampaign) {
                    tabs = OfferTab.getAvailableTabs(isActiveCampaign, featureManager)
                    content?.showCampaignBonus(campaign, getSelectedTabIndex())
                } else {
                    content?.showCampaignBonus(null, getSelectedTabIndex())
                }
            }


    /**
     * Starts empty and notifies becomeMemberButtonText when the account load in activate sets it.
     */
    private var freemiumUpgradeAmount: String by createBindableField("", BindingIds.becomeMemberButtonText)
    fun onBecomeMemberClicked() {
        // Only a freemium user triggers selectAllOffers; other roles do nothing.
        when (userRepository.role) {
            Role.FREEMIUM -> offersFeatureCallbacks.selectAllOffers()
            else -> Unit
        }
    }

    fun hasCampaignFeature(): Boolean = isCampaignFeatureEnabled()

    /**
     * Null for every role but FREEMIUM; before the account load finishes, it formats the field's
     * initial value.
     */
    fun getBecomeMemberButtonText(): String? = when (userRepository.role) {
        Role.FREEMIUM -> stringResources.getStringFormatted(R.string.freemium_become_member_button_text, freemiumUpgradeAmount)
        else -> null
    }

    /**
     * True only for a freemium user while OffersFeature is off; this checks OffersFeature, whereas
     * campaign loading in activate is gated on BannerFeature.
     */
    fun shouldShowBecomeMemberButton(): Boolean {
        val isOnFreeMium = userRepository.role == Role.FREEMIUM
        if (isOnFreeMium) {
            return !hasCampaignFeature()
        }

        return false
    }

    /**
     * List.indexOf, so the result is -1 whenever selectedTab is not in tabs.
     */
    fun getSelectedTabIndex(): Int {
        return tabs.indexOf(selectedTab)
    }

    override fun activate() {
        super.activate()

        // A null id list leaves the saved chain filter untouched.
        val activeChainsIds: Collection<String>? = offersFeatureCallbacks.selectedOfferIdsList
        activeChainsIds?.let { saveSelectedChains(it) }
        if (userRepository.role == Role.FREEMIUM) {
            // Loads the account, then the remaining bonus cost; a failure is only logged, and the
            // button text keeps its current value.
            val freemiumDisposable = accountsRepository.load(false)
                .andThen(accountsRepository.getBonusRemainingCost())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(
                    { freemiumUpgradeAmount = it.formatWithDigits(2) },
                    { error -> Timber.e(error, "Fetching account bonus failed permanently") }
                )
            freemiumDisposable.disposeOnInactive()
        }

        if (featureManager.isEnabled(BannerFeature)) {
            loadCampaignTabs().disposeOnInactive()
        } else {
            // With banners off, the view is told at once that there is no campaign.
            content?.showCampaignBonus(null, getSelectedTabIndex())
        }
    }

    fun isCampaignFeatureEnabled(): Boolean {
        return featureManager.isEnabled(OffersFeature)
    }

    /**
     * Built at call time, so a listener fetched before navigation is enabled stays null.
     */
    fun getCampaignClickListener(): View.OnClickListener? =
        if (navigationEnabled) {
            View.OnClickListener { offersNavigator.openCampaign() }
        } else {
            null
        }

    fun updateChains(availableChainIds: Collection<String>, fixedChainIds: Collection<String>) {
        offersFeatureCallbacks.onRetailSelectorClick(availableChainIds, fixedChainIds)
    }

    fun selectTab(value: OfferTab) {
        // Campaign and personal tabs keep the sheet collapsed; other tabs hide it.
        if (value == OfferTab.CAMPAIGN || value == OfferTab.PERSONAL) {
            // With hideable off, the collapsed sheet cannot be dismissed by the user.
            bottomSheetBehaviorState = BottomSheetBehavior.STATE_COLLAPSED
            bottomSheetHideable = false
        } else {
            bottomSheetBehaviorState = BottomSheetBehavior.STATE_HIDDEN
            bottomSheetHideable = true
        }
        selectedTab = value
    }

    private fun saveSelectedChains(selectedChains: Collection<String>) {
        Timber.d("handleSelectedChains: $selectedChains")
        // toSet drops duplicate ids before saving.
        userPreferences.setFilteredOffersChainIds(selectedChains.toSet())
    }

    fun setNavigationEnabled(value: Boolean) {
        navigationEnabled = value
    }

    /**
     * Contract for content: showCampaignBonus gets a null campaign when none is active, plus the
     * selected tab index.
     */
    interface OffersOverviewView : OverlayCommands {
        fun showCampaignBonus(campaign: AppKupCampaignItem?, startingTab: Int)
        fun onPageSelected()
    }
}
