/*
 * Drives the benefit details screen. activate combines a refreshed overview stream with the
 * selected subscription step, finds the benefit by benefitId on each emission, and assigns benefit
 * and benefitStatus; the bindable getters derive every displayed value from those two properties.
 * Basic-package benefits get their status from resolveSelectedStatus; other benefits use
 * resolveSubscriptionSelectionStatus while a step is chosen and resolveStaticStatus when the step
 * is EMPTY. benefitId must be set before activate, and deactivate clears trackingSent so each
 * activation sends one page event.
 */
package dk.meldenia.coopplus.prime.details

import androidx.databinding.Bindable
import dk.meldenia.coopplus.core.arch.commands.OverlayCommands
import dk.meldenia.coopplus.core.arch.dialogs.DialogPresenter
import dk.meldenia.coopplus.core.error.toAppError
import dk.meldenia.coopplus.core.navigation.target.UrlNavTarget
import dk.meldenia.coopplus.core.resources.StringResolver
import dk.meldenia.coopplus.core.tracking.TrackingManager
import dk.meldenia.coopplus.core.utils.DateFormats
import dk.meldenia.coopplus.core.utils.extensions.formatOrEmpty
import dk.meldenia.coopplus.core.utils.extensions.formatWithDigits
import dk.meldenia.coopplus.core.utils.extensions.toClickableSpannedText
import dk.meldenia.coopplus.prime.BR
import dk.meldenia.coopplus.prime.R
import dk.meldenia.coopplus.prime.TrackingScreens
import dk.meldenia.coopplus.prime.data.PrimeData
import dk.meldenia.coopplus.prime.data.PrimeRepository
import dk.meldenia.coopplus.prime.data.PrimeSelectedSubscriptionManager
import dk.meldenia.coopplus.prime.data.PrimeStatus
import dk.meldenia.coopplus.prime.data.SelectedSubscriptionStep
import dk.meldenia.coopplus.prime.data.PrimeBenefit
import dk.meldenia.coopplus.prime.di.PrimeNavigator
import io.brivafen.utils.createBindableFields
import io.brivafen.mvvm.BaseViewModel
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.rxkotlin.Observables
import timber.log.Timber

