/*
 * Drives the campaign list screen by fetching campaigns once on activation and wrapping each in a
 * diffable CampaignItem for binding. The isLoading flag is on only while that request runs, and a
 * failed request is logged and shown as an error dialog. Each item exposes its campaign's fields
 * and, when opened, navigates with the campaign plus the category the repository has cached for
 * it.
 */
package dk.meldenia.coopplus.coopfood.products.inspiration

import dk.meldenia.coopplus.core.error.toAppError
import dk.meldenia.coopplus.coopfood.FoodCodes
import dk.meldenia.coopplus.coopfood.R
import dk.meldenia.coopplus.coopfood.data.basket.BasketManager
import dk.meldenia.coopplus.coopfood.data.config.BackgroundResolver
import dk.meldenia.coopplus.coopfood.data.search.Campaign
import dk.meldenia.coopplus.coopfood.data.search.ProductSearchRepository
import dk.meldenia.coopplus.coopfood.navigation.FeatureNavigator
import dk.meldenia.coopplus.coopfood.ui.BasketToolbarViewModel
import dk.meldenia.coopplus.core.arch.dialogs.DialogPresenter
import dk.meldenia.coopplus.core.arch.commands.NavigationCommands
import dk.meldenia.coopplus.core.resources.StringResolver
import timber.log.Timber

class CampaignListViewModel(
    private val dialogManager: DialogPresenter,
    val navigator: FeatureNavigator,
    val productSearchRepository: ProductSearchRepository,
    basketManager: BasketManager,
    stringResources: StringResolver,
    backgroundImageProviderCf: BackgroundResolver
) : BasketToolbarViewModel<NavigationCommands>(
    R.string.cf_inspiration_screen_title,
    basketManager,
    navigator,
    stringResources,
    dialogManager,
    backgroundImageProviderCf
) {

    /**
     * Turned on when the request is subscribed and off in doFinally, so it clears after success
     * and after failure alike.
     */
    var isLoading: Boolean by io.brivafen.utils.createBindableField(
        false,
        FoodCodes.loading
    )
        private set

    var items: List<CampaignItem> by io.brivafen.utils.createBindableField(
        listOf(),
        FoodCodes.items
    )
        private set

    private fun toItems(list: List<Campaign>) = list.map { CampaignItem(it) }

    override fun activate() {
        super.activate()
        // Items already present mean the list survives re-activation without a new request; an
        // empty result leaves items empty, so the next activation fetches again.
        if (items.isNotEmpty()) return

        val disposable = productSearchRepository.getCampaigns()
            .doOnSubscribe { isLoading = true }
            .doFinally { isLoading = false }
            .subscribe(
                {
                    items = toItems(it)
                },
                {
                    Timber.e(it, "Failed to fetch campaigns")
                    // The dialog stream is subscribed here and its result is not kept.
                    dialogManager.showError(it.toAppError()).subscribe()
                }
            )
        addDisposable(disposable)
    }

    fun openStartScreen() = navigator.openStartPage()

    inner class CampaignItem(private val campaign: Campaign) : io.brivafen.mvvm.recycler.DiffableItem {
        // Contents always count as equal, so the diff only reacts to items added, removed or moved
        // by id, never to changed fields under the same id.
        override fun hasSameContents(other: io.brivafen.mvvm.recycler.DiffableItem) = true
        override fun isSameItem(other: io.brivafen.mvvm.recycler.DiffableItem) = other is CampaignItem && getId() == other.getId()

        fun getImageUrl() = campaign.imageUrl
        fun getText() = campaign.text
        fun getLogoUrl() = campaign.logoUrl
        fun getId() = campaign.id
        fun getName() = campaign.name

        // A null or blank logo URL both count as no logo.
        fun hasNoLogo() = campaign.logoUrl.isNullOrBlank()
        fun openCampaign() {
            // The cached category may be null; the products screen then fetches the category
            // itself when it activates.
            navigator.openCampaign(
                CampaignWithCategory(
                    campaign,
                    productSearchRepository.getCachedCampaignCategory(campaign)
                )
            )
        }
    }
}
