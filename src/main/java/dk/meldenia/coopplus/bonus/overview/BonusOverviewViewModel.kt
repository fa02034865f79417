/*
 * Drives a bonus overview screen by combining an account-balance stream with bonus statistics and
 * exposing the results as bindable properties that the layout observes. activate() subscribes to
 * the combined stream, and each emission runs applyBalance, applyStatistics, then
 * maybeFetchMissingAmount in that order, which may start a second request for the missing amount.
 * Both subscriptions are registered with disposeOnInactive. Any error is logged, a generic
 * load-error dialog is shown, and the navigator's shouldPopBackStack is called once the dialog
 * emits. The remaining public methods give the layout derived text and flags and trigger
 * navigation.
 */
package dk.meldenia.coopplus.bonus.overview

import dk.meldenia.coopplus.bonus.BonusBR
import dk.meldenia.coopplus.bonus.BonusFeature
import dk.meldenia.coopplus.bonus.R
import dk.meldenia.coopplus.bonus.data.coop.BonusMissingAmount
import dk.meldenia.coopplus.bonus.data.coop.CoopBonusFetcher
import dk.meldenia.coopplus.bonus.domain.BonusBalance
import dk.meldenia.coopplus.bonus.domain.BonusStatistics
import dk.meldenia.coopplus.bonus.domain.factories.GetBonusProgressUseCase
import dk.meldenia.coopplus.bonus.domain.factories.ObserveAccountsUseCase
import dk.meldenia.coopplus.bonus.factories.BonusNavigator
import dk.meldenia.coopplus.bonus.overview.items.BonusByCategoryData
import dk.meldenia.coopplus.bonus.overview.items.BonusByMonthData
import dk.meldenia.coopplus.core.arch.dialogs.DialogPresenter
import dk.meldenia.coopplus.core.arch.commands.OverlayCommands
import dk.meldenia.coopplus.core.error.GenericDataLoadError
import dk.meldenia.coopplus.core.features.FeatureToggles
import dk.meldenia.coopplus.core.money.CurrencyProvider
import dk.meldenia.coopplus.core.resources.StringResolver
import io.brivafen.utils.bindableField
import io.brivafen.utils.bindableFields
import io.brivafen.mvvm.BaseViewModel
import io.brivafen.mvvm.recycler.DiffableItem
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.rxkotlin.Observables
import timber.log.Timber

