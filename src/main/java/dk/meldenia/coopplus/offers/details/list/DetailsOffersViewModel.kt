/*
 * Supplies the details list screen with a header icon and two click handlers, all derived from
 * detailsParams. The owning fragment must assign detailsParams before any of these getters is
 * read, or the lateinit access throws.
 */
package dk.meldenia.coopplus.offers.details.list

import dk.meldenia.coopplus.core.arch.commands.OverlayCommands
import dk.meldenia.coopplus.core.arch.dialogs.DialogPresenter
import dk.meldenia.coopplus.core.features.FeatureToggles
import dk.meldenia.coopplus.offers.analytics.OffersRouter
import dk.meldenia.coopplus.offers.data.core.OfferTab
import dk.meldenia.coopplus.offers.domain.StampCardFeature
import dk.meldenia.coopplus.offers.presentation.summary.showTutorial
import io.brivafen.mvvm.BaseViewModel

/**
 * Backs the offers details list screen with its tab icon and actions.
 */
class DetailsOffersViewModel(
    private val offersNavigator: OffersRouter,
    private val featureManager: FeatureToggles,
    private val dialogManager: DialogPresenter) : BaseViewModel<OverlayCommands>() {

    lateinit var detailsParams: DetailsOffersParams

    val iconResId: Int
        get() = OfferTabIcons.iconFor(detailsParams)

    /**
     * Null for every tab except STAMP_CARD, and also null there when the stamp card feature is
     * disabled.
     */
    val tabAction: (() -> Unit)?
        get() = when (detailsParams.offerTab) {
                OfferTab.STAMP_CARD -> getStampCardAction()
                else -> null
            }

    /**
     * Builds a new lambda on each read; each click subscribes to the tutorial dialog and hands
     * that subscription to disposeOnDestroy.
     */
    private fun getStampCardAction(): (() -> Unit)? =
            if (featureManager.isEnabled(StampCardFeature)) {
                {
                    (dialogManager.showTutorial(false).subscribe()).disposeOnDestroy()
                }
            } else null

    val offerListAction: () -> Unit
        get() = { offersNavigator.shouldPopBackStack() }
}
