/*
 * Drives the all-benefits screen by loading prime overview data from the repository and keeping
 * the latest loading, success or error result. The list items and the loading, ready and not-found
 * flags are all derived from that result. activate resets the selected subscription and starts a
 * load that is disposed on deactivation. Clicks and actions are forwarded to the navigator and
 * flow callbacks. Page tracking is coordinated with the fragment through updateCanContinue.
 */
package dk.meldenia.coopplus.prime.onboarding.benefits

import dk.meldenia.coopplus.core.arch.commands.OverlayCommands
import dk.meldenia.coopplus.core.model.Result2 as Result
import dk.meldenia.coopplus.core.model.hasData
import dk.meldenia.coopplus.core.model.isLoading
import dk.meldenia.coopplus.core.tracking.TrackingManager
import dk.meldenia.coopplus.prime.BR
import dk.meldenia.coopplus.prime.TrackingScreens
import dk.meldenia.coopplus.prime.data.PrimeBenefit
import dk.meldenia.coopplus.prime.data.PrimeData
import dk.meldenia.coopplus.prime.data.PrimeRepository
import dk.meldenia.coopplus.prime.data.PrimeSelectedSubscriptionManager
import dk.meldenia.coopplus.prime.data.PrimeStatus
import dk.meldenia.coopplus.prime.di.PrimeNavigationActions
import dk.meldenia.coopplus.prime.di.PrimeNavigator
import io.brivafen.utils.createBindableFields
import io.brivafen.mvvm.BaseViewModel
import io.brivafen.mvvm.recycler.DiffableItem
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.Disposable
import timber.log.Timber

class PrimeAllBenefitsViewModel(
    private val primeRepository: PrimeRepository,
    private val selectedSubscriptionManager: PrimeSelectedSubscriptionManager,
    private val primeFeatureCallbacks: PrimeNavigationActions,
    private val primeNavigator: PrimeNavigator,
    private val tracker: TrackingManager
) : BaseViewModel<OverlayCommands>() {

    /**
     * The result is stored through bindable fields declared with the binding ids of items,
     * isPrimeNotFound, isLoading and isReady, the four getters derived from it.
     */
    private val primeDataDelegate = createBindableFields<Result<PrimeData>?>(
        null, BR.items, BR.isPrimeNotFound, BR.isLoading, BR.isReady
    )
    private var primeDataResult: Result<PrimeData>? by primeDataDelegate
    private var subscription: Disposable? = null
    private var isStandalone = false
    /**
     * Starts true, so the first successful load calls checkAccess with true and tracks nothing; it
     * becomes false only after a call that found the result missing or still loading.
     */
    private var canContinue = true

    fun getItems(): List<DiffableItem> = buildItems()

    override fun activate() {
        super.activate()
        selectedSubscriptionManager.resetTo(PrimeSelectedSubscriptionManager.ResetMarker.EMPTY).subscribe(
            { Timber.d("Selected subscription is reset to EMPTY") },
            { Timber.e(it, "Can't reset selected Subscription") }
        )
        loadPrimeData(false)
    }

    private fun buildItems(): List<DiffableItem> {
        val itemList = mutableListOf<DiffableItem>()
        // With no data yet, the list is empty, and even the read-more row is left out.
        val prime = primeDataResult?.data ?: return itemList
        val hasAccessToPrime = prime.status.hasPrime()

        // The last argument is true for non-members and is passed the same way to every extra
        // category item.
        val basicBenefitsItem = BenefitCategoryItem(
            prime.basicPackage,
            this::onBenefitClick,
            !hasAccessToPrime
        )

        val primeBenefitsItems = prime.extraPackage.categories.map {
            BenefitCategoryItem(
                it,
                this::onBenefitClick,
                !hasAccessToPrime
            )
        }

        // Members see the extra packages first, others the basic package first
        if (hasAccessToPrime) {
            itemList.addAll(primeBenefitsItems)
            itemList.add(basicBenefitsItem)
        } else {
            itemList.add(basicBenefitsItem)
            itemList.addAll(primeBenefitsItems)
        }

        // Read-more always closes the list. For example, a member with two extra categories gets
        // extra1, extra2, basic, read-more, and a non-member gets basic, extra1, extra2,
        // read-more.
        itemList.add(
            ReadMoreItem(this::onMoreInfoClick)
        )

        return itemList
    }

    private fun loadPrimeData(refresh: Boolean) {
        // Any earlier load is disposed first, so two subscriptions never write primeDataResult at
        // once.
        subscription?.let { subscription?.dispose() }

        // Observation of the overview starts only after the refresh completes, and a failure in
        // either step ends the chain with an error result.
        subscription = primeRepository.refreshOverview(refresh)
            .andThen(primeRepository.observeOverview())
            .observeOn(AndroidSchedulers.mainThread())
            .doOnSubscribe { primeDataResult = Result.loadingFrom(primeDataResult) }
            .subscribe(
                {
                    primeDataResult = Result.success(it.data)
                    // Retries page tracking now that data has arrived if an earlier attempt
                    // returned false; if an attempt already succeeded, the call returns true and
                    // tracks nothing new.
                    updateCanContinue(canContinue)
                },
                { primeDataResult = Result.error(it) }
            ).also { it.disposeOnInactive() }
    }

    fun navigateBackAction(): () -> Unit = {
        primeNavigator.shouldPopBackStack()
    }

    fun startSubscriptionAction(): () -> Unit = {
        primeNavigator.startSubscription()
    }

    fun getIsPrimeNotFound() = primeDataResult?.data?.status == PrimeStatus.NOT_FOUND

    fun getIsReady() = primeDataResult.hasData

    fun getIsLoading() = primeDataResult.isLoading

    fun refresh() {
        loadPrimeData(false)
    }

    fun setStandalone(isStandalone: Boolean) {
        this.isStandalone = isStandalone
    }

    // Tracks the page once data is present and no longer loading
    private fun checkAccess(openVoucher: Boolean): Boolean {
        if (openVoucher) return true
        // A null or still-loading result stops here, while an error result that is not loading
        // goes on to tracking.
        primeDataResult?.takeIf { !it.isLoading } ?: return false

        // The onboarding parameter is the repository's isProcessing value written as the text true
        // or false.
        val values = mapOf("coop.onboarding" to primeRepository.isProcessing().toString())
        tracker.trackPageWithParams(TrackingScreens.primeAllBenefits, values)

        return true
    }

    fun updateCanContinue(openVoucher: Boolean): Boolean {
        canContinue = checkAccess(openVoucher)
        return canContinue
    }

    private fun onBenefitClick(benefit: PrimeBenefit) {
        primeNavigator.openBenefit(benefit.id)
    }

    private fun onMoreInfoClick() {
        primeFeatureCallbacks.closeFlow()
    }

    fun getIsStandalone() = isStandalone

    fun resetSubscription() {
        primeNavigator.resetSelection(PrimeSelectedSubscriptionManager.ResetMarker.DEFAULT, isStandalone)
    }
}