class PrimeBenefitDetailsViewModel(
    private val dialogManager: DialogPresenter,
    private val primeRepository: PrimeRepository,
    private val primeNavigator: PrimeNavigator,
    private val selectedSubscriptionManager: PrimeSelectedSubscriptionManager,
    private val stringRes: StringResolver,
    private val tracker: TrackingManager
) : BaseViewModel<OverlayCommands>() {

    /**
     * Set by the fragment's factory right after creation; reading it in activate before then
     * throws because it is lateinit.
     */
    lateinit var benefitId: String

    /**
     * Guards trackBenefitViewed so repeated emissions during one activation send a single page
     * event.
     */
    private var trackingSent: Boolean = false

    private var benefit: PrimeBenefit? by createBindableFields(
        initialValue = null,
        BR.benefitDetails,
        BR.benefitSubtitle,
        BR.benefitLongTitle,
        BR.benefitDescription,
        BR.moreInfoText,
        BR.benefitShortTitle,
        BR.hasMoreInfo
    )

    /**
     * Starts as Empty, so hasStatus is false until a status has been resolved; the listed ids are
     * the three getters that read it.
     */
    private var benefitStatus: BenefitStatus by createBindableFields(
        initialValue = BenefitStatus.Empty,
        BR.statusIconRes, BR.statusText, BR.hasStatus
    )

    override fun activate() {
        super.activate()

        // andThen subscribes to observeOverview only after refreshOverview completes, and
        // combineLatest first emits once both sources have emitted, then again whenever either
        // changes; a failed refresh reaches the error handler.
        disposeOnInactive(
            Observables.combineLatest(
                primeRepository.refreshOverview()
                    .andThen(primeRepository.observeOverview()),
                selectedSubscriptionManager.observeStep(),
            )
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(
                    {
                        val primeData = it.first
                        val selectedSubscription = it.second

                        val benefit = primeData.data.findBenefit(benefitId)
                        // When the id is not found, benefitStatus keeps its previous value while
                        // benefit becomes null, so the text getters fall back to empty or null.
                        if (benefit != null) {
                            trackBenefitViewed(benefit)

                            benefitStatus = primeData.data.selectBenefitStatus(benefit, selectedSubscription)
                            Timber.d("onActive: benefitStatus: $benefitStatus")
                        }
                        this.benefit = benefit
                    },
                    {
                        Timber.e(it, "Couldn't get Prime Data")
                        // Shows the error dialog and pops the back stack once the dialog's stream
                        // emits; this subscription is tied to the active lifecycle like the main
                        // one.
                        disposeOnInactive(
                            dialogManager.showError(it.toAppError())
                                .subscribe { primeNavigator.shouldPopBackStack() }
                        )
                    }
                )
        )
    }

    override fun deactivate() {
        super.deactivate()
        // Clearing the flag lets the next activation send the page event again.
        trackingSent = false
    }

    // Benefits of the basic package are resolved separately from extra benefits
    private fun PrimeData.selectBenefitStatus(
        benefit: PrimeBenefit,
        availableSubscriptions: SelectedSubscriptionStep
    ): BenefitStatus {
        val piButBenefit = this.basicPackage.benefits.any { it.id == benefit.id }
        return if (piButBenefit) {
            resolveSelectedStatus(benefit, availableSubscriptions)
        } else {
            resolveStatus(benefit, availableSubscriptions)
        }

    }

    private fun PrimeData.resolveSelectedStatus(
        benefit: PrimeBenefit,
        selectedSubscriptionStep: SelectedSubscriptionStep
    ): BenefitStatus {
        val isAmountAllowed = benefit.isAmountAllowed(selectedSubscriptionStep.amount)
        // Expired wins first. Otherwise a basic benefit is blocked only when status.hasPrime() is
        // false and the step's amount fails isAmountAllowed, e.g. a non-expired benefit with both
        // of those gives BasicNotSelectable(minAllowedAmount). Every other case counts as
        // selected.
        return when {
            benefit.expiresAt != null -> BenefitStatus.Expired
            !status.hasPrime() && !isAmountAllowed -> BenefitStatus.BasicNotSelectable(benefit.minAllowedAmount)
            else -> BenefitStatus.BasicSelected
        }
    }

    private fun PrimeData.resolveStatus(
        benefit: PrimeBenefit,
        selectedSubscriptionStep: SelectedSubscriptionStep
    ): BenefitStatus {
        // An EMPTY step means nothing is being chosen, so the status comes from the current
        // subscription alone.
        return if (selectedSubscriptionStep != SelectedSubscriptionStep.EMPTY) {
            resolveSubscriptionSelectionStatus(benefit, selectedSubscriptionStep)
        } else {
            resolveStaticStatus(benefit)
        }
    }

    private fun PrimeData.resolveSubscriptionSelectionStatus(
        benefit: PrimeBenefit,
        selectedSubscriptionStep: SelectedSubscriptionStep
    ): BenefitStatus {
        val amount = selectedSubscriptionStep.amount

        Timber.d("getExtraBenefitStatusSubscriptionSelection amount: $amount")

        val isInSelectedSubscription = selectedSubscriptionStep.availableBenefits.any { it.id == benefit.id }
        Timber.d("isInSelectedSubscription: $isInSelectedSubscription")

        // Both flags are false when there is no subscription or while status is PENDING, whatever
        // the benefit lists hold.
        val activeInSubscription =
            subscription?.keepOrRemoveBenefits?.any { it.id == benefit.id } == true && status != PrimeStatus.PENDING
        val activeInNextPeriod =
            subscription?.keepOrAddBenefits?.any { it.id == benefit.id } == true && status != PrimeStatus.PENDING

        Timber.d("activeInSubscription $activeInSubscription activeInNextPeriod: $activeInNextPeriod")

        val nextPeriodDate = subscription?.nextProcessingDate

        // Branches are tried in order, so Expired and preview override any selection. Example: a
        // benefit in the step's availableBenefits but not in keepOrRemoveBenefits, with
        // nextProcessingDate set, yields ExtraSelectedFuture(that date); with no date it yields
        // ExtraSelected. A benefit held now but left out of the step yields ExtraDeselectedFuture,
        // whose date may be null.
        return when {
            benefit.expiresAt != null -> BenefitStatus.Expired
            benefit.isPreview -> BenefitStatus.ExtraNotSelectablePreview
            isInSelectedSubscription && activeInSubscription -> BenefitStatus.ExtraSelected
            isInSelectedSubscription && !activeInSubscription -> if (nextPeriodDate != null) BenefitStatus.ExtraSelectedFuture(
                nextPeriodDate
            ) else BenefitStatus.ExtraSelected
            !isInSelectedSubscription && activeInSubscription -> BenefitStatus.ExtraDeselectedFuture(nextPeriodDate)
            !benefit.isAmountAllowed(amount) -> BenefitStatus.ExtraNotSelectableAmount(benefit.minAllowedAmount)
            benefit.isAmountAllowed(amount) -> BenefitStatus.ExtraSelectable
            else -> {
                Timber.w("Can't determine benefit status when subscription selection")
                BenefitStatus.Empty
            }
        }
    }

    private fun PrimeData.resolveStaticStatus(benefit: PrimeBenefit): BenefitStatus {
        // The amount tested is the next charge when ACTIVE, the current amount under
        // SCHEDULED_CANCELATION, and 0 for every other status, so for those statuses only benefits
        // that allow 0 pass the amount check.
        val amount = when (status) {
            PrimeStatus.ACTIVE -> subscription?.nextProcessingAmount!!
            PrimeStatus.SCHEDULED_CANCELATION -> subscription?.amount!!
            else -> 0f
        }

        Timber.d("getExtraBenefitStatusWhenStatic amount $amount")

        val activeInSubscription =
            subscription?.keepOrRemoveBenefits?.any { it.id == benefit.id } == true && status != PrimeStatus.PENDING

        val activeInNextPeriod =
            subscription?.keepOrAddBenefits?.any { it.id == benefit.id } == true && status != PrimeStatus.PENDING

        Timber.d("activeInSubscription $activeInSubscription activeInNextPeriod: $activeInNextPeriod")

        val nextPeriodDate = subscription?.nextProcessingDate

        // The order differs from the selection resolver: the amount and deselection checks come
        // before Expired, so an expired benefit that fails the amount shows
        // ExtraNotSelectableAmount. Example: under SCHEDULED_CANCELATION, a benefit in neither
        // list gives ExtraNotSelectableStatus before the amount is checked; a non-expired benefit
        // in both lists with an allowed amount gives ExtraSelected.
        return when {
            benefit.isPreview -> BenefitStatus.ExtraNotSelectablePreview
            !activeInSubscription && !activeInNextPeriod && status == PrimeStatus.SCHEDULED_CANCELATION -> {
                BenefitStatus.ExtraNotSelectableStatus
            }
            !benefit.isAmountAllowed(amount) -> BenefitStatus.ExtraNotSelectableAmount(benefit.minAllowedAmount)
            activeInSubscription && !activeInNextPeriod -> BenefitStatus.ExtraDeselectedFuture(nextPeriodDate)
            benefit.expiresAt != null -> BenefitStatus.Expired
            activeInSubscription && activeInNextPeriod -> BenefitStatus.ExtraSelected
            !activeInSubscription && activeInNextPeriod -> if (nextPeriodDate != null) BenefitStatus.ExtraSelectedFuture(
                nextPeriodDate
            ) else BenefitStatus.ExtraSelected
            benefit.isAmountAllowed(amount) -> BenefitStatus.ExtraSelectable
            else -> {
                Timber.w("Can't determine benefit status when static")
                BenefitStatus.Empty
            }
        }
    }

    private fun trackBenefitViewed(benefit: PrimeBenefit) {
        if (!trackingSent) {
            // Sends the onboarding flag from isProcessing along with the benefit's id, name and
            // title.
            tracker.trackPageWithParams(
                TrackingScreens.primeBenefitDetail, mapOf(
                    "coop.onboarding" to primeRepository.isProcessing().toString(),
                    "coop.benefitID" to benefit.id,
                    "coop.benefitShortTitle" to benefit.name,
                    "coop.benefitLongTitle" to benefit.title
                )
            )
            trackingSent = true
        }
    }

    @get:Bindable
    val benefitDetails
        get() = benefit?.benefitDetails ?: emptyList()


    @get:Bindable
    val statusIconRes: Int
        get() = benefitStatus.iconRes

    /**
     * The four statuses that carry a value fill their text resource's placeholder: amounts with
     * zero decimal digits, passed as null when absent, and dates in the long date format through
     * formatOrEmpty. Every other status uses its text resource unformatted.
     */
    @get:Bindable
    val statusText: String
        get() = when (val status = benefitStatus) {
            is BenefitStatus.BasicNotSelectable -> {
                stringRes.getStringFormatted(
                    benefitStatus.textRes,
                    status.amount?.formatWithDigits(0)
                )
            }
            is BenefitStatus.ExtraNotSelectableAmount -> {
                stringRes.getStringFormatted(
                    benefitStatus.textRes,
                    status.amount?.formatWithDigits(0)
                )
            }
            is BenefitStatus.ExtraSelectedFuture -> {
                stringRes.getStringFormatted(
                    benefitStatus.textRes,
                    status.date.formatOrEmpty(DateFormats.longDate)
                )
            }
            is BenefitStatus.ExtraDeselectedFuture -> {
                stringRes.getStringFormatted(
                    benefitStatus.textRes,
                    status.date.formatOrEmpty(DateFormats.longDate)
                )
            }
            else -> {
                stringRes.getString(status.textRes)
            }
        }

    @get:Bindable
    val benefitSubtitle
        get() = benefit?.description

    @get:Bindable
    val benefitLongTitle
        get() = benefit?.title

    @get:Bindable
    val benefitDescription
        get() = benefit?.headerUrl

    @get:Bindable
    val moreInfoText: CharSequence?
        get() {
            // Null when the benefit or its moreInfoUrl is absent. Otherwise it is the formatted
            // text with displayName made clickable, and a click opens url through content, doing
            // nothing if content is null.
            return benefit?.moreInfoUrl?.let { moreInfoUrl ->
                stringRes.getStringFormatted(
                    R.string.prime_benefit_details_more_info,
                    moreInfoUrl.displayName
                ).toClickableSpannedText(
                    moreInfoUrl.displayName
                ) {
                    content?.navigateTo(UrlNavTarget(moreInfoUrl.url))
                }
            }
        }

    @get:Bindable
    val benefitShortTitle
        get() = benefit?.name ?: ""

    @get:Bindable
    val hasStatus: Boolean
        get() = benefitStatus !is BenefitStatus.Empty

    @get:Bindable
    val hasMoreInfo
        get() = moreInfoText?.isEmpty() == false

    fun navigateBack() {
        primeNavigator.shouldPopBackStack()
    }
}
