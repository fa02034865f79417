/*
 * Hosts the self-checkout screen, gets its dependencies from Dagger, and passes the view model a
 * connection string. That string comes from an intent extra or, failing that, the launching
 * intent's data URI. Fragment navigation stays inside this activity's container. Other targets go
 * to the base class, and this activity finishes once it has launched the payment flow.
 * createNavTarget and extractConnectionInfo share one key, so a target built here is read back
 * when the activity starts.
 */
package dk.meldenia.coopplus.selfcheckout

import android.content.Intent
import android.os.Bundle
import dagger.android.AndroidInjection
import dagger.android.AndroidInjector
import dagger.android.DispatchingAndroidInjector
import dagger.android.HasAndroidInjector
import dk.meldenia.coopplus.R
import dk.meldenia.coopplus.databinding.SelfcheckoutScreenBinding
import dk.meldenia.coopplus.core.arch.BaseViewModelActivity
import dk.meldenia.coopplus.core.arch.navigate
import dk.meldenia.coopplus.core.navigation.target.NavTarget
import dk.meldenia.coopplus.core.navigation.target.SimpleNavTarget
import dk.meldenia.coopplus.home.HomeFragment
import dk.meldenia.coopplus.paymentflow.PaymentFlowActivity
import javax.inject.Inject
import javax.inject.Provider
import timber.log.Timber

class SelfCheckoutActivity : BaseViewModelActivity<SelfCheckoutViewModel, SelfcheckoutScreenBinding>(), HasAndroidInjector {

    @Inject lateinit var viewModelProvider: Provider<SelfCheckoutViewModel>
    @Inject lateinit var dispatchingAndroidInjector: DispatchingAndroidInjector<Any>

    override fun androidInjector(): AndroidInjector<Any> {
        return dispatchingAndroidInjector
    }

    /**
     * Does not call super, so back does nothing unless the view model reports that it should go
     * home.
     */
    override fun onBackPressed() {
        if (viewModel.shouldNavigateHome()) {
            navigateTo(HomeFragment.newInstance())
        }
    }

    override val requestDarkStatusBarText = true

    override fun onCreate(savedInstanceState: Bundle?) {
        // Must run before the view model factory below uses the injected provider.
        AndroidInjection.inject(this)
        // 365 is the binding variable id for the view model
        bindLayout(R.layout.selfcheckout_screen, 365) {
            viewModelProvider.get().apply {
                this.setConnectionInfo(extractConnectionInfo(intent))
            }
        }
        super.onCreate(savedInstanceState)

    }

    override fun navigateTo(target: NavTarget) {
        val isSimpleNavTarget = target is SimpleNavTarget
        // Fragment targets are swapped into fragment_container; activity targets and any other
        // kind go to the base implementation.
        if (isSimpleNavTarget && (target as SimpleNavTarget).fragment != null) {
            this@SelfCheckoutActivity.navigate(
                target,
                fragmentContainerId
            )
        } else {
            super.navigateTo(target)
            // Finishing after launching the payment flow keeps this screen from remaining beneath
            // it.
            if (isSimpleNavTarget && (target as SimpleNavTarget).activityClass == PaymentFlowActivity::class.java) {
                finish()
            }
        }
    }

    companion object {

        private val fragmentContainerId = R.id.fragment_container

        private const val connectionInfoKey = "args.connection_info"

        fun createNavTarget(connectionInfo: String?) = SimpleNavTarget(
            SelfCheckoutActivity::class.java,
            bundle = Bundle().apply {
                // A null connectionInfo is stored as null, so extractConnectionInfo falls back to
                // the intent's data.
                putString(connectionInfoKey, connectionInfo)
            }
        )

        /**
         * The extra comes first, then the data URI as text, then the empty string. A deep link
         * launched without the extra yields its full URI string.
         */
        private fun extractConnectionInfo(intent: Intent): String {
            val id = intent.getStringExtra(connectionInfoKey)
            if (id != null) {
                return id
            }

            val action = intent.action
            val data = intent.data
            Timber.d("[SC] DEEP:  %s / %s / %s", action, data, data?.toString())
            if (data != null) {
                return data.toString()
            } else {
                return ""
            }
        }
    }
}