class BonusOverviewViewModel(
    private val getBonusBalanceUseCase: ObserveAccountsUseCase,
    private val getBonusStatisticsUseCase: GetBonusProgressUseCase,
    private val bonusRepository: CoopBonusFetcher,
    private val navigator: BonusNavigator,
    private val featureManager: FeatureToggles,
    private val dialogManager: DialogPresenter,
    private val stringResources: StringResolver,
    private val currencyProvider: CurrencyProvider
) : BaseViewModel<OverlayCommands>() {

    var bonusMissingAmount: BonusMissingAmount? by bindableField(null, BonusBR.bonusMissingAmount)
        private set

    var isInProgress: Boolean by bindableField(true, BonusBR.inProgress)
        private set

    var isBonusInProgress: Boolean by bindableField(true, BonusBR.bonusInProgress)
        private set

    var bonusBalance: Float by bindableField(0f, BonusBR.bonusBalance)

    var currency: String by bindableField("", BonusBR.currency)

    var totalBonusAmount: Float by bindableField(0f, BonusBR.totalBonusAmount)

    var byMonthGraphPosition: Int by bindableField(0, BonusBR.byMonthGraphPosition)
        private set

    /**
     * Setting this notifies both binding ids, so views bound to hasPartnerBonus() refresh along
     * with the balance itself.
     */
    var partnerBonusBalance: Float by bindableFields(0f, BonusBR.partnerBonusBalance, BonusBR.hasPartnerBonus)

    var byCategoryItems: List<DiffableItem> by bindableField(emptyList(), BonusBR.byCategoryItems)
        private set

    var byMonthItems: List<DiffableItem> by bindableField(emptyList(), BonusBR.byMonthItems)
        private set

    /**
     * Bound to the statisticsPeriodHeader id, so changing the count makes views re-read
     * getStatisticsPeriodHeader().
     */
    private var monthsWithBonus: Int by bindableField(0, BonusBR.statisticsPeriodHeader)

    override fun activate() {
        super.activate()

        // combineLatest emits only after both sources have emitted at least once, and later
        // emissions from either source are paired with the other's latest value. The progress flag
        // is cleared on the first item and again on termination.
        disposeOnInactive(
            Observables.combineLatest(
                getBonusBalanceUseCase.execute(),
                getBonusStatisticsUseCase.execute().toObservable()
            )
                .observeOn(AndroidSchedulers.mainThread())
                .doOnSubscribe { isInProgress = true }
                .doOnNext { isInProgress = false }
                .doFinally { isInProgress = false }
                .subscribe({ (balance, statistics) ->
                    applyBalance(balance)
                    applyStatistics(statistics)
                    // Must run after applyStatistics, because the check reads totalBonusAmount set
                    // there. Each combined emission can start another fetch.
                    maybeFetchMissingAmount(balance)
                }, { showError(it, "Error while getting bonus overview data") })
        )
    }

    private fun maybeFetchMissingAmount(balance: BonusBalance) {
        // The fetch runs when either amount is positive. For example, a balance of 0 with a total
        // of 12.5 still fetches, while both at 0 skip it.
        if (featureManager.isEnabled(BonusFeature) && (balance.balance.value > 0 || totalBonusAmount > 0)) {
            fetchBonusMissingAmount()
        }
    }

    private fun applyBalance(balance: BonusBalance) {
        currency = currencyProvider.forCode(balance.balance.currency).symbol
        bonusBalance = balance.balance.value
        // A missing partner balance becomes 0f, which makes hasPartnerBonus() false.
        partnerBonusBalance = balance.partnerBalance?.value ?: 0f
    }

    private fun fetchBonusMissingAmount() {
        // Unlike activate(), the progress callbacks sit before observeOn, so only the result and
        // error handlers are moved to the main thread.
        disposeOnInactive(
            bonusRepository.fetchAllBonuses()
                .doOnSubscribe { isBonusInProgress = true }
                .doFinally { isBonusInProgress = false }
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe({ missingAmount ->
                    bonusMissingAmount = missingAmount
                }, { showError(it, "Error while fetchBonusMissingAmount") })
        )
    }

    private fun applyStatistics(statistics: BonusStatistics) {
        applyTotalBonusAmount(statistics)

        // Counts the entries in byMonth, whatever their amounts.
        monthsWithBonus = statistics.byMonth.size

        // Each category item receives its position in byType along with its data.
        byCategoryItems = statistics.byType.mapIndexed { index, item ->
            BonusByCategoryData(index, item)
        }

        byMonthItems = statistics.byMonth.map {
            BonusByMonthData(it, currencyProvider)
        }

        // Points the month graph at the last entry. For example, 6 months gives position 5, and an
        // empty list gives -1.
        byMonthGraphPosition = byMonthItems.size - 1
    }

    private fun showError(e: Throwable, errorMessage: String) {
        Timber.e(e, errorMessage)
        dialogManager
            .showError(GenericDataLoadError)
            .subscribe {
                // The Boolean result is ignored here.
                navigator.shouldPopBackStack()
            }
    }

    private fun applyTotalBonusAmount(statistics: BonusStatistics) {
        totalBonusAmount = statistics.totalAmount.value
    }

    fun getStatisticsPeriodHeader(): String {
        // Exactly one month uses the singular string. Any other count, including 0, uses the
        // formatted string, so 3 months fills in 3.
        return if (monthsWithBonus == 1) {
            stringResources.getString(R.string.bonus_overview_statistics_single_month_period_header)
        } else {
            stringResources.getStringFormatted(
                R.string.bonus_overview_statistics_period_header,
                monthsWithBonus
            )
        }
    }

    fun isBonusFeatureEnabled() = featureManager.isEnabled(BonusFeature)

    /**
     * True only for a strictly positive balance.
     */
    fun hasPartnerBonus() = partnerBonusBalance > 0

    fun openBonusDetails() {
        navigator.navigateToBonusSummary()
    }

    fun openPartnerBonuses() {
        navigator.navigateToBonusFreemium()
    }

    fun openBonusHistory() {
        navigator.navigateToBonusOverview()
    }

    fun isBonusAvailable(): Boolean {
        // Returns whatever the navigator's shouldPopBackStack reports.
        return navigator.shouldPopBackStack()
    }
}
