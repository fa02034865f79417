/*
 * Loads the prime overview, turns its basic package into a screen title and a list of rows, and
 * exposes both as bindable fields. activate refreshes first and then follows the overview stream
 * until the screen goes inactive. Each new overview rebuilds the whole list, while row clicks and
 * back presses go through the navigator.
 */
package dk.meldenia.coopplus.prime.details.basic

import dk.meldenia.coopplus.core.arch.commands.OverlayCommands
import dk.meldenia.coopplus.core.error.toAppError
import dk.meldenia.coopplus.prime.BindingVariables
import dk.meldenia.coopplus.prime.data.PrimeBasicPackage
import dk.meldenia.coopplus.prime.data.PrimeBenefit
import dk.meldenia.coopplus.prime.data.PrimeRepository
import dk.meldenia.coopplus.prime.di.PrimeNavigator
import io.brivafen.utils.createBindableField
import io.brivafen.mvvm.BaseViewModel
import io.brivafen.mvvm.recycler.DiffableItem
import io.reactivex.android.schedulers.AndroidSchedulers
import javax.inject.Inject
import timber.log.Timber

class BasicOverviewViewModel @Inject constructor(
    private val primeRepository: PrimeRepository,
    private val primeNavigator: PrimeNavigator
):
    BaseViewModel<OverlayCommands>() {

    /**
     * The setter is private, so only the overview subscription assigns this field, and the binding
     * notifies the view.
     */
    var screenTitle: String by createBindableField("", BindingVariables.screenTitle)
    private set

    var items: List<DiffableItem> by createBindableField(emptyList(), BindingVariables.items)
    private set

    override fun activate() {
        super.activate()

        // The refresh must complete before observeOverview is subscribed. distinctUntilChanged
        // then drops an overview equal to the previous one, so an unchanged result does not
        // rebuild the list.
        disposeOnInactive(
             primeRepository
                .refreshOverview(false)
                .andThen(primeRepository.observeOverview())
                .observeOn(AndroidSchedulers.mainThread())
                .distinctUntilChanged()
                .subscribe({ overview ->
                    val basicPackage = overview.data.basicPackage
                    screenTitle = basicPackage.shortTitle
                    items = buildItems(basicPackage)
                }, ::handleError)
        )
    }

    private fun buildItems(basicPackage: PrimeBasicPackage): List<DiffableItem> {
        val header = BasicHeaderItem(basicPackage.headerUrl, basicPackage.title, basicPackage.description, basicPackage.benefitListTitle)
        val items = basicPackage.benefits.map {
            BasicBenefitItem(it, this::onBenefitClick)
        }

        // The header always comes first, so three benefits give a list of four items, and position
        // 0 gets view type 0.
        return listOf(header).plus(items)
    }

    private fun handleError(error: Throwable) {
        Timber.e(error, "Error while loading PrimeData")

        // An error ends the overview subscription, so the list stops updating until activate runs
        // again; no dialog appears while content is null.
        content?.showErrorDialog2(error.toAppError())?.subscribe()?.let(::disposeOnDestroy)
    }

    private fun onBenefitClick(benefit: PrimeBenefit) {
        primeNavigator.openBenefit(benefit.id)
    }

    fun navigateBack() {
        primeNavigator.shouldPopBackStack()
    }
}
