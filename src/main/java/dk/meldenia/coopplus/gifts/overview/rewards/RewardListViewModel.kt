/*
 * Loads the reward list from CampaignRepository while the view model is active and turns it into
 * row view models, splitting multi-use rewards into one row per end date. Progress and item
 * changes are published as bindable properties for the layout. Clicking a row navigates to that
 * reward's details. A load failure shows an error dialog and pops the back stack when no rows
 * exist yet.
 */
package dk.meldenia.coopplus.gifts.overview.rewards

import dk.meldenia.coopplus.core.arch.dialogs.DialogPresenter
import dk.meldenia.coopplus.core.arch.commands.OverlayCommands
import dk.meldenia.coopplus.core.error.GenericDataLoadError
import dk.meldenia.coopplus.core.error.exception.ApiException
import dk.meldenia.coopplus.core.error.toAppError
import dk.meldenia.coopplus.gifts.data.CampaignRepository
import dk.meldenia.coopplus.gifts.navigation.GiftsNavigationViewModel
import dk.meldenia.coopplus.offers.BR
import dk.meldenia.coopplus.offers.data.model.Reward
import dk.meldenia.coopplus.offers.data.model.ValidInterval
import io.brivafen.utils.createBindableFields
import io.brivafen.mvvm.BaseViewModel
import io.brivafen.mvvm.recycler.DiffableItem
import io.reactivex.android.schedulers.AndroidSchedulers
import javax.inject.Inject
import org.threeten.bp.LocalDateTime
import timber.log.Timber

class RewardListViewModel @Inject constructor(
    private val giftsNavigator: GiftsNavigationViewModel,
    private val dialogManager: DialogPresenter,
    private val repository: CampaignRepository
) : BaseViewModel<OverlayCommands>() {

    /**
     * Both this property and isInProgress list BR.showEmptyState among their binding ids, so that
     * binding is tied to changes of either.
     */
    var items: List<DiffableItem> by createBindableFields(
        initialValue = emptyList(),
        bindableFieldIds = intArrayOf(BR.showEmptyState, BR.items)
    )

    var isInProgress: Boolean by createBindableFields(
        initialValue = true,
        bindableFieldIds = intArrayOf(BR.inProgress, BR.showEmptyState)
    )
        private set

    private fun handleNetworkError(e: Throwable) {
        // With no rows on screen, the failure ends the screen: the back stack is popped once the
        // error dialog emits. When rows exist they are kept, and only an ApiException gets a
        // dialog; any other error is dropped without one.
        if (isListEmpty()) {
            Timber.e(e, "Reward data loading failed permanently:")

            dialogManager.showErrorDialog(GenericDataLoadError).subscribe {
                giftsNavigator.shouldPopBackStack()
            }.disposeOnDestroy()

        } else {
            if (e is ApiException) {
                dialogManager.showErrorDialog(e.toAppError())
                    .subscribe()
                    .disposeOnDestroy()
            }
        }
    }

    private fun onGiftItemClicked(reward: Reward){
        giftsNavigator.navigateToGiftDetails(reward.id)
    }

    private fun updateRewardList(list: List<Reward>) {
        // A single timestamp serves as the start of every split row built in this pass.
        val time = LocalDateTime.now()

        val newItems = mutableListOf<DiffableItem>()
        // Rewards with usagesRemaining of zero or less produce no row. For example, a reward with
        // three usages whose intervals end on dates A, A and B gives two rows: one with 2 usages
        // ending on A and one with 1 usage ending on B, each valid from now. Because groupBy keeps
        // first-seen order, the rows come out in ascending end date.
        list.forEach { reward ->
            if (reward.usagesRemaining == 1) {
                newItems.add(RewardItemViewModel(reward, ::onGiftItemClicked))
            } else if (reward.usagesRemaining > 1) {
                // One item per distinct end date, each counting the usages that end on that date
                reward.validIntervals
                    .sortedBy { it.toDate }
                    .groupBy(ValidInterval::toDate)
                    .forEach { (toDate, intervals) ->
                        newItems.add(
                            RewardItemViewModel(
                                reward.copy(
                                    usagesRemaining = intervals.size,
                                    validIntervals = arrayListOf(ValidInterval(time, toDate))
                                ),
                                ::onGiftItemClicked
                            )
                        )
                    }

            }
        }
        items = newItems
    }

    fun isListEmpty() = items.isEmpty()

    /**
     * Subscribes anew on every activation and disposes on deactivation, so each activation shows
     * progress again until the first list arrives. Results are moved to the main thread before
     * they touch the bindable properties.
     */
    override fun activate() {
        super.activate()

        repository
            .rewardList
            .observeOn(AndroidSchedulers.mainThread())
            .doOnSubscribe { isInProgress = true }
            .doOnNext { isInProgress = false }
            .subscribe(this::updateRewardList, this::handleNetworkError)
            .disposeOnInactive()
    }
}
