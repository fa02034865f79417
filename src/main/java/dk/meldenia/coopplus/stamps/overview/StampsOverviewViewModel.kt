/*
 * Loads the stamps balance and the current stamps campaign when activated, and exposes them as
 * bindable getters for the overview layout. Both fetches deliver on the main thread and are
 * disposed when the view model goes inactive. Either failure logs and shows a network error
 * dialog, whose result pops the back stack. Each field change notifies the binding ids listed with
 * it, so derived texts such as the expiration line refresh together. Until both values arrive,
 * isStampsDataMissing stays true.
 */
package dk.meldenia.coopplus.stamps.overview

import dk.meldenia.coopplus.accounts.data.AccountRepository
import dk.meldenia.coopplus.accounts.data.AccountType
import dk.meldenia.coopplus.core.arch.commands.OverlayCommands
import dk.meldenia.coopplus.core.arch.dialogs.DialogPresenter
import dk.meldenia.coopplus.core.error.NetworkUnavailableError
import dk.meldenia.coopplus.core.navigation.target.UrlNavTarget
import dk.meldenia.coopplus.core.resources.StringResolver
import dk.meldenia.coopplus.core.services.getCopenhagenZone
import dk.meldenia.coopplus.core.utils.DateFormats
import dk.meldenia.coopplus.stamps.BR
import dk.meldenia.coopplus.stamps.R
import dk.meldenia.coopplus.stamps.data.StampsCampaignInfo
import dk.meldenia.coopplus.stamps.data.StampsRepository
import dk.meldenia.coopplus.stamps.factory.StampsNavigator
import io.brivafen.utils.createBindableFields
import io.brivafen.mvvm.BaseViewModel
import io.reactivex.android.schedulers.AndroidSchedulers
import org.threeten.bp.format.DateTimeFormatter
import timber.log.Timber

class StampsOverviewViewModel(private val accountsRepository: AccountRepository,
        private val stampsRepository: StampsRepository,
        private val navigator: StampsNavigator,
        private val dialogManager: DialogPresenter,
        private val stringResources: StringResolver
) : BaseViewModel<OverlayCommands>() {

    /**
     * Setting either field also notifies stampsDataMissing, so the missing flag is re-checked
     * after each response.
     */
    private var stampsAmount: Float? by createBindableFields(null, BR.stampsDataMissing, BR.stampsAmountText)
    private var stampsCampaignInfo: StampsCampaignInfo? by createBindableFields(null, BR.stampsDataMissing,
            BR.campaignTitle, BR.campaignActive, BR.expirationText, BR.descriptionText, BR.campaignSubtitle)

    override fun activate() {
        super.activate()
        // A balance response without a reference is stored as 0f, so the amount then counts as
        // loaded.
        accountsRepository.getBalanceData(AccountType.STAMPS)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe({ stampsAmount = it.reference?.balance ?: 0f }, this::handleNetworkError)
                .disposeOnInactive()
        stampsRepository.fetchStampsCampaignInfo()
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe({ stampsCampaignInfo = it.reference }, this::handleNetworkError)
                .disposeOnInactive()
    }

    private fun handleNetworkError(e: Throwable) {
        Timber.e(e, "Error in fetchMergedStampInfo")
        dialogManager.showErrorDialog(NetworkUnavailableError).subscribe { navigator.shouldPopBackStack() }.disposeOnInactive()
    }

    /**
     * %.0f rounds away the decimals, so 12.6f shows as "13".
     */
    fun getStampsAmountText(): String = "%.0f".format(stampsAmount)

    fun getCampaignTitle(): String? = stampsCampaignInfo?.description

    fun getExpirationText(): String = if (stampsCampaignInfo == null) {
        ""
    } else {
        // The !! calls throw if a loaded campaign lacks either date. Both dates are formatted as
        // day and month name in the Copenhagen zone.
        stringResources.getStringFormatted(R.string.stamps_expiration_message,
                dateFormatter.format(stampsCampaignInfo?.collectingEndDate!!),
                dateFormatter.format(stampsCampaignInfo?.endDate!!))
    }

    fun getDescriptionText(): String? = stampsCampaignInfo?.imageUrl

    fun getCampaignSubtitle(): String? = stampsCampaignInfo?.campaignName

    fun isCampaignActive(): Boolean = stampsCampaignInfo?.isStampsCampaignActive == true

    fun isStampsDataMissing(): Boolean = stampsAmount == null || stampsCampaignInfo == null

    fun onBackPressed() {
        navigator.shouldPopBackStack()
    }

    fun openProductsPage() {
        content?.navigateTo(UrlNavTarget("https://stamps.example/produkter/"))
    }

    fun openStampsDetails() {
        // Passes the same expiration text the screen shows, and 0f when no balance has loaded.
        navigator.navigateToOverview(getExpirationText(), stampsAmount ?: 0f)
    }

    companion object {
        private val dateFormatter: DateTimeFormatter = DateFormats.buildFormatter("d. MMMM")
                .withZone(getCopenhagenZone())
    }
}
