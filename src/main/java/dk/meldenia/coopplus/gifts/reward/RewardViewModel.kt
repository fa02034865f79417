/*
 * Loads one reward by id and exposes the fields of its activity offer to data binding. Once
 * rewardId is set, activate fetches the reward and observes the result on the main thread. On
 * success it stores the reward and refreshes all bindings; on failure it shows an error dialog
 * that pops the back stack. Until a load succeeds, the getters return null, false, 0 or a count of
 * 1.
 */
package dk.meldenia.coopplus.gifts.reward

import dk.meldenia.coopplus.core.arch.commands.OverlayCommands
import dk.meldenia.coopplus.core.arch.dialogs.DialogPresenter
import dk.meldenia.coopplus.core.error.GenericDataLoadError
import dk.meldenia.coopplus.core.resources.StringResolver
import dk.meldenia.coopplus.gifts.BR
import dk.meldenia.coopplus.gifts.R
import dk.meldenia.coopplus.gifts.data.CampaignRepository
import dk.meldenia.coopplus.gifts.navigation.GiftsNavigationViewModel
import dk.meldenia.coopplus.offers.data.model.ImageUrl
import dk.meldenia.coopplus.offers.data.model.Offer
import dk.meldenia.coopplus.offers.data.model.Reward
import io.brivafen.utils.createBindableField
import io.brivafen.mvvm.BaseViewModel
import io.reactivex.android.schedulers.AndroidSchedulers

class RewardViewModel(
    private val repository: CampaignRepository,
    private val giftsNavigator: GiftsNavigationViewModel,
    private val dialogManager: DialogPresenter,
    private val stringResources: StringResolver
) : BaseViewModel<OverlayCommands>() {

    /**
     * Starts as true so progress shows until bindReward or showErrorDialog clears it, and it is
     * tied to the BR.inProgress binding id.
     */
    var isInProgress by createBindableField(initialValue = true, bindableFieldId = BR.inProgress)
        private set

    private var reward: Reward? = null
    private var offer: Offer? = null

    lateinit var rewardId: String

    private fun showErrorDialog() {
        isInProgress = false
        // The back stack pops when the dialog's stream emits. This subscription lives until the
        // view model is destroyed, not until it goes inactive.
        dialogManager.showError(GenericDataLoadError)
                .subscribe { giftsNavigator.shouldPopBackStack() }
                .disposeOnDestroy()
    }

    /**
     * A reward with three validIntervals gives 3, and no reward or no interval list gives 1.
     */
    private val intervalCount: Int
        get() = reward?.validIntervals?.size ?: 1

    private fun bindReward(reward: Reward) {
        isInProgress = false
        this.reward = reward
        this.offer = reward.activityInfo

        // A single notifyChange is enough because every bound getter derives from reward and
        // offer.
        notifyChange()
    }

    val isAnglemark : Boolean
        get() = offer?.isAnglemark == true

    val isEcological : Boolean
        get() = offer?.isEcological == true

    val itemLogo2Url: String?
        get() = offer?.getImageUrlByType(ImageUrl.Type.ItemLogo2)

    val itemLogo1Url: String?
        get() = offer?.getImageUrlByType(ImageUrl.Type.ItemLogo1)

    val detailsText: String
        get() = stringResources.getQuantityString(R.plurals.gifts_details_text, intervalCount.toLong())

    val offerUiModel: RewardOfferUiModel
        get() = RewardOfferUiModel(offer)

    /**
     * The PortalBig image is preferred, with the offer's first image URL used when that type is
     * absent.
     */
    val heroImageUrl: String?
        get() = offer?.getImageUrlByType(ImageUrl.Type.PortalBig) ?: offer?.firstImageUrl

    val formattedTitle: String?
        get() = offer?.formattedTitle

    fun openReward() {
        giftsNavigator.openGift(rewardId, false)
    }

    fun navigateBack() {
        giftsNavigator.shouldPopBackStack()
    }

    val productInfo: String?
        get() = offer?.getProductInfo(true)

    /**
     * This is 0 when there is no offer or no retail group, and otherwise the group's logo resource
     * id.
     */
    val logoResId: Int
        get() = if(offer?.getRetailGroup() != null) offer!!.getRetailGroup()?.logoResId!! else 0

    override fun activate() {
        super.activate()

        // The fragment must set rewardId before activation, and activating without it throws.
        if (!::rewardId.isInitialized) {
            throw IllegalStateException("Reward OfferId must be set before `onActive()`")
        }

        // Disposal on inactive means every activation starts a fresh load.
        repository.getRewardById(rewardId)
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe({ bindReward(it) }, { showErrorDialog() })
            .disposeOnInactive()
    }
}
