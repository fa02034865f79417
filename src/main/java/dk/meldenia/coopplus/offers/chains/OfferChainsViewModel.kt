/*
 * Backs the chain offers bottom sheet. On each activation it loads the chains from
 * StoresRepository, keeps only those this variant offers, picks a current chain and publishes it
 * both as bindable state and as a callback to chainSelectionListener. Clicking a different chain
 * item makes it current and reloads, so the items are rebuilt with new selected flags. Page
 * scrolling cross-fades the chain logo and the title, and each expansion of the sheet is tracked
 * for the current chain.
 */
package dk.meldenia.coopplus.offers.chains

import android.graphics.Color
import android.net.Uri
import androidx.annotation.ColorInt
import com.google.android.material.bottomsheet.BottomSheetBehavior
import dk.meldenia.coopplus.core.arch.dialogs.DialogPresenter
import dk.meldenia.coopplus.core.arch.helpers.ColorResources
import dk.meldenia.coopplus.core.arch.commands.OverlayCommands
import dk.meldenia.coopplus.core.error.GenericDataLoadError
import dk.meldenia.coopplus.core.services.AppInfo
import dk.meldenia.coopplus.core.store.RetailGroup
import dk.meldenia.coopplus.offers.BindingIds
import dk.meldenia.coopplus.offers.OffersTracker
import dk.meldenia.coopplus.offers.R
import dk.meldenia.coopplus.stores.factory.Chain
import dk.meldenia.coopplus.stores.factory.StoresRepository
import dk.meldenia.coopplus.stores.factory.toChains
import dk.meldenia.coopplus.ui.bottomsheet.BottomSheetFragment
import io.brivafen.utils.createBindableField
import io.brivafen.utils.createBindableFields
import io.reactivex.android.schedulers.AndroidSchedulers
import timber.log.Timber
import kotlin.math.abs

class OfferChainsViewModel(
    private val storesRepository: StoresRepository,
    private val dialogManager: DialogPresenter,
    private val colorResources: ColorResources,
    private val trackerManager: OffersTracker
) : BottomSheetFragment<OverlayCommands>() {
    var chainLogoAlpha by createBindableField(0f, BindingIds.chainLogoAlpha)
        private set
    var titleAlpha by createBindableField(1f, BindingIds.titleAlpha)
        private set
    /**
     * Setting this notifies its own id and the ids of the color, logo URI and index values derived
     * from it.
     */
    var currentChain by createBindableFields<Chain?>(
        null,
        *intArrayOf(
            BindingIds.currentChain,
            BindingIds.chainColor,
            BindingIds.chainLogoUri,
            BindingIds.currentChainIndex
        )
    )
        private set
    var chains by createBindableFields(listOf<ChainItem>(), *intArrayOf(BindingIds.chains, BindingIds.multipleChains))
        private set
    /**
     * Computed once at construction from the analytics flag; with analytics disabled, only
     * BRUGSENI is offered.
     */
    private val availableChains =
        if (AppInfo.instance.isAnalyticsDisabled()) listOf(RetailGroup.BRUGSENI).toChains() else listOf(
            RetailGroup.SUPER_BRUGSEN,
            RetailGroup.KVICKLY,
            RetailGroup.DAGLI_BRUGSEN,
            RetailGroup.FAKTA,
            RetailGroup.IRMA,
            RetailGroup.COOP365,
            RetailGroup.SHOPPING,
            RetailGroup.COOP_DK_MAD,
            RetailGroup.FAKTA_GERMANY
        ).toChains()

    private val onChainClicked = { chain: Chain ->
        if (currentChain != chain) {
            currentChain = chain
            loadChains()
        }
    }

    val pageScrollListener: (Int, Float) -> Unit = { adapterPosition, positionOffset ->
        if (hasMultipleChains()) {

            val alpha = abs(adapterPosition / positionOffset)
            // Below 0.5 only the title shows, fading from 1 to 0; from 0.5 upward the logo fades
            // in. For example, 0.25 gives a title alpha of 0.5 with the logo at 0, and 0.75 gives
            // a logo alpha of 0.5 with the title at 0.
            when {
                alpha < 0.5f -> {
                    chainLogoAlpha = 0f
                    titleAlpha = 1f - alpha * 2
                }
                else -> {
                    chainLogoAlpha = -1f + 2 * alpha
                    titleAlpha = 0f
                }
            }
        } else {
            chainLogoAlpha = 0f
            titleAlpha = 1f
        }
    }

    /**
     * Preferred chain taken from the navigation arguments; it is used only while no chain is
     * current.
     */
    var chainId: String? = null

    @ColorInt
    fun getChainColor(): Int = currentChain?.color?.let(Color::parseColor) ?: colorResources.getColor(R.color.coop_redwine)

    fun getChainLogoUri(): Uri? = currentChain?.logoWhiteUrl?.let(Uri::parse)

    fun getCurrentChainIndex(): Int {
        // Returns -1 when no item holds the current chain, for example before the first load.
        return chains.indexOfFirst { it.chain == currentChain }
    }

    fun hasMultipleChains() = chains.size > 1

    private fun loadChains() {
        storesRepository.getChains()
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe({ loadedChains ->
                // Only keep the chains this app variant shows
                val availableChains = loadedChains.filter { it.id in availableChains.map { chain -> chain.id } }
                // If chainId matches nothing, the next check falls back to the first available
                // chain. With an empty list, currentChain stays null and no listener is called.
                if (currentChain == null && chainId != null) {
                    currentChain = availableChains.firstOrNull { it.id == chainId }
                }
                if (currentChain == null) {
                    currentChain = availableChains.getOrNull(0)
                }
                chains = availableChains.map { ChainItem(it, onChainClicked, currentChain == it, colorResources) }

                currentChain?.let {
                    chainSelectionListener?.onChainSelected(it)
                }
            }, {
                Timber.e(it, "Failed to sync chains")
                // The error dialog subscription is tied to destroy, so it outlasts the load
                // subscription, which is disposed when the sheet becomes inactive.
                dialogManager.showError(GenericDataLoadError).subscribe().disposeOnDestroy()
            })
            .disposeOnInactive()
    }

    override fun activate() {
        super.activate()
        loadChains()
    }

    override fun onBottomSheetStateChanged(newState: Int) {
        if (newState == BottomSheetBehavior.STATE_EXPANDED) {
            // Tracked only on full expansion, and only when a chain is current.
            currentChain?.let(trackerManager::trackDrawerOpened)
        }
    }

    var chainSelectionListener: ChainSelectionListener? = null

    interface ChainSelectionListener {
        fun onChainSelected(chain: Chain)
    }
}
