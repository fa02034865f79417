// The other version of ChainOffersListViewModel, built on a StoreOffersListViewModel the tree does not
// have: these members came with offers/chains/chain/ChainOffersListViewModel.kt, whose wired version (the
// one ChainOffersListViewModelFactory builds) stays there. Kept in its own package so that the two do not
// clash; left out of the build.
package dk.meldenia.coopplus.offers.chains.chain.store

import dk.meldenia.coopplus.core.navigation.target.UrlNavTarget
import dk.meldenia.coopplus.core.optional.Optional
import dk.meldenia.coopplus.offers.R
import dk.meldenia.coopplus.offers.campaignOfferActivateButtonText
import dk.meldenia.coopplus.offers.chains.chain.items.ActivatableOfferItem
import dk.meldenia.coopplus.offers.chains.chain.items.BannerItem
import dk.meldenia.coopplus.offers.domain.banner.Banner
import dk.meldenia.coopplus.offers.domain.model.InfoCard
import dk.meldenia.coopplus.offers.domain.models.ActivableOfferType
import dk.meldenia.coopplus.offers.domain.models.AppKupCampaignWithOffers
import dk.meldenia.coopplus.offers.domain.models.LocalOfferItem
import dk.meldenia.coopplus.offers.overview.InfoCardItem
import dk.meldenia.coopplus.stores.factory.Chain
import io.brivafen.mvvm.recycler.DiffableItem
import io.reactivex.Observable
import io.reactivex.functions.Consumer
import io.reactivex.functions.Function
import io.reactivex.rxkotlin.combineLatest
import timber.log.Timber

/**
 * Builds the state of a chain's offers screen on top of StoreOffersListViewModel. The load methods
 * start fetches through the inherited offers source and record each fetch's outcome in the given
 * section's synced flag. observeItemsFor merges the banner, info card and campaign streams with
 * combineLatest and flattens them in that order, but only after every stream has emitted once: one
 * banner item, two info cards and three campaign offers give six items. The mapper classes turn
 * each stream's emissions into items and wire their clicks back to this view model's navigation,
 * tracking and activation methods. Banner and info card errors are logged and replaced by empty
 * lists, while campaign stream errors are not replaced.
 */
