/*
 * Turns the stored news feed into typed home feed items and joins bonus items with the user's
 * survey results. observeFeedItems refreshes both repositories and then combines their latest
 * lists. Each time either list changes, toFeedItems maps every news item to one of the create
 * functions, using the first type check that matches. hasInAppAction is shared by all create
 * functions, while survey data only feeds into bonus items.
 */
package dk.meldenia.coopplus.home.feed

import dk.meldenia.coopplus.core.features.FeatureToggles
import dk.meldenia.coopplus.core.utils.extensions.isAfterNow
import dk.meldenia.coopplus.newsfeed.data.FeedType
import dk.meldenia.coopplus.newsfeed.data.NewsFeedItem
import dk.meldenia.coopplus.newsfeed.data.NewsFeedRepository
import dk.meldenia.coopplus.survey.data.SurveyFeature
import dk.meldenia.coopplus.survey.data.SurveyModel
import dk.meldenia.coopplus.survey.data.SurveyRepository
import io.reactivex.Observable
import io.reactivex.rxkotlin.Observables
import org.threeten.bp.Duration
import timber.log.Timber

class NewsFeedItemsSource(
    private val newsFeedRepository: NewsFeedRepository,
    private val surveyRepository: SurveyRepository,
    private val featureManager: FeatureToggles
) {
    /**
     * The survey fields come from the survey whose id equals the item's receipt id. With no match,
     * the rating is 0 and both flags are false.
     */
    private fun createBonusItem(item: NewsFeedItem, surveyModels: List<SurveyModel>) =
        BonusFeedItem(
            item.id,
            item.title,
            item.longDescription,
            item.publishedAt,
            item.feedType,
            item.imageUrl,
            item.url,
            item.linkText,
            item.buttonLinkText,
            hasInAppAction(item),
            item.inAppCallToAction,
            featureManager.isEnabled(SurveyFeature),
            // Survey stays open for 48 hours after publishing
            item.publishedAt.plus(Duration.ofHours(48L)).isAfterNow(),
            surveyModels.find { it.id == item.inAppCallToAction?.values?.receiptId }?.rating ?: 0,
            surveyModels.find { it.id == item.inAppCallToAction?.values?.receiptId }?.feedbackProvided
                ?: false,
            surveyModels.find { it.id == item.inAppCallToAction?.values?.receiptId }?.isPending ?: false
        )

    /**
     * Only this type carries expiresAt; the event, news and general types carry video fields
     * instead.
     */
    private fun createLocalOfferItem(item: NewsFeedItem) =
        LocalOfferFeedItem(
            item.id,
            item.title,
            item.longDescription,
            item.publishedAt,
            item.feedType,
            item.imageUrl,
            item.url,
            item.linkText,
            item.buttonLinkText,
            hasInAppAction(item),
            item.inAppCallToAction,
            item.expiresAt
        )

    private fun createLocalEventItem(item: NewsFeedItem) =
        LocalEventFeedItem(
            item.id,
            item.title,
            item.longDescription,
            item.publishedAt,
            item.feedType,
            item.imageUrl,
            item.url,
            item.linkText,
            item.buttonLinkText,
            hasInAppAction(item),
            item.inAppCallToAction,
            item.videoUrl,
            item.videoUrlThumbnail,
            item.header
        )

    private fun createLocalNewsItem(item: NewsFeedItem) =
        LocalNewsFeedItem(
            item.id,
            item.title,
            item.longDescription,
            item.publishedAt,
            item.feedType,
            item.imageUrl,
            item.url,
            item.linkText,
            item.buttonLinkText,
            hasInAppAction(item),
            item.inAppCallToAction,
            item.videoUrl,
            item.videoUrlThumbnail
        )

    private fun createVideoItem(item: NewsFeedItem) =
        GeneralFeedItem(
            item.id,
            item.title,
            item.longDescription,
            item.publishedAt,
            item.feedType,
            item.imageUrl,
            item.url,
            item.linkText,
            item.buttonLinkText,
            hasInAppAction(item),
            item.inAppCallToAction,
            item.videoUrl,
            item.videoUrlThumbnail
        )

    /**
     * The checks run in order, so an item whose flags match more than one type gets the first one.
     * Items matching none become GeneralFeedItem through createVideoItem.
     */
    private fun List<NewsFeedItem>.toFeedItems(surveyModels: List<SurveyModel>) =
        map { feedItem ->
            when {
                feedItem.isBonusItemType -> createBonusItem(
                    feedItem,
                    surveyModels
                )
                feedItem.isLocalEventType -> createLocalEventItem(
                    feedItem
                )
                feedItem.isLocalNewsType -> createLocalNewsItem(
                    feedItem
                )
                feedItem.isLocalOfferType -> createLocalOfferItem(
                    feedItem
                )
                else -> createVideoItem(feedItem)
            }
        }

    /**
     * True only when the item has a call to action and its feed type is one of the four listed.
     * For example, a bonus item without a call to action gives false, and so does any other feed
     * type that has one.
     */
    private fun hasInAppAction(item: NewsFeedItem) =
        item.inAppCallToAction != null &&
                when (item.feedType) {
                    FeedType.BONUS, FeedType.INTERNAL_LINK_GENERAL, FeedType.INTERNAL_LINK_IMAGE, FeedType.INTERNAL_LINK_VIDEO -> true
                    else -> false
                }

    fun observeFeedItems(): Observable<List<FeedItem>> {
        // The refresh has to complete before the item stream is subscribed. Errors from this side
        // are not caught here and reach the subscriber.
        val newsFeedItemsStream = newsFeedRepository.refresh(false)
            .andThen(newsFeedRepository.newsFeedItemsStream)

        // A failed survey refresh or read falls back to a single empty list, so the feed still
        // appears, with bonus items showing rating 0 and false flags.
        val surveyResultsStream = surveyRepository.refreshSurveys(false)
            .andThen(surveyRepository.getSurveyResults())
            .onErrorResumeNext (Observable.just(emptyList()))

        // combineLatest emits nothing until both streams have emitted once, and after that it
        // emits again whenever either one emits.
        return Observables.combineLatest(newsFeedItemsStream, surveyResultsStream)
            .map { (newsFeedItems, surveyModels) ->
                Timber.d("New feed items = ${newsFeedItems.size} and surveyModels = $surveyModels")
                newsFeedItems.toFeedItems(surveyModels)
            }
    }
}
