/*
 * Shows the user's bonus balance in a large red home blob and animates increases. activate starts
 * an accounts reload and subscribes to the balance stream, both observed on the main thread and
 * disposed when inactive. Each balance goes to setBlobData, which compares it with currentBalance.
 * A rise posts the old value with an animation whose callback later commits the new one. A drop
 * posts a callback that updates the view, and an equal value is posted plainly. Tapping the blob
 * marks the member account as seen and routes by user role.
 */
package dk.meldenia.coopplus.home.blobs.factory

import dk.meldenia.coopplus.accounts.data.AccountRepository
import dk.meldenia.coopplus.blobs.Blob
import dk.meldenia.coopplus.blobs.BlobEffect
import dk.meldenia.coopplus.blobs.BlobView
import dk.meldenia.coopplus.blobs.SystemBlob
import dk.meldenia.coopplus.bonus.domain.factories.ObserveAccountsUseCase
import dk.meldenia.coopplus.core.arch.helpers.ColorResources
import dk.meldenia.coopplus.core.auth.user.Role
import dk.meldenia.coopplus.core.auth.user.UserSession
import dk.meldenia.coopplus.core.model.domain.Amount
import dk.meldenia.coopplus.core.money.CurrencyProvider
import dk.meldenia.coopplus.core.navigation.transition.TransitionSettings
import dk.meldenia.coopplus.core.prefs.StorePreferences
import dk.meldenia.coopplus.core.resources.StringResolver
import dk.meldenia.coopplus.core.ui.amount.mapping.toUiModel
import dk.meldenia.coopplus.core.utils.extensions.roundToTwoDecimals
import dk.meldenia.coopplus.home.HomeNavigator
import dk.meldenia.coopplus.home.R
import dk.meldenia.coopplus.home.base.blobanimation.BlobAnimation
import dk.meldenia.coopplus.home.base.blobanimation.BlobViewModel
import dk.meldenia.coopplus.home.blobs.BlobType
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.rxkotlin.subscribeBy
import javax.inject.Inject
import timber.log.Timber

class BonusBlob
@Inject constructor(private val bonusBalanceUseCase: ObserveAccountsUseCase,
                    private val accountsRepository: AccountRepository,
                    private val userPreferences: StorePreferences,
                    private val featureCallbacks: HomeNavigator,
                    private val currencyProvider: CurrencyProvider,
                    private val colorResources: ColorResources,
                    private val stringResources: StringResolver,
                    private val userRepository: UserSession) : BlobViewModel() {

    // Invoked from the animation's first lambda; when null, that lambda does nothing.
    internal var dismissAction: (() -> Unit)? = null

    // Runs before the new balance is committed and reposted by the animation's second lambda.
    internal var clickAction: (() -> Unit)? = null

    // Sentinel for 'nothing received yet'; Float.MIN_VALUE is the smallest positive float, so a
    // real balance of 0 is still distinguished from it.
    private var currentBalance = Amount("", Float.MIN_VALUE)

    // Picks an animation from the rounded gain, e.g. old 10.00 and new 13.50 give 3.50, which
    // selects bonus_animation_4.json; any difference outside the three ranges, including 20.00 and
    // above, selects bonus_animation_8.json.
    private fun selectAnimationFile(oldValue: Float, newValue: Float) = with(roundToTwoDecimals(newValue - oldValue)) {
        when (this) {
            in 0.01f..0.99f -> "bonus_animation_2.json"
            in 1.0f..4.99f -> "bonus_animation_4.json"
            in 5.00f..19.99f -> "bonus_animation_6.json"
            else -> "bonus_animation_8.json"
        }
    }

    // Members get the bonus title and every other role the freemium title; with the default nulls
    // for effect and callback, the blob is posted plainly.
    private fun addBonusBlob(balance: Amount, blobEffect: BlobEffect? = null, callback: BlobView.BlobViewCallback? = null) {
        postBlob(SystemBlob(
                Blob.Size.LARGE,
                BlobType.BONUS,
                1,
                colorResources.getColor(R.color.coop_red),
                null,
                null,
                if (userRepository.role == Role.MEMBER) {
                    stringResources.getString(R.string.bonus_blob_title)
                } else {
                    stringResources.getString(R.string.freemium_bonus_blob_title)
                },
                balance.toUiModel(currencyProvider),
                null,
                blobEffect,
                callback
        ))
    }

    // On the first emission, currentBalance is seeded with balance, so neither the rise nor the
    // drop branch fires and the value is posted plainly.
    private fun setBlobData(balance: Amount) {
        // Float.MIN_VALUE marks that no balance has been received yet
        if (currentBalance.value == Float.MIN_VALUE) {
            currentBalance = balance
        }
        // Set callbacks
        val animation: BlobAnimation? = if (balance.value > currentBalance.value) {
            // The first lambda only forwards to dismissAction; the second runs clickAction, then
            // commits balance as current and reposts it without an effect.
            BlobAnimation(balance.value, selectAnimationFile(currentBalance.value, balance.value), {
                dismissAction?.invoke()
            }, {
                clickAction?.invoke()
                currentBalance = balance
                addBonusBlob(balance)
            })
        } else {
            null
        }
        // On a drop, currentBalance changes only when the view fires this callback, so until then
        // later comparisons use the older value.
        val callbackBut = if (balance.value < currentBalance.value) object : BlobView.BlobViewCallback {
            override fun onViewEvent(blobView: BlobView) {
                blobView.setBalance(balance.toUiModel(currencyProvider))
                currentBalance = balance
            }
        } else {
            null
        }
        // Example: current 10 and new 12 posts 10 with the animation; current 10 and new 8 posts 8
        // with the callback; equal values post the balance plainly.
        addBonusBlob(animation?.let { currentBalance } ?: balance, animation, callbackBut)
    }

    override fun onTransitionRequired(transitionSettings: TransitionSettings) {
        // The flag is set before routing, even for roles that only produce the error log.
        userPreferences.setUserAwareOfMemberAccount(true)
        when (userRepository.role) {
            Role.MEMBER -> featureCallbacks.onBonusOverviewClick(transitionSettings)
            Role.FREEMIUM -> featureCallbacks.onPrimeClick(transitionSettings)
            else -> Timber.e("Illegal access by user role %s to BonusAccount", userRepository.role)
        }
    }

    override fun activate() {
        super.activate()
        // The reload's results are ignored here and only its errors are logged; the balance
        // reaches the blob through the stream below.
        accountsRepository
                .load(false)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeBy(onError = AccountsSyncErrorHandler.instance)
                .let(this::disposeOnInactive)

        bonusBalanceUseCase
                .execute()
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe({ this.setBlobData(it.balance) }, { Timber.e(it) })
                .let(this::disposeOnInactive)
    }
}
