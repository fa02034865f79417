/*
 * Keeps the user's chosen subscription step, an amount plus benefits, in a BehaviorSubject and
 * hands it to observers through observeStep. Every overview emission from the repository first
 * retries any reset marker that could not be applied earlier. It then checks the held selection
 * and replaces it with the empty step when nothing was published yet or a selected benefit is no
 * longer found. resetTo applies a marker against the first overview value; if that value lacks
 * what the marker needs, the marker is stored in selectedMarker for the next emission.
 * hasSelectionChanged compares the held step with the pending subscription or with the default
 * step.
 */
package dk.meldenia.coopplus.prime.data

import androidx.annotation.Keep
import io.reactivex.subjects.BehaviorSubject
import io.reactivex.Observable
import io.reactivex.Completable
import timber.log.Timber

class PrimeSelectedSubscriptionManager constructor(private val primeRepository: PrimeRepository) {

    @Keep
    enum class ResetMarker {
        NONE,
        EMPTY,      // empty selection
        DEFAULT,    // default step from prime data
        CURRENT,    // current subscription amount and benefits
        LATEST      // effective amount with kept/added benefits
    }

    /**
     * Marker whose apply step returned false; null means nothing is pending. It is retried once
     * per overview emission until it succeeds.
     */
    private var selectedMarker: ResetMarker? = null

    /**
     * Has no value until the first overview emission, when validateOnSync publishes the empty
     * step.
     */
    private val selectedStepSubject = BehaviorSubject.create<SelectedSubscriptionStep>()

    init {
        // a marker that could not be applied earlier is retried on the next data update
        primeRepository.observeOverview()
            .subscribe { responseStatus ->
                selectedMarker?.let {
                    // Cleared before applying because applyResetMarker stores the marker again if
                    // it fails; a retry that succeeds leaves it null.
                    selectedMarker = null
                    applyResetMarker(responseStatus.data, it)
                }
                // Runs after the marker so that a selection it just published is checked against
                // the same data.
                validateOnSync(responseStatus.data)
            }
    }

    private fun stepFromData(data: PrimeData): SelectedSubscriptionStep? {
        // Only the amount is taken from the current step; benefits keep the constructor default.
        return data.currentStep?.let { step -> SelectedSubscriptionStep(step.amount) }
    }

    private fun findBenefit(
        extraPackage: PrimeExtraPackage,
        selected: PrimeSelectedBenefit
    ) = extraPackage.categories.flatMap { it.benefits }.firstOrNull { it.id == selected.id }

    /**
     * Selected ids with no matching benefit in any category are dropped; a null selection gives an
     * empty list.
     */
    private fun findBenefits(
        selected: List<PrimeSelectedBenefit>?,
        extraPackage: PrimeExtraPackage
    ): List<PrimeBenefit>? {
        val benefits = mutableListOf<PrimeBenefit>()
        selected?.forEach { item ->
            findBenefit(extraPackage, item)?.let { benefits.add(it) }
        }
        return benefits
    }

    private fun isSelectionCurrent(data: PrimeData): Boolean {
        val step = selectedStepSubject.value ?: return false
        // An empty benefit list counts as current, so the empty selection is always valid.
        return step.benefits.all { data.findExtraBenefit(it.id) != null }
    }

    /**
     * Applies the specified marker and keeps it for a later update if it could not be applied.
     */
    private fun applyResetMarker(data: PrimeData, marker: ResetMarker) {
        val applied = when (marker) {
            // Returns before the store below, so NONE is never kept for a retry.
            ResetMarker.NONE -> return
            ResetMarker.EMPTY -> applyEmptySelection()
            ResetMarker.DEFAULT -> applyDefaultData(data)
            ResetMarker.CURRENT -> applyCurrentData(data)
            ResetMarker.LATEST -> applyLatestData(data)
        }
        if (!applied)
            selectedMarker = marker
    }

    private fun applyCurrentData(data: PrimeData): Boolean {
        data.subscription?.let { subscription ->
            val benefits = findBenefits(subscription.benefits, data.extraPackage).orEmpty()

            // publish new selection
            publishStep(subscription.amount, benefits)
            return true
        }
        return false
    }

    private fun applyDefaultData(data: PrimeData) = stepFromData(data)?.let {
        publishStep(it.amount, it.benefits)
        true
    } ?: false

    private fun applyEmptySelection() = SelectedSubscriptionStep.EMPTY.run {
        publishStep(amount, benefits)
        true
    }

    private fun applyLatestData(data: PrimeData): Boolean {
        // The effective amount is preferred and the current step amount is the fallback; if both
        // are null, nothing is published and the marker stays pending.
        val amount = data.subscription?.effectiveAmount ?: data.currentStep?.amount

        amount?.let {
            var benefits = findBenefits(data.subscription?.keepOrAddBenefits, data.extraPackage)
            if (benefits == null) {
                benefits = findBenefits(data.subscription?.benefits, data.extraPackage)
            }
            publishStep(amount, benefits.orEmpty())
            return true
        }
        return false
    }

    /**
     * For prime members, benefits are compared as sets of ids, so [a, b] against [b, a] is no
     * change; null lists count as empty sets.
     */
    fun hasSelectionChanged(data: PrimeData): Boolean {
        val currentSelection = selectedStepSubject.value
        if (data.status.hasPrime()) {
            val pendingSelection = data.subscription
            // compare prime benefits
            val benefitsChanged =
                pendingSelection?.keepOrAddBenefits?.map { it.id }?.toSet().orEmpty() !=
                        currentSelection?.benefits?.map { it.id }?.toSet().orEmpty()
            // compare amounts
            val amountChanged = pendingSelection?.effectiveAmount != currentSelection?.amount
            return (benefitsChanged || amountChanged)
        } else {
            // compare with the default selection
            val defaultSelection = stepFromData(data)
            // Uses data class equality, so a null current selection differs from any non-null
            // default step.
            return !(currentSelection == defaultSelection)
        }
    }

    fun resetTo(marker: ResetMarker): Completable {
        return primeRepository.observeOverview()
            .firstOrError()
            .doOnSuccess {
                applyResetMarker(it.data, marker)
            }
            .ignoreElement()
    }

    fun observeStep(): Observable<SelectedSubscriptionStep> {
        return selectedStepSubject.hide()
    }

    /**
     * A null argument keeps that field of the previous step, so publishStep(5f) changes only the
     * amount. The first call starts from a default step.
     */
    fun publishStep(amount: Float? = null, benefits: List<PrimeBenefit>? = null) {
        val oldStep = selectedStepSubject.value ?: SelectedSubscriptionStep()
        var newStep = amount?.run { oldStep.copy(amount = amount) } ?: oldStep
        newStep = benefits?.run { newStep.copy(benefits = benefits) } ?: newStep
        selectedStepSubject.onNext(newStep)
    }

    private fun validateOnSync(data: PrimeData) {
        if (selectedStepSubject.value == null) {
            // first state always empty
            applyEmptySelection()
        } else if (!isSelectionCurrent(data)) {
            // The stale selection is replaced by the empty step, not repaired.
            Timber.w("Subscription not valid on sync")
            // selection is not valid anymore
            applyEmptySelection()
        }
    }
}
