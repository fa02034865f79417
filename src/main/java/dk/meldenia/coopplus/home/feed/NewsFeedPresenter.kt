/*
 * Builds the home news feed list shown by the view. The list holds a nearest-store offer item,
 * when there is one, followed by items mapped from the feed source and the user's associated
 * store. On activate it subscribes to the feed and to the geo store offer repository's offers.
 * Once location permission is granted, it also follows the device location to find the nearest
 * store and sync that store's offers. Results land in two fields, and a change to either rebuilds
 * newsFeedItems through updateFeed. Each feed item gets a navigator that forwards clicks to the
 * home navigator or the view, and a callbacks object that sends click tracking events.
 */
package dk.meldenia.coopplus.home.feed

import dk.meldenia.coopplus.core.arch.presenters.PermissionChecker
import dk.meldenia.coopplus.core.arch.presenters.checkLocationPermission
import dk.meldenia.coopplus.core.navigation.dispatch.InAppAction
import dk.meldenia.coopplus.core.navigation.target.UrlNavTarget
import dk.meldenia.coopplus.core.navigation.target.VideoNavTarget
import dk.meldenia.coopplus.core.resources.StringResolver
import dk.meldenia.coopplus.core.services.LocationProvider
import dk.meldenia.coopplus.core.tracking.TrackingManager
import dk.meldenia.coopplus.home.HomeNavigator
import dk.meldenia.coopplus.home.HomePresenter
import dk.meldenia.coopplus.home.HomeTracking
import dk.meldenia.coopplus.home.base.NewsFeedViewModel
import dk.meldenia.coopplus.home.feed.items.ActionFeedItem
import dk.meldenia.coopplus.home.feed.items.BaseFeedItem
import dk.meldenia.coopplus.home.feed.items.MediaFeedItem
import dk.meldenia.coopplus.home.feed.items.OfferFeedItem
import dk.meldenia.coopplus.home.feed.items.PriceOfferFeedItem
import dk.meldenia.coopplus.home.feed.items.StoreMediaFeedItem
import dk.meldenia.coopplus.home.feed.items.SurveyFeedItem
import dk.meldenia.coopplus.home.extractGeoTrackingParams
import dk.meldenia.coopplus.home.extractTrackingParams
import dk.meldenia.coopplus.offers.data.GeoStoreOfferRepository
import dk.meldenia.coopplus.offers.data.model.GeoStoreOffer
import dk.meldenia.coopplus.profile.data.ProfileRepository
import dk.meldenia.coopplus.stores.factory.Store
import dk.meldenia.coopplus.stores.factory.StoresRepository
import dk.meldenia.coopplus.stores.factory.findNearestStore
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.Disposable
import io.reactivex.functions.Consumer
import io.reactivex.functions.Predicate
import io.reactivex.rxkotlin.Observables
import io.reactivex.rxkotlin.subscribeBy
import java.util.Random
import timber.log.Timber

/**
 * Builds on NewsFeedViewModel, whose newsFeedItems, sheetCallback, content, disposeOnInactive and
 * disposeOnDestroy it uses; feed changes go through setFeedItems and setNearestStoreItem, so the
 * published list is rebuilt in one place.
 */
