/*
 * Shared base for the offers overview screens: it decides which retail groups apply, keeps a
 * loading flag bound to several view bindings, and runs a hook once the screen transition ends.
 * activate calls onTransitionFinished on the first true value from transitionFinishedRelay and
 * drops that subscription when the model goes inactive.
 */
package dk.meldenia.coopplus.offers.overview

import com.jakewharton.rxrelay2.ReplayRelay
import dk.meldenia.coopplus.core.arch.commands.OverlayCommands
import dk.meldenia.coopplus.core.prefs.StorePreferences
import dk.meldenia.coopplus.core.resources.StringResolver
import dk.meldenia.coopplus.core.store.RetailGroup
import dk.meldenia.coopplus.offers.BindingIds
import dk.meldenia.coopplus.offers.data.core.OfferPreferences
import dk.meldenia.coopplus.offers.data.core.OfferTab
import io.brivafen.utils.createBindableFields
import io.brivafen.mvvm.BaseViewModel

abstract class OffersOverviewBaseViewModel<C : OverlayCommands>(
    protected val userPreferences: StorePreferences,
    private val offerPreferences: OfferPreferences,
    val stringResources: StringResolver
) : BaseViewModel<C>() {

    /**
     * Subclasses override this; the default getter builds a new empty set on each read.
     */
    open val baseRetailGroups: Set<RetailGroup> get() = hashSetOf()
    /**
     * Set union, so duplicates collapse: base {A, B} with enabled {B, C} gives {A, B, C}.
     */
    protected fun getVisibleRetailGroups() = baseRetailGroups + getEnabledRetailGroups()
    /**
     * selectedRetailGroup is added even when the user's filter leaves it out; null adds nothing.
     */
    protected fun getEnabledRetailGroups() = selectedRetailGroup?.let { retailGroup ->
        userPreferences.getFilteredRetailGroups() + retailGroup
    } ?: userPreferences.getFilteredRetailGroups()

    // A group is excluded when it is offered by default but not enabled by the user.
    protected fun isRetailGroupExcluded(retailGroup: RetailGroup?) = retailGroup != null &&
            baseRetailGroups.contains(retailGroup) && !getEnabledRetailGroups().contains(retailGroup)

    var selectedRetailGroup: RetailGroup? = null
    abstract fun getTitle(): CharSequence?
    /**
     * Starts true, so the screen opens in progress. Each change notifies all five listed binding
     * ids (the list screens' bindings read it as loading).
     */
    @set:JvmName("assignInProgress")
    private var inProgress: Boolean by createBindableFields(
        true,
        BindingIds.inProgress,
        BindingIds.loading,
        BindingIds.contentVisible,
        BindingIds.emptyVisible,
        BindingIds.errorVisible
    )
    val transitionFinishedRelay: ReplayRelay<Boolean> = ReplayRelay.create()

    fun selectOfferTab(offerTab: OfferTab) {
        offerPreferences.selectedTab = offerTab
    }

    /**
     * The relay replays every past value, so a true pushed before activation still fires the hook.
     * Values false, false, true collapse to false, true and fire it once per activation.
     */
    override fun activate() {
        super.activate()
        (
            transitionFinishedRelay.distinctUntilChanged()
                .filter { isFinished -> isFinished }
                .firstOrError()
                .onErrorReturnItem(true)
                .subscribe { onTransitionFinished() }
        ).disposeOnInactive()
    }

    /**
     * Hook for subclasses; it does nothing by default.
     */
    open fun onTransitionFinished() {
    }

    fun isInProgress() = inProgress
    protected fun setInProgress(inProgress: Boolean) {
        this.inProgress = inProgress
    }
}
