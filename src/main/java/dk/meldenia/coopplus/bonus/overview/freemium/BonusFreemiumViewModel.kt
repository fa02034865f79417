/*
 * Drives the freemium bonus screen. activate joins the balance stream with the bonus statistics,
 * and each joined result steps the bonus amount, rebuilds the category and month lists and the
 * currency, then starts a missing-amount fetch. Results are handled on the main thread and written
 * to bindable fields that the layout observes. Any failure ends the progress state and shows an
 * error dialog.
 */
package dk.meldenia.coopplus.bonus.overview.freemium

import android.animation.ValueAnimator
import dk.meldenia.coopplus.bonus.BonusBR
import dk.meldenia.coopplus.bonus.BonusEventListener
import dk.meldenia.coopplus.bonus.BonusFeatureToggle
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
import dk.meldenia.coopplus.core.utils.extensions.formatWithDigits
import io.brivafen.utils.createBindableField
import io.brivafen.utils.createBindableFields
import io.brivafen.mvvm.BaseViewModel
import io.brivafen.mvvm.recycler.DiffableItem
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.rxkotlin.Observables
import timber.log.Timber

class BonusFreemiumViewModel(
    private val getBonusBalanceUseCase: ObserveAccountsUseCase,
    private val getBonusStatisticsUseCase: GetBonusProgressUseCase,
    private val bonusRepository: CoopBonusFetcher,
    private val stringResources: StringResolver,
    private val featureManager: FeatureToggles,
    private val dialogManager: DialogPresenter,
    private val navigator: BonusNavigator,
    private val featureCallbacks: BonusEventListener,
    private val currencyProvider: CurrencyProvider)
    : BaseViewModel<BonusFreemiumViewModel.View>() {

    interface View : OverlayCommands {
        fun scrollToPosition(position: Int)
    }

    /**
     * Upper bound that remainingBonus is measured against.
     */
    val bonusCap = 200f

    /**
     * Also tied to the remainingBonus, ctaText and bodyText binding ids, since all three are
     * derived from this value.
     */
    var bonusAmount by createBindableFields(0f, BonusBR.bonusAmount, BonusBR.remainingBonus, BonusBR.ctaText, BonusBR.bodyText)
        private set

    /**
     * The cap minus the amount, never below zero: an amount of 150 gives 50, and an amount of 250
     * gives 0.
     */
    private val remainingBonus
        get() = Math.max(0f, bonusCap - bonusAmount)

    val isFreemium by createBindableField(true, BonusBR.freemium)

    var membershipAlpha by createBindableField(0f, BonusBR.membershipAlpha)

    var isInProgress by createBindableField(true, BonusBR.inProgress)
        private set

    val targetAmount = 500

    var missingAmount by createBindableField(0f, BonusBR.missingAmount)

    var currency by createBindableField("", BonusBR.currency)

    var totalBonusAmount by createBindableField(0f, BonusBR.totalBonusAmount)

    var byCategoryItems by createBindableField(emptyList<DiffableItem>(), BonusBR.byCategoryItems)
        private set

    var byMonthItems by createBindableField(emptyList<DiffableItem>(), BonusBR.byMonthItems)
        private set

    /**
     * Once nothing is left below the cap the plain text is used; otherwise the remainder is
     * formatted with two digits into the percent text.
     */
    val ctaText: String
        get() = if (remainingBonus <= 0f) {
            stringResources.getString(R.string.freemium_bonus_cta)
        } else {
            stringResources.getStringFormatted(R.string.freemium_bonus_cta_percent, remainingBonus.formatWithDigits(2))
        }

    /**
     * Three cases, checked in order: nothing left below the cap, no savings yet (an amount of
     * exactly 0), or the remainder formatted with the default digits.
     */
    val bodyText: String
        get() = if (remainingBonus <= 0f) {
            stringResources.getString(R.string.freemium_bonus_body)
        } else if (bonusAmount == 0f) {
            stringResources.getString(R.string.freemium_bonus_body_no_savings)
        } else {
            stringResources.getStringFormatted(R.string.freemium_bonus_body_percent, remainingBonus.formatWithDigits())
        }

    override fun activate() {
        super.activate()
        // combineLatest emits only after both sources have given a value, then again whenever
        // either emits; each emission reapplies both and starts another missing-amount fetch.
        Observables.combineLatest(
            getBonusBalanceUseCase.execute(),
            getBonusStatisticsUseCase.execute().toObservable()
        ).observeOn(AndroidSchedulers.mainThread())
            .subscribe(
                { (balance, statistics) ->
                    applyBonusBalance(balance)
                    applyBonusStatistics(statistics)
                    subscribeMissingAmount()
                },
                { handleError(it, "accountData") }
            ).disposeOnDestroy()
    }

    /**
     * Every subscription here and in activate is released when the view model is destroyed.
     */
    private fun subscribeMissingAmount() {
        bonusRepository.fetchAllBonuses()
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(
                { handleBonusMissingAmount(it) },
                { handleError(it, "missingAmount") }
            ).disposeOnDestroy()
    }

    // Steps the amount towards the balance one unit at a time
    private fun applyBonusBalance(balance: BonusBalance) = with(balance.balance.value) {
        // A zero balance resets at once. Otherwise min clamps the last step so the loop stops
        // exactly on the balance: 3.5 from 0 goes 1, 2, 3, 3.5, and a lower balance is reached in
        // one step.
        if (this == 0f) {
            bonusAmount = 0f
        } else {
            while (bonusAmount != this) {
                bonusAmount = Math.min(this, bonusAmount + 1)
            }
        }
    }

    private fun handleBonusMissingAmount(bonusMissingAmount: BonusMissingAmount) {
        // A missingAmount of 120 from the data gives 500 - 120 = 380.
        missingAmount = targetAmount - bonusMissingAmount.missingAmount
    }

    private fun applyBonusStatistics(statistics: BonusStatistics) {
        isInProgress = false
        updateCurrencyAndTotal(statistics)
        // Categories ascend by amount and the sort index becomes each row's position, so the
        // smallest category has position 0.
        byCategoryItems = statistics.byType.sortedBy { it.amount.value }.mapIndexed { i, item -> BonusByCategoryData(i, item) }
        byMonthItems = statistics.byMonth.sortedBy { it.date }.map { BonusByMonthData(it, currencyProvider) }
        // Months ascend by date, so the last index is the latest month; the call is skipped while
        // no view is attached.
        content?.scrollToPosition(byMonthItems.size - 1)
    }

    private fun handleError(e: Throwable, source: String) {
        // Both data sources report here; the dialog's result triggers the navigator's
        // shouldPopBackStack.
        isInProgress = false
        Timber.e(e, "Error in %s: ", source)
        dialogManager.showError(GenericDataLoadError)
            .subscribe { navigator.shouldPopBackStack() }
    }

    private fun updateCurrencyAndTotal(statistics: BonusStatistics) {
        // Only the code of the currency returned by currencyProvider is kept for binding.
        currency = currencyProvider.forCode(statistics.totalAmount.currency).getCurrencyCode()
        totalBonusAmount = statistics.totalAmount.value
    }

    val canConvert: Boolean get() = navigator.shouldPopBackStack()

    fun onConvertClicked() {
        // With the toggle on, the listener is told to close; with it off, a blocked-conversion
        // dialog is shown and its result is ignored.
        if (featureManager.isEnabled(BonusFeatureToggle)) {
            featureCallbacks.onClosed()
        } else {
            dialogManager.showCompletableWithDefaults(R.string.freemium_conversion_blocked_title, R.string.freemium_conversion_blocked_body, R.string.button_ok)
                .subscribe()
        }
    }

    fun openPrimaryScreen() {
        navigator.navigateToOverviewFromTab()
    }

    fun openSecondaryScreen() {
        navigator.navigateToSummaryFromTab()
    }

    fun animateMembershipAlpha() {
        // Fades membershipAlpha from 0 to 1 over 500 ms, writing each frame's value to the
        // bindable field.
        ValueAnimator.ofFloat(0f, 1f).apply {
            duration = 500
            addUpdateListener {
                membershipAlpha = it.animatedValue as Float
            }
            start()
        }
    }

}
