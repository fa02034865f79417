/*
 * Drives the main food inspiration screen. On activation it rebuilds the row list on the main
 * thread from each repository emission and also asks the repository to refresh. A refresh error
 * leads to an error dialog and back navigation only when no rows exist yet. Row callbacks come
 * back through openUrl, which tracks and then opens a link, and openDetailView, which hands the
 * item to the navigator.
 */
package dk.meldenia.coopplus.foodinspiration.main

import dk.meldenia.coopplus.core.arch.commands.OverlayCommands
import dk.meldenia.coopplus.core.arch.dialogs.DialogPresenter
import dk.meldenia.coopplus.core.error.GenericDataLoadError
import dk.meldenia.coopplus.core.navigation.target.UrlNavTarget
import dk.meldenia.coopplus.core.tracking.TrackingManager
import dk.meldenia.coopplus.foodinspiration.BR
import dk.meldenia.coopplus.foodinspiration.FoodInspirationNavigator
import dk.meldenia.coopplus.foodinspiration.FoodInspirationTrackingEvents
import dk.meldenia.coopplus.foodinspiration.data.FoodInspiration
import dk.meldenia.coopplus.foodinspiration.data.FoodInspiration.HeaderType
import dk.meldenia.coopplus.foodinspiration.data.FoodInspirationRepository
import dk.meldenia.coopplus.foodinspiration.main.items.BannerInspiration
import dk.meldenia.coopplus.foodinspiration.main.items.CardInspiration
import dk.meldenia.coopplus.foodinspiration.main.items.DailyInspiration
import dk.meldenia.coopplus.foodinspiration.main.items.InspirationHeader
import dk.meldenia.coopplus.foodinspiration.main.items.InspirationListItem
import dk.meldenia.coopplus.foodinspiration.main.items.TileInspiration
import io.brivafen.utils.createBindableField
import io.brivafen.mvvm.BaseViewModel
import io.brivafen.mvvm.recycler.DiffableItem
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.rxkotlin.subscribeBy
import java.net.URLEncoder
import timber.log.Timber

class FoodInspirationViewModel(
    private val repository: FoodInspirationRepository,
    private val navigator: FoodInspirationNavigator,
    private val dialogManager: DialogPresenter,
    private val tracker: TrackingManager
) : BaseViewModel<OverlayCommands>() {

    var items by createBindableField(emptyList<DiffableItem>(), BR.items)
        private set

    /**
     * Starts true so the spinner shows until the first emission or a refresh error.
     */
    var showLoadingSpinner by createBindableField(true, BR.showLoadingSpinner)

    val backAction: () -> Unit
        get() = { navigator.shouldPopBackStack() }


    fun openUrl(url: String, tag: String) {
        tracker.trackEventWithParams(FoodInspirationTrackingEvents.openDetailExternalEvent,
            mapOf("inspiration_detail_tag" to tag))

        // If content is null the navigation is skipped, even though the event was already tracked.
        content?.navigateTo(UrlNavTarget(url))
    }

    internal fun search(searchText: String) {
        // URLEncoder uses form encoding, so a query such as pasta salat becomes q=pasta+salat, and
        // the tracked value is this full URL rather than the raw text.
        val url = "https://recipes.example/soeg?q=${URLEncoder.encode(searchText, "UTF-8")}"
        tracker.trackEventWithParams(FoodInspirationTrackingEvents.searchEvent,
            mapOf("food_inspiration_search_string" to url))

        content?.navigateTo(UrlNavTarget(url))

    }
    private fun openDetailView(item: FoodInspiration.InspirationItem) {

        navigator.openDetail(item);
    }

    override fun activate() {
        super.activate()
        repository.foodInspirations
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe {
                buildItems(it)
                showLoadingSpinner = false
            }
            .disposeOnInactive()

        // subscribeBy takes handleFailedSync as its error callback, and both subscriptions here
        // end when the view model goes inactive.
        repository.refresh()
            .observeOn(AndroidSchedulers.mainThread())
            .subscribeBy(this::handleFailedSync)
            .disposeOnInactive()
    }

    private fun handleFailedSync(e: Throwable) {
        showLoadingSpinner = false

        // When rows are already showing, a failed refresh only hides the spinner and keeps the
        // current rows.
        if (items.isEmpty()) {
            Timber.e(e, "FoodInspiration data loading failed permanently:")
            dialogManager.showErrorDialog(GenericDataLoadError)
                .subscribe {
                    navigator.shouldPopBackStack()
                }.disposeOnDestroy()
        }
    }

    private fun buildItems(inspiration: FoodInspiration) {
        val foodInspirationTile = inspiration.publication?.foodTips?.firstOrNull()

        // Only the first food tip becomes a header: IMAGE gives a BannerInspiration, VIDEO gives a
        // TileInspiration, and any other type gives a CardInspiration.
        val header = if (foodInspirationTile == null) null else when(foodInspirationTile.type) {
            HeaderType.IMAGE -> BannerInspiration(this::openUrl, foodInspirationTile)
            HeaderType.VIDEO -> TileInspiration(this::openUrl, foodInspirationTile)
            else -> CardInspiration(this::openUrl, foodInspirationTile)

        }

        val inspirations = inspiration.publication?.inspirationItemList?.map {
            InspirationListItem(this::openDetailView, it)
        } ?: emptyList()

        // Rows go in this order: optional header, InspirationHeader, list items, then an optional
        // DailyInspiration. For example, a VIDEO tip, three list items and a non-empty banner list
        // give six rows.
        val newItems = mutableListOf<DiffableItem>().apply {
            header?.let { add(it) }
            add(InspirationHeader(inspiration))
            addAll(inspirations)

            if(inspiration.foodBannerList.orEmpty().isNotEmpty()) {
                // The qualified this is needed because a plain this inside apply refers to the
                // list.
                add(DailyInspiration(this@FoodInspirationViewModel::openUrl, inspiration))
            }
        }

        items = newItems
    }
}