class NewsFeedPresenter(
    private val tracker: TrackingManager,
    private val locationProvider: LocationProvider,
    private val profileRepository: ProfileRepository,
    private val storesRepository: StoresRepository,
    private val storeOffersManager: GeoStoreOfferRepository,
    private val getNewsFeedItemsUseCase: NewsFeedItemsSource,
    private val postSurveyRatingUseCase: SurveyRatingSubmitter,
    private val postSurveyFeedbackUseCase: SurveyFeedbackSubmitter,
    private val permissionManager: PermissionChecker,
    private val stringResources: StringResolver,
    private val homeFeatureCallbacks: HomeNavigator
) : NewsFeedViewModel<HomePresenter.HomeView>() {
    /**
     * Offer item for the nearest store, or null when there is no offer; when present it sits first
     * in the published list and shifts the click positions.
     */
    private var nearestStoreItem: OfferFeedItem? = null
    /**
     * Items built from the feed source and associated store, kept apart from the nearest-store
     * item so either source can change alone.
     */
    private var feedItems: List<BaseFeedItem<*>> = emptyList()

    /**
     * Creates a new Random on each call and picks a uniform index, so with 3 offers any of indices
     * 0 to 2 may be chosen; an empty list yields null.
     */
    private fun pickRandomLocalOffer(localOffers: List<GeoStoreOffer>): GeoStoreOffer? {
        Timber.d("Nearest store has %d local offers.", localOffers.size)
        return (if (localOffers.isNotEmpty())
            localOffers[Random().nextInt(localOffers.size)]
        else
            null)
            .also { Timber.d("GeoStoreOffer selected %s", it) }
    }

    /**
     * The equality check skips a rebuild when the feed source re-emits an equal list.
     */
    private fun setFeedItems(items: List<BaseFeedItem<*>>) {
        if (feedItems == items) return
        feedItems = items
        updateFeed()
    }

    /**
     * Receives null when the offer list is empty, which drops the nearest-store item from the
     * published list.
     */
    private fun setNearestStoreItem(item: OfferFeedItem?) {
        if (nearestStoreItem == item) return
        nearestStoreItem = item
        updateFeed()
    }

    /**
     * Location and store list are combined, so the nearest store is recomputed whenever either
     * emits; distinctUntilChanged lets a sync start only when the nearest kardexId changes, not on
     * every location fix. The sync starts in doOnNext, before observeOn, and its subscription is
     * registered on its own; the outer subscription has no onNext handler and only logs errors.
     */
    private fun observeNearestStore() {
        // -1 marks that no nearest store was found
        disposeOnInactive(Observables
            .combineLatest(
                locationProvider.observeLocation(LocationProvider.getHighAccuracyFilterFactory()),
                storesRepository.getStores().toObservable()
            ) { location, stores ->
                findNearestStore(location, stores)?.kardexId ?: -1L
            }
            .distinctUntilChanged()
            .doOnNext { kardexId -> if (kardexId != -1L) disposeOnInactive(syncStoreOffers(kardexId)) }
            .observeOn(AndroidSchedulers.mainThread())
            .subscribeBy(onError = GeoStoresSyncErrorLogger))
    }

    /**
     * Starts the offer sync for one store and only logs errors; successful results are not
     * consumed here.
     */
    private fun syncStoreOffers(kardexId: Long): Disposable {
        return storeOffersManager.syncGeoStoreOffers(kardexId)
            .observeOn(AndroidSchedulers.mainThread())
            .subscribeBy(onError = GeoStoreOffersSyncErrorLogger)
    }

    /**
     * Puts the nearest-store item first, then the feed items; with an offer item and 4 feed items
     * the list has 5 entries with the offer at index 0, which matches the shift used in
     * onFeedItemSelected.
     */
    private fun updateFeed() {
        val nearestStoreItems = nearestStoreItem?.let { listOf(it) }.orEmpty()

        val items = nearestStoreItems + feedItems
        newsFeedItems = items
    }

    /**
     * Each emitted offer list replaces the nearest-store item; the flag given to OfferFeedItem is
     * true only for more than one offer, so 1 offer gives false and 3 give true.
     */
    private fun subscribeNearestStore(): Disposable {
        return storeOffersManager.fetchGeoStoreOffers().observeOn(AndroidSchedulers.mainThread())
            .subscribe({ localOffers ->
                val offer = pickRandomLocalOffer(localOffers)
                val item = offer?.let { OfferFeedItem(it, localOffers.size > 1, stringResources, navigator, createItemActions()) }
                setNearestStoreItem(item)
            }, NearestStoreErrorLogger)

    }

    /**
     * Pairs feed items with the associated store; distinctUntilChanged drops repeated pairs, and
     * mapping into view items runs before the switch to the main thread. sheetCallback, when set,
     * learns whether the built list is empty, a check that ignores the nearest-store item.
     */
    private fun subscribeNewsFeed(): Disposable {
        return Observables.combineLatest(getNewsFeedItemsUseCase.observeFeedItems(), profileRepository.associatedStoreStream)
            .distinctUntilChanged()
            .map { (feedItems, store) -> buildFeedItems(feedItems, store) }
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe({ setFeedItems(it); sheetCallback?.invoke(it.isEmpty()) }, NewsFeedSyncErrorLogger)
    }


    /**
     * The filter passes only a granted result, so a denied result starts nothing; each granted
     * emission calls observeNearestStore.
     */
    private fun checkLocationPermission() {
        disposeOnInactive(permissionManager.checkLocationPermission()
            .filter(PermissionGrantedFilter)
            .subscribe(
                { observeNearestStore() },
                PermissionCheckErrorLogger
            ))
    }

    /**
     * super.activate runs first; then the feed, the nearest-store offers and the permission check
     * are each registered through disposeOnInactive, so every activate subscribes anew.
     */
    override fun activate() {
        super.activate()
        disposeOnInactive(subscribeNewsFeed())
        disposeOnInactive(subscribeNearestStore())
        checkLocationPermission()
    }

    /**
     * The when has no else branch, so it compiles only while these five cases cover every FeedItem
     * subtype, and a new subtype needs a branch here. Only local news and local offers receive the
     * associated store's name.
     */
    private fun buildFeedItems(feedItems: List<FeedItem>, associatedStore: Store): List<BaseFeedItem<*>> {
        return feedItems.map {
            when (it) {
                is BonusFeedItem -> SurveyFeedItem(it, stringResources, ::postSurveyRating, ::postSurveyFeedback, navigator, createItemActions())
                is LocalNewsFeedItem -> StoreMediaFeedItem(it, stringResources, associatedStore.name, navigator, createItemActions())
                is LocalOfferFeedItem -> PriceOfferFeedItem(it, stringResources, associatedStore.name, navigator, createItemActions())
                is LocalEventFeedItem -> ActionFeedItem(it, stringResources, navigator, createItemActions())
                is GeneralFeedItem -> MediaFeedItem(it, stringResources, navigator, createItemActions())
            }
        }
    }

    /**
     * Returns a new callbacks object on every call, so each built item gets its own; the methods
     * read feedItems and nearestStoreItem at click time, not at build time.
     */
    private fun createItemActions() = object : NewsFeedCallbacks {
        override fun onOfferSelected(geoFeedItem: GeoStoreOffer) {
            // The size passed counts feedItems alone, without the nearest-store item.
            tracker.trackEventWithParams(
                HomeTracking.feedItemClickedEvent(),
                geoFeedItem.extractGeoTrackingParams(feedItems.size)
            )
        }

        override fun onFeedItemSelected(itemViewModel: BaseFeedItem<*>) {
            val shouldShowNearestStore = nearestStoreItem != null
            // With 5 feed items, the count is 6 when a nearest-store item exists and 5 otherwise.
            val feedItemsCount = feedItems.size + if (shouldShowNearestStore) 1 else 0
            // The position is the zero-based index of the first item with an equal item, or -1 if
            // none matches, shifted by one when a nearest-store item exists.
            val itemPosition = feedItems.indexOfFirst { it.item == itemViewModel.item } + if (shouldShowNearestStore) 1 else 0
            // With a nearest-store item, the item at index 2 reports position 3. If two items wrap
            // equal data, both report the first one's position. An item that is not found reports
            // 0 when a nearest-store item exists and -1 otherwise.
            tracker.trackEventWithParams(
                HomeTracking.feedItemClickedEvent(),
                itemViewModel.item.extractTrackingParams(itemPosition, feedItemsCount)
            )
        }
    }

    /**
     * A getter, so each read builds a new navigator object; null arguments are ignored, and view
     * navigation goes through content, which does nothing while content is null.
     */
    private val navigator: NewsFeedNavigator
        get() = object : NewsFeedNavigator {
            override fun onNavigate(action: InAppAction?) {
                action?.let { homeFeatureCallbacks.onNavigationRequest(it) }
            }

            override fun onOpenDeepLink(deepLink: String?) {
                deepLink?.let { content?.navigateTo(UrlNavTarget(it)) }
            }

            override fun onOfferClicked(offerId: String) {
                homeFeatureCallbacks.onCategoryClick(offerId)
            }

            override fun onStoreOpened(storeId: String?) {
                storeId?.let { homeFeatureCallbacks.onUrlClick(it) }
            }

            override fun onStoreSelected(storeId: String?) {
                storeId?.let { homeFeatureCallbacks.onUrlClick(it) }
            }

            override fun onStoreOffersRequested(kardexId: Long) {
                homeFeatureCallbacks.onOfferClick(kardexId)
            }

            override fun onOpenUrl(url: String?) {
                url?.let { content?.navigateTo(VideoNavTarget(it)) }
            }
        }

    /**
     * Passed as a function reference to SurveyFeedItem; the submitter takes the item first, then
     * the feedback. The subscription is tied to disposeOnDestroy rather than disposeOnInactive,
     * and only errors are observed.
     */
    private fun postSurveyFeedback(feedback: String, item: BonusFeedItem) {
        disposeOnDestroy(postSurveyFeedbackUseCase.submitFeedback(item, feedback)
            .observeOn(AndroidSchedulers.mainThread())
            .subscribeBy(onError = SurveyFeedbackErrorLogger))
    }

    /**
     * Same pattern as postSurveyFeedback, with the rating passed after the item.
     */
    private fun postSurveyRating(rating: Int, item: BonusFeedItem) {
        disposeOnDestroy(postSurveyRatingUseCase.submitRating(item, rating)
            .observeOn(AndroidSchedulers.mainThread())
            .subscribeBy(onError = SurveyRatingErrorLogger))
    }

    /**
     * The Consumer-based error objects are handed to subscribe, while the function-type ones below
     * fit subscribeBy's onError parameter.
     */
    private object NearestStoreErrorLogger : Consumer<Throwable> {
        override fun accept(e: Throwable) {
            Timber.w(e, "GeoStoreOffer selected null: " + "nearest store has 0 local offers")
        }
    }

    private object NewsFeedSyncErrorLogger : Consumer<Throwable> {
        override fun accept(t: Throwable) {
            Timber.e(t, "Could not sync news feed items")
        }
    }

    /**
     * Identity test that lets only a granted permission result through the filter.
     */
    private object PermissionGrantedFilter : Predicate<Boolean> {
        override fun test(it: Boolean): Boolean {
            return it
        }
    }

    private object PermissionCheckErrorLogger : Consumer<Throwable> {
        override fun accept(t: Throwable) {
            Timber.e("Could not check location permissions")
        }
    }

    /**
     * A Kotlin function object rather than a Consumer, so it can be passed straight to
     * subscribeBy.
     */
    private object SurveyFeedbackErrorLogger : (Throwable) -> Unit {
        override fun invoke(throwable: Throwable) {
            Timber.e(throwable, "Failed to post survey feedback")
        }
    }

    private object SurveyRatingErrorLogger : (Throwable) -> Unit {
        override fun invoke(throwable: Throwable) {
            Timber.e(throwable, "Failed to post survey rating")
        }
    }

    private object GeoStoresSyncErrorLogger : (Throwable) -> Unit {
        override fun invoke(throwable: Throwable) {
            Timber.e(throwable, "Could not sync geo stores")
        }
    }

    private object GeoStoreOffersSyncErrorLogger : (Throwable) -> Unit {
        override fun invoke(throwable: Throwable) {
            Timber.e(throwable, "Could not sync geo store offers")
        }
    }
}
