/*
 * Runs the payment flow. It shows each screen that the view model selects inside one fragment
 * container. createNavTarget packs a NewPaymentInfo under "arg_payment_info". onCreate reads it
 * back, hands it to a freshly provided view model, then observes that view model and navigates
 * whenever currentScreen changes. The back button unwinds the fragment back stack first, then lets
 * the view model respond. An optional checkout sound plays once in onStart.
 */
package dk.meldenia.coopplus.paymentflow

import android.content.Intent
import android.media.MediaPlayer
import android.os.Bundle
import android.os.Parcelable
import dagger.android.AndroidInjection
import dagger.android.AndroidInjector
import dagger.android.DispatchingAndroidInjector
import dagger.android.HasAndroidInjector
import dk.meldenia.coopplus.BR
import dk.meldenia.coopplus.R
import dk.meldenia.coopplus.core.arch.BaseViewModelActivity
import dk.meldenia.coopplus.core.arch.Navigator
import dk.meldenia.coopplus.core.logging.RemoteLogger
import dk.meldenia.coopplus.core.navigation.target.NavTarget
import dk.meldenia.coopplus.core.navigation.target.SimpleNavTarget
import dk.meldenia.coopplus.core.navigation.transition.ResourceTransitionSettings
import dk.meldenia.coopplus.core.tracking.PaymentPages
import dk.meldenia.coopplus.dashboard.DashboardActivity
import dk.meldenia.coopplus.databinding.PaymentViewModelBaseBinding
import dk.meldenia.coopplus.payment.data.NewPaymentInfo
import dk.meldenia.coopplus.paymentflow.methods.cards.CardSelectorFragment
import javax.inject.Inject
import javax.inject.Provider

class PaymentFlowActivity : BaseViewModelActivity<BasePaymentFlowViewModel, PaymentViewModelBaseBinding>(),
    HasAndroidInjector,
    BasePaymentFlowViewModel.PaymentFlowView {

    /**
     * androidInjector returns this, so fragments hosted here can be injected through this
     * activity.
     */
    @Inject
    lateinit var dispatchingAndroidInjector: DispatchingAndroidInjector<Any>

    @Inject
    lateinit var qrPaymentViewModelProvider: Provider<DefaultPaymentFlowViewModel>

    @Inject
    lateinit var remoteLogger: RemoteLogger

    override fun androidInjector(): AndroidInjector<Any> = dispatchingAndroidInjector

    /**
     * Created in onStart only when the sound extra is set, and released in onStop.
     */
    private var mediaPlayer: MediaPlayer? = null

    companion object {

        /**
         * The bundle key must match the one onCreate reads. The four animation resources set the
         * enter and exit transitions.
         */
        fun createNavTarget(paymentInfo: NewPaymentInfo): SimpleNavTarget {
            val transitions = ResourceTransitionSettings(
                R.anim.nav_slide_from_right,
                R.anim.nav_slide_to_right,
                R.anim.nav_stay,
                R.anim.nav_slide_to_bottom
            )
            return SimpleNavTarget(PaymentFlowActivity::class.java, args = Bundle().apply {
                putParcelable("arg_payment_info", paymentInfo)
            }, transitionSettings = transitions)
        }
    }

    /**
     * Card selector entries sit on the fragment back stack, so they are popped first. The default
     * back behaviour runs only when handleBack returns false.
     */
    override fun onBackPressed() {
        if (supportFragmentManager.backStackEntryCount > 0) {
            supportFragmentManager.popBackStack()
        } else if (!viewModel.handleBack()) {
            super.onBackPressed()
        }
    }

    /**
     * Null screens are ignored. A completed screen is also tracked as a successful payment page.
     */
    private fun onCurrentScreenChanged(screen: PaymentFlowScreen?) {
        if (screen == null) {
            return
        }
        timber.log.Timber.d("Changing payment flow current screen to: ${screen.javaClass.simpleName}")
        navigateTo(screen.toNavTarget())
        if (screen is PaymentFlowScreen.CompletedPaymentScreen) {
            tracker.trackPage(PaymentPages.paymentSucceeded)
        }
    }

    /**
     * Lets the view model report the payment outcome to whoever started this activity.
     */
    override fun setPaymentResult(resultCode: Int, data: Intent?) {
        setResult(resultCode, data)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        // Injection must come before initViewModel, because its lambda uses remoteLogger and the
        // view model provider.
        AndroidInjection.inject(this)
        initViewModel(R.layout.payment_flow_screen, BR.viewModel) {
            val paymentInfo = intent.getParcelableExtra<Parcelable>("arg_payment_info")
            // A restarted screen is logged and the payment flow is closed
            if (savedInstanceState != null) {
                remoteLogger.log("payment", "physical", "restartCleanup")
                    .message("Cleaning payment flow after detecting screen restart")
                    .extraProperty("paymentInfo", paymentInfo ?: "?")
                    .submit()
                finish()
            }
            return@initViewModel qrPaymentViewModelProvider.get().apply {
                this.paymentInfo = paymentInfo as NewPaymentInfo
            }
        }
        super.onCreate(savedInstanceState)
        // Each time the observed property changes, currentScreen is read again and forwarded to
        // onCurrentScreenChanged.
        observeProperty(viewModel, 131) {
            onCurrentScreenChanged(viewModel.currentScreen)
        }
    }

    override fun onStart() {
        super.onStart()
        if (intent.getBooleanExtra("arg_play_sound", false)) {
            // MediaPlayer.create can return null, in which case no sound plays and mediaPlayer
            // stays null.
            mediaPlayer =
                MediaPlayer.create(this, R.raw.checkoutsound)?.apply {
                    setVolume(1f, 1f)
                    setOnPreparedListener(
                        PlayOnPreparedListener
                    )
                    start()
                }
            // Removing the extra stops a later onStart, such as on returning from the background,
            // from playing the sound again.
            intent.removeExtra("arg_play_sound")
        }
    }

    override fun onStop() {
        super.onStop()
        mediaPlayer?.release()
    }

    override fun navigateTo(target: NavTarget) {
        // The card selector is added to the back stack with its shared elements, so back returns
        // to the previous screen.
        if (target is SimpleNavTarget && target.fragmentClass == CardSelectorFragment::class.java) {
            Navigator.navigateTo(this, target, R.id.fragment_container, addToBackStack = true, addSharedElementToBackStack = true)
            return
        }
        Navigator.navigateTo(this, target, R.id.fragment_container, addSharedElementToBackStack = false)
        // Reaching the dashboard ends the flow, so this activity does not remain beneath it.
        if (target is SimpleNavTarget && target.targetClass == DashboardActivity::class.java) {
            finish()
        }
    }

    /**
     * A single stateless listener that starts the player once preparation finishes.
     */
    private object PlayOnPreparedListener : MediaPlayer.OnPreparedListener {
        override fun onPrepared(mp: MediaPlayer) {
            mp.start()
        }
    }
}
