/*
 * Backs a data-bound basket toolbar that shows a title, an alert icon, the basket subtotal, the
 * delivery time slot and the zip code, and it forwards toolbar taps to FeatureNavigator. None of
 * the basket getters cache anything. Each one reads basketManager.currentBasket again whenever the
 * binding asks for it. activate subscribes to basketObservable and flips a bindable trigger, whose
 * change notifies every basket-related property id so the binding calls those getters again. The
 * title is separate: it is a plain field that only setTitle notifies.
 */
package dk.meldenia.coopplus.coopfood.ui

import android.net.Uri
import androidx.annotation.DrawableRes
import androidx.annotation.NonNull
import androidx.annotation.StringRes
import androidx.databinding.Bindable
import androidx.databinding.library.baseAdapters.BR
import dk.meldenia.coopplus.coopfood.R
import dk.meldenia.coopplus.coopfood.data.basket.BasketManager
import dk.meldenia.coopplus.coopfood.data.basket.Status
import dk.meldenia.coopplus.coopfood.data.basket.isBetweenDeadlineAnd1HourBefore
import dk.meldenia.coopplus.coopfood.data.basket.isTimeSlotExpired
import dk.meldenia.coopplus.coopfood.data.config.BackgroundResolver
import dk.meldenia.coopplus.coopfood.navigation.FeatureNavigator
import dk.meldenia.coopplus.core.arch.dialogs.DialogPresenter
import dk.meldenia.coopplus.core.arch.commands.NavigationCommands
import dk.meldenia.coopplus.core.resources.StringResolver
import dk.meldenia.coopplus.core.utils.DateFormats
import dk.meldenia.coopplus.core.utils.extensions.formatOrEmpty
import io.brivafen.utils.createBindableFields
import io.brivafen.mvvm.BaseViewModel
import io.reactivex.functions.Consumer

abstract class BasketToolbarViewModel<C : NavigationCommands>(
    @param:StringRes private val titleRes: Int,
    private val basketManager: BasketManager,
    private val navigator: FeatureNavigator,
    private val stringResources: StringResolver,
    dialogManager: DialogPresenter,
    private val config: BackgroundResolver? = null,
    private val showIcon: Boolean = true,
    private val showWhere: Boolean = true,
    val maxItems: Int = 0
) : BaseViewModel<C>() {

    @get:Bindable
    val isEnabled = true

    // Flipped on every basket change so that all basket dependent bindings refresh
    private var toolbarUpdateTrigger by createBindableFields(
        false,
        BR.title2,
        BR.statusIcon,
        BR.basketTotal,
        BR.deliveryPending,
        BR.timeSlotLabel,
        BR.zipCodeLabel
    )

    /**
     * Starts as the resource string and is not bindable itself, so any change must go through
     * setTitle to reach the view through title2.
     */
    private var title = stringResources.getString(titleRes)


    val logoUri: Uri?
        get() = config?.resolveBackgroundUri()

    @get:Bindable
    @get:DrawableRes
    val statusIcon: Int
        get() {
            val basket = basketManager.currentBasket
            return if (basket != null) {
                when {
                    // Any one of these six statuses gives the red icon. A when expression takes
                    // the first branch that matches, so a red status wins even if the deadline
                    // check below would also match.
                    basket.status == Status.MaximumOneProductPerOrder || basket.status == Status.TooManyInfantFormulaProducts || basket.status == Status.TooManyMedicineProducts || basket.status == Status.OneOrMoreProductsSoldOut || basket.status == Status.HasInvalidLineItem || basket.status == Status.DoesNotExist -> R.drawable.ic_toolbar_alert_red
                    // Orange is only considered when no red status applies. A null basket or any
                    // other status shows the empty drawable.
                    basket.isBetweenDeadlineAnd1HourBefore() -> R.drawable.ic_toolbar_alert_orange
                    else -> R.drawable.empty
                }
            } else R.drawable.empty
        }


    @get:Bindable
    val basketTotal: Number?
        get() {
            val basket = basketManager.currentBasket
            return basket?.subTotal
        }

    @get:Bindable
    val isDeliveryPending: Boolean
        get() {
            val basket = basketManager.currentBasket
            // A null basket counts as not pending rather than failing.
            return basket != null && basket.isTimeSlotExpired()
        }

    @get:Bindable
    @get:NonNull
    val timeSlotLabel: String
        get() {
            // No basket gives "-". A basket with no slot, or with an expired slot, gives the
            // default "when" label. Otherwise the start is formatted as "EEE H" and the end as
            // "H", then capitalized, which gives for example "Mon 14-16".
            return basketManager.currentBasket?.let { basket ->
                basket.timeSlot
                        ?.takeIf {
                            // Expiry is checked against currentBasket at call time, so an expired
                            // slot falls back to the default label instead of showing old hours.
                            basketManager.currentBasket?.isTimeSlotExpired() != true
                        }
                        ?.let {
                            (it.start.formatOrEmpty(DateFormats.buildFormatter("EEE H")) + "-" + it.end.formatOrEmpty(DateFormats.buildFormatter("H"))).capitalize()
                        }
                        ?: stringResources.getString(R.string.cf_toolbar_when_default_label)
            } ?: "-"
        }

    val title2: String?
        @Bindable
        get() = title

    @get:Bindable
    val zipCodeLabel: String
        @NonNull
        get() {
            val basket = basketManager.currentBasket
            return if (basket != null) {
                // With no delivery address, this shows the default "where" label, or "-" if the
                // resolver returns null. Otherwise it shows the address zip code as text.
                if (basket.deliveryAddress == null) stringResources.getString(R.string.cf_toolbar_where_default_label) ?: "-" else basket.deliveryAddress!!.zipCode.toString()
            } else "-"
        }

    val isShowIcon: Boolean
        get() = showIcon

    val isShowWhere: Boolean
        get() = showWhere

    fun openBasket() {
        navigator.openBasket()
    }

    fun openCheckout() {
        navigator.openCheckout()
    }

    override fun activate() {
        super.activate()
        // The emitted basket is ignored, because the getters read currentBasket themselves. The
        // subscription is handed to disposeOnInactive instead of being kept in a field.
        disposeOnInactive(
                basketManager
                        .basketObservable
                        .subscribe(Consumer { basket -> toolbarUpdateTrigger = !toolbarUpdateTrigger })
        )
    }

    fun openAddresses() {
        navigator.openDeliveryOptions()
    }

    fun openTimeSlots() {
        navigator.openDeliveryOptions()
    }

    fun setTitle(@NonNull title: String) {
        // An empty string puts back the title from titleRes. title2 is then notified by hand,
        // because title is a plain var.
        this.title = if (title.isEmpty()) stringResources.getString(titleRes) else title
        notifyPropertyChanged(BR.title2)
    }

}
