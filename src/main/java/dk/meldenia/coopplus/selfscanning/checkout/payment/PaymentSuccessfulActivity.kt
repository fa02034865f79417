/*
 * Shows the payment-success screen. It reads the AppLink from the launching Intent, gives it to a
 * newly provided view model, keeps the display awake while visible and plays a checkout sound when
 * the view model allows it. createNavTarget places the AppLink under the private key that onCreate
 * reads back.
 */
package dk.meldenia.coopplus.selfscanning.checkout.payment

import android.media.MediaPlayer
import android.os.Bundle
import dagger.android.AndroidInjection
import dk.meldenia.coopplus.R
import dk.meldenia.coopplus.bindings.SsPaymentSuccessfulScreenBinding
import dk.meldenia.coopplus.core.arch.BaseViewModelActivity
import dk.meldenia.coopplus.core.navigation.target.SimpleNavTarget
import dk.meldenia.coopplus.core.tracking.TrackingPage
import dk.meldenia.coopplus.core.tracking.TrackingPages
import dk.meldenia.coopplus.core.utils.extensions.ContextExtensions
import dk.meldenia.coopplus.deeplinks.AppLink
import javax.inject.Inject
import javax.inject.Provider

class PaymentSuccessfulActivity : BaseViewModelActivity<PaymentSuccessfulViewModel, SsPaymentSuccessfulScreenBinding>() {
    @Inject
    lateinit var viewModelProvider: Provider<PaymentSuccessfulViewModel>
    private var mediaPlayer: MediaPlayer? = null

    override fun onBackPressed() {
        // super finishes the screen first; the transition set afterwards makes it slide out to the
        // bottom.
        super.onBackPressed()
        viewModel.onBackPressed()
        overridePendingTransition(R.anim.nav_stay, R.anim.nav_slide_to_bottom)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        // Injection must come before setupBinding because the factory lambda reads the lateinit
        // viewModelProvider.
        AndroidInjection.inject(this)
        setupBinding(R.layout.ss_payment_successful_screen, 365) {
            viewModelProvider.get()
                    .apply {
                        // The cast is non-null, so a launch without an AppLink under APP_LINK_KEY
                        // throws; createNavTarget always supplies one.
                        setAppLink(intent.getSerializableExtra(APP_LINK_KEY) as AppLink)
                    }
        }
        super.onCreate(savedInstanceState)
        overridePendingTransition(R.anim.nav_slide_from_bottom, R.anim.nav_stay)
        ContextExtensions.keepScreenOn(this)
    }

    override fun onStart() {
        super.onStart()
        // Applied again on each start because onStop releases it.
        ContextExtensions.keepScreenOn(this)
        if (viewModel.shouldPlaySound()) {
            // create returns null if the sound cannot be prepared; the safe call then skips
            // playback.
            mediaPlayer = MediaPlayer.create(this, R.raw.checkoutsound)
                    ?.apply {
                        setVolume(1.0f, 1.0f)
                        start()
                    }
        }
    }

    override fun onStop() {
        super.onStop()
        ContextExtensions.allowScreenOff(this)
        mediaPlayer?.release()
    }

    override val trackingPage: TrackingPage
        get() = TrackingPages.paymentSuccessful()

    companion object {
        private const val APP_LINK_KEY = "key.applink"

        fun createNavTarget(appLink: AppLink): SimpleNavTarget =
            SimpleNavTarget(
                activityClass = PaymentSuccessfulActivity::class.java,
                bundle = Bundle().apply {
                    putSerializable(APP_LINK_KEY, appLink)
                }
            )
    }
}