open class ChainOffersListViewModel :
    StoreOffersListViewModel() {

    /**
     * Subscribes at once and gives the caller no result; success or failure is only written to the
     * log, with the offer id and the requested state.
     */
    fun setFavorite(offerId: String, isFavorite: Boolean) {
        offers.setFavorite(offerId, isFavorite)
            .subscribe(
                { Timber.d("Successfully marked as favorite=%s offer=%s", isFavorite, offerId) },
                { Timber.e(it, "Failed to mark as favorite=%s offer=%s", isFavorite, offerId) }
            )
    }

    protected open fun loadRegularOffersFor(
        chain: Chain,
        section: OfferSection
    ) {
            // Success sets section.synced to true and any error sets it to false, so when fetches
            // overlap the flag shows whichever one finished last; every other load method follows
            // the same pattern.
            offers.fetchRegularOffersFor(chain)
                .subscribe({ section.synced.set(true) }, { section.synced.set(false) })
    }

    protected open fun loadWeeklyOffersFor(
        chain: Chain,
        section: OfferSection
    ) {
            offers.fetchWeeklyOffersFor(chain)
                .subscribe({ section.synced.set(true) }, { section.synced.set(false) })
    }

    protected open fun loadLastCallOffersFor(
        chain: Chain,
        section: OfferSection
    ) {
            offers.fetchLastCallOffersFor(chain)
                .subscribe({ section.synced.set(true) }, { section.synced.set(false) })
    }

    protected open fun loadCampaignOffersFor(
        chain: Chain,
        section: OfferSection
    ) {
            offers.fetchCampaignOffersFor(chain)
                .subscribe({ section.synced.set(true) }, { section.synced.set(false) })
    }

    protected open fun loadBannersFor(
        chain: Chain,
        section: OfferSection
    ) {
            offers.fetchBannersFor(chain)
                .subscribe({ section.synced.set(true) }, { section.synced.set(false) })
    }

    protected open fun loadInfoCardsFor(
        chain: Chain,
        section: OfferSection
    ) {
            offers.fetchInfoCardsFor(chain)
                .subscribe({ section.synced.set(true) }, { section.synced.set(false) })
    }

    protected open fun loadFavoriteOffersFor(
        chain: Chain,
        section: OfferSection
    ) {
            offers.fetchFavoriteOffersFor(chain)
                .subscribe({ section.synced.set(true) }, { section.synced.set(false) })
    }

    /**
     * Same outcome-to-flag pattern as loadRegularOffersFor, here for the chain-wide offer fetch.
     */
    protected open fun loadChainOffersFor(
        chain: Chain,
        section: OfferSection
    ) {
            offers.fetchChainOffersFor(chain)
                .subscribe({ section.synced.set(true) }, { section.synced.set(false) })
    }

    /**
     * Combines banner, info card and campaign items of [chain] into one list.
     */
    protected open fun observeItemsFor(
        chain: Chain,
        section: OfferSection
    ): Observable<List<DiffableItem>> =
        listOf(
            offers.observeCurrentBanner(chain)
                .map(BannerToItemsMapper(this@ChainOffersListViewModel))
                .doOnError(BannerFetchErrorLogger)
                .onErrorReturnItem(emptyList()),
            offers.observeInfoCards(chain)
                .map(InfoCardsToItemsMapper())
                .doOnError(InfoCardsFetchErrorLogger)
                .onErrorReturnItem(emptyList()),
            offers.observeCampaign(chain)
                .map(CampaignToItemsMapper(chain, section))
        ).combineLatest { it }
            .map { it.flatten() }

    /**
     * doOnError only logs. The error is then replaced by an empty list, so a failing banner stream
     * does not end the whole combined item list.
     */
    internal object BannerFetchErrorLogger : Consumer<Throwable> {
        /**
         * Logs with the throwable so the stack trace is kept; doOnError calls it before
         * onErrorReturnItem swaps in an empty list.
         */
        override fun accept(e: Throwable) {
            Timber.e(e, "failed to fetch Banner")
        }
    }

    /**
     * Same role as BannerFetchErrorLogger, for the info card stream in observeItemsFor.
     */
    internal object InfoCardsFetchErrorLogger : Consumer<Throwable> {
        override fun accept(e: Throwable) {
            Timber.e(e, "failed to fetch InfoCards")
        }
    }

    /**
     * It is nested, not inner, so it holds the view model explicitly, and its click lambda reaches
     * view and trackingManager through it.
     */
    internal class BannerToItemsMapper(
        private val viewModel: ChainOffersListViewModel
    ) :
        Function<Optional<Banner>,
                List<DiffableItem>> {
        override fun apply(bannerOptional: Optional<Banner>):
                List<DiffableItem> {
            // An absent banner still yields an emission, an empty list, so combineLatest is not
            // held back and the other sections are shown.
            return if (bannerOptional.isPresent) {
                // A banner without ctaUrl gets a null onClick, so its item has no click action;
                // with a URL the click first navigates, then tracks.
                bannerOptional.get.let { banner ->
                    listOf(
                        BannerItem(
                            banner = banner,
                            onClick = banner.ctaUrl?.let { url ->
                                {
                                    // view is nullable; when it is null navigation is skipped, but
                                    // the tracking call below still runs.
                                    viewModel.view?.navigateTo(UrlNavTarget(url))
                                    // A null banner name is tracked as an empty string; chains are
                                    // joined with the default ", " separator, each mapped through
                                    // StoreNameSelector.
                                    viewModel.trackingManager.trackBannerClicked(
                                        bannerName = banner.name.orEmpty(),
                                        chains = banner.chains.joinToString(transform = StoreNameSelector)
                                    )
                                }
                            }
                        )
                    )
                }
            } else emptyList()
        }
    }

    /**
     * Maps the offers of a campaign to [ActivatableOfferItem]s; an empty campaign gives no items.
     */
    protected inner class CampaignToItemsMapper(
        private val chain: Chain,
        private val section: OfferSection
    ) : Function<AppKupCampaignWithOffers, List<DiffableItem>> {
        override fun apply(campaignWrapper: AppKupCampaignWithOffers): List<DiffableItem> {
            // Returning early also skips setCampaignName, so an empty campaign leaves any
            // previously set name in place.
            if (campaignWrapper.offers.isEmpty()) {
                return emptyList()
            }
            setCampaignName(campaignWrapper.campaign?.name)
            // Ids are collected once and captured by every item's click lambda, so opening any
            // offer passes the whole campaign's id list: for offers A, B, C, clicking B calls
            // openCampaignOffer([A, B, C], B).
            val offerIds = campaignWrapper.offers.map { it.id }
            // When chainName is null the button text uses an empty string, while buildSectionItems
            // below still receives the null chainName.
            val items = campaignWrapper.offers.map { offer ->
                ActivatableOfferItem(
                    campaignOfferActivateButtonText(offer, stringResources, chainName ?: ""),
                    stringResources.getString(R.string.offer_ribbon_today),
                    offer,
                    gridColumnProvider,
                    { openCampaignOffer(offerIds, offer) },
                    { viewBounds: IntArray ->
                        activateOfferFor(offer, ActivableOfferType.CAMPAIGN, viewBounds)
                    }
                )
            }
            // The inherited buildSectionItems receives the offer items in campaign order and
            // arranges them for this chain and section.
            return buildSectionItems(chain, section, items, chainName)
        }
    }

    /**
     * Captures its arguments when constructed so it can be passed as a plain () -> Unit click
     * handler; because it is inner, invoke calls this view model's openStoreFor.
     */
    protected inner class OfferRefreshAction(
        private val offer: LocalOfferItem,
        private val offers: List<LocalOfferItem>,
        private val chain: Chain
    ) : () -> Unit {
        override fun invoke() {
            openStoreFor(offers, offer, chain)
        }
    }

    /**
     * Like OfferRefreshAction, but invoking it calls toggleShoppingListFor with the captured
     * price-description visibility.
     */
    protected inner class OfferUpdateAction(
        private val offer: LocalOfferItem,
        private val isPriceDescriptionVisible: Boolean,
        private val chain: Chain
    ) : () -> Unit {
        override fun invoke() {
            toggleShoppingListFor(offer, isPriceDescriptionVisible, chain)
        }
    }

    /**
     * Maps fetched [InfoCard]s to [InfoCardItem]s that open the card's link when clicked.
     */
    protected inner class InfoCardsToItemsMapper :
        Function<List<InfoCard>, List<DiffableItem>> {
        override fun apply(infoCards: List<InfoCard>):
                List<DiffableItem> {
            // Mapping an empty list would also give an empty list, so this branch only returns
            // early.
            return if (infoCards.isEmpty()) {
                emptyList()
            } else {
                // Each click navigates to the card's ctaUrl; a card without one gets a click that
                // does nothing, and nothing happens while view is null.
                infoCards.map { card ->
                    InfoCardItem(
                        infoCard = card,
                        onClick = {
                            card.ctaUrl?.let { url ->
                                view?.navigateTo(UrlNavTarget(url))
                            }
                        })
                }
            }
        }
    }
}
