package dk.meldenia.coopplus.bonus.history

import android.text.SpannableString
import androidx.databinding.Bindable
import dk.meldenia.coopplus.bonus.BonusResourceIds
import dk.meldenia.coopplus.bonus.R
import dk.meldenia.coopplus.bonus.data.BonusItem
import dk.meldenia.coopplus.bonus.data.BonusTransactionDetail
import dk.meldenia.coopplus.core.arch.commands.DefaultCommands
import dk.meldenia.coopplus.core.formatting.DateFormatting
import dk.meldenia.coopplus.core.resources.StringResources
import dk.meldenia.coopplus.core.utils.extensions.getFormattedPriceString
import io.brivafen.mvvm.BaseViewModel
import io.brivafen.utils.bindable
import io.brivafen.utils.bindableFields

/**
 * BonusDetailViewModel is the base of all models used show list of transaction data for different
 * transaction types.
 *
 * Note: UI transformation logic for the different transaction types are specified in the respective
 * view models.
 *
 */
abstract class BonusDetailViewModel(protected val stringResources: StringResources) :
    BaseViewModel<DefaultCommands>() {
    /**
     * BonusDetailType is used to differentiate between different flavours of BonusDetail views.
     */
    enum class BonusDetailType {
        ACCOUNT,

        PARTNER
    }

    /**
     * Gets the [BonusDetailType] specific for the view model.
     * Each view model decides the value, based upon the kind of transaction that it represents.
     */
    internal abstract fun getBonusDetailType(): BonusDetailType

    /**
     *  Gets the title corresponding to the title resource.
     *  Implemented by derived classes based on view type.
     */
    @Bindable
    abstract fun getTitle(): String

    /**
     * Setting the item notifies only the id binding; the other bindings refresh when
     * transactionDetail changes.
     */
    internal var bonusItem: BonusItem? by bindable(null, BonusResourceIds.id)

    // Changing the transaction detail notifies every binding that is derived from it.
    protected var transactionDetail:
            BonusTransactionDetail? by bindableFields(
        null, BonusResourceIds.status,
        BonusResourceIds.title,
        BonusResourceIds.from,
        BonusResourceIds.to,
        BonusResourceIds.amount,
        BonusResourceIds.purchaseDate,
        BonusResourceIds.purchaseDateVisible,
        BonusResourceIds.detail,
        BonusResourceIds.detailVisible,
        BonusResourceIds.id,
        BonusResourceIds.type,
        BonusResourceIds.date,
        BonusResourceIds.reference,
        BonusResourceIds.history,
        BonusResourceIds.historyVisible)

    /**
     * Starts true, so the view shows progress until a subclass clears it; only subclasses can
     * change it.
     */
    @get:Bindable
    var isInProgress: Boolean by bindable(true, BonusResourceIds.inProgress)
        protected set

    @Bindable
    open fun getDate(): String {
        // Returns an empty string until a detail is loaded, so the binding never receives null.
        return transactionDetail?.let {
            DateFormatting.dateFormatter.format(it.date)
        } ?: ""
    }

    /**
     * Hidden by default; subclasses that have a purchase date override this together with
     * getPurchaseDate().
     */
    @Bindable
    open fun isPurchaseDateVisible(): Boolean {
        return false
    }

    @Bindable
    open fun getPurchaseDate(): String? {
        return null
    }

    @Bindable
    open fun getAmount(): String {
        return transactionDetail?.let {
            // The formatted price is inserted into a localized template rather than shown bare.
            stringResources.getString(
                    R.string.bonus_account_detail_amount_value,
                    getFormattedPriceString(it.amount.value))
        } ?: ""
    }

    @Bindable
    open fun getReference(): String? {
        return null
    }

    @Bindable
    open fun isReferenceVisible(): Boolean {
        return false
    }

    @Bindable
    open fun getFrom(): String? {
        return transactionDetail?.purchaseDate
    }

    @Bindable
    open fun getTo(): String? {
        return transactionDetail?.paidActionHistory
    }

    @Bindable
    open fun getCalc(): String? {
        return null
    }

    @Bindable
    open fun isCalcVisible(): Boolean {
        return false
    }

    @Bindable
    open fun isHistoryVisible(): Boolean {
        return false
    }

    @Bindable
    open fun getHistory(): String? {
        return null
    }

    @Bindable
    open fun isDisclaimerVisible(): Boolean {
        return false
    }

    @Bindable
    open fun getDisclaimer(): SpannableString? {
        return null
    }

    @Bindable
    open fun getDetail(): String? {
        return transactionDetail?.referenceNumber
    }

    @Bindable
    open fun isDetailVisible(): Boolean {
        // Derived from getDetail(), so a subclass that overrides getDetail() also changes
        // visibility; a null or empty detail hides the row.
        return !getDetail().isNullOrEmpty()
    }

    @Bindable
    open fun getId(): String? {
        // Unlike the String getters below, this returns null rather than an empty string while no
        // detail is loaded.
        return transactionDetail?.let { it.transactionId.toString() }
    }

    @Bindable
    open fun getType(): String {
        return transactionDetail?.let {
            // The type and state enums carry string resource ids, resolved here so the text
            // follows the device locale.
            stringResources.getString(it.type.resId)
        } ?: ""
    }

    @Bindable
    open fun getStatus(): String {
        return transactionDetail?.let {
            stringResources.getString(it.state.resId)
        } ?: ""
    }
}
