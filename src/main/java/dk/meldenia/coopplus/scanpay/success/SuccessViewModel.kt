package dk.meldenia.coopplus.scanpay.success

import android.graphics.Bitmap
import dk.meldenia.coopplus.scanpay.BR
import dk.meldenia.coopplus.core.features.FeatureToggles
import dk.meldenia.coopplus.core.resources.StringResolver
import dk.meldenia.coopplus.core.ui.utils.encodeBitmap
import dk.meldenia.coopplus.scanpay.R
import dk.meldenia.coopplus.scanpay.core.ScanPayController
import dk.meldenia.coopplus.scanpay.core.ScanPayPreferences
import dk.meldenia.coopplus.scanpay.core.session.SessionManager
import dk.meldenia.coopplus.scanpay.factories.NavigationCallbacks
import dk.meldenia.coopplus.scanpay.factories.ScanPayNavigator
import dk.meldenia.coopplus.scanpay.successScreenExitDuration
import dk.meldenia.coopplus.scanpay.unmanned.usecase.StoreExitWindowCheck
import io.brivafen.utils.createBindableField
import io.brivafen.mvvm.BaseViewModel
import io.reactivex.Observable
import io.reactivex.android.schedulers.AndroidSchedulers
import java.util.concurrent.TimeUnit

/**
 * The screen shown at the exit once the basket is paid: the store, the number of products and the
 * total, and the exit code when the store has one. A timer of the success screen's exit duration
 * runs first; when it has run out the user can end the session.
 */
class SuccessViewModel(
    private val scanPayManager: ScanPayController,
    private val preferences: ScanPayPreferences,
    private val navigator: ScanPayNavigator,
    private val featureCallbacks: NavigationCallbacks,
    private val stringResources: StringResolver,
    private val storeExitWindowCheck: StoreExitWindowCheck,
    private val featureManager: FeatureToggles
) : BaseViewModel<Any>() {

    private val basket get() = scanPayManager.session.basket

    val toolbarTitle: Int = R.string.sp_success_toolbar_title

    val title: Int = R.string.sp_success_title

    val backgroundColor: Int = R.color.coop_success_green

    val message: String = stringResources.getString(R.string.sp_success_message)

    val isContainerVisible: Boolean
        get() = basket != null

    val productCountText: String
        get() = stringResources.getStringFormatted(R.string.sp_success_product_count, basket?.counts?.sale ?: 0)

    val totalAmount: Float
        get() = basket?.total?.amount?.toFloat() ?: 0f

    val iconRes: Int
        get() = basket?.store?.retailGroup?.logoResId ?: 0

    val infoTitle: String?
        get() = basket?.store?.name

    val infoText: String?
        get() = basket?.paymentReference

    /**
     * The exit code as a QR code, for stores whose exit opens on it.
     */
    val image: Bitmap? by lazy { basket?.exit?.code?.let { encodeBitmap(it) } }

    val isImageVisible: Boolean
        get() = image != null

    var timerProgress: Float by createBindableField(0f, BR.timerProgress)
        private set

    var isTimerFinished: Boolean by createBindableField(false, BR.timerFinished)
        private set

    override fun activate() {
        super.activate()
        preferences.isGreenScreenShown = true

        val durationMillis = featureManager.successScreenExitDuration().toMillis()
        val stepMillis = 100L
        Observable.interval(stepMillis, TimeUnit.MILLISECONDS, AndroidSchedulers.mainThread())
            .map { (it + 1) * stepMillis }
            .takeUntil { it >= durationMillis }
            .subscribe({ elapsed ->
                timerProgress = (elapsed.toFloat() / durationMillis).coerceAtMost(1f)
            }, {}, {
                isTimerFinished = true
            })
            .disposeOnInactive()
    }

    fun onCloseClicked() {
        featureCallbacks.closeFlow()
    }

    /**
     * Ends the session; the navigator then returns to the start screen.
     */
    fun onDoneClicked() {
        scanPayManager.clearSession(SessionManager.ClearingReason.USER)
    }
}
