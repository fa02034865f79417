/*
 * Shows the details of one voucher whose Long id travels in the launching intent's extras. Callers
 * build that intent through createNavTarget, which wraps createArgsBundle, and onCreate reads the
 * id back with readArgId. It then passes the id to a view model taken from the injected provider.
 * Injection runs first so the provider field is set before the view model setup block can use it.
 */
package dk.meldenia.coopplus.gifts.vouchers

import android.os.Bundle
import dagger.android.AndroidInjection
import dk.meldenia.coopplus.core.arch.BaseViewModelActivity
import dk.meldenia.coopplus.core.navigation.target.SimpleNavTarget
import dk.meldenia.coopplus.core.tracking.TrackingPage
import dk.meldenia.coopplus.gifts.GiftsComponent
import dk.meldenia.coopplus.gifts.GiftsConstants
import dk.meldenia.coopplus.gifts.R
import dk.meldenia.coopplus.gifts.databinding.VoucherDetailScreenBinding
import javax.inject.Inject
import javax.inject.Provider

class VoucherDetailsActivity : BaseViewModelActivity<VoucherDetailsViewModel, VoucherDetailScreenBinding>() {

    companion object {
        private const val ARGS_ID_KEY = "args.id"

        fun createArgsBundle(id: Long): Bundle {
            return Bundle().apply {
                putLong(ARGS_ID_KEY, id)
            }
        }

        fun createNavTarget(id: Long) = SimpleNavTarget(
            VoucherDetailsActivity::class.java,
            args = createArgsBundle(id)
        )

        /**
         * Bundle.getLong returns 0 when the key is absent, so a bundle without the id yields 0
         * rather than an error.
         */
        private fun Bundle.readArgId(): Long {
            return getLong(ARGS_ID_KEY)
        }
    }

    @Inject
    lateinit var viewModelProvider: Provider<VoucherDetailsViewModel>

    override val trackingPage: TrackingPage
        get() = GiftsComponent.TrackingPageFactory.create()

    override val requestDarkStatusBarText: Boolean
        get() = true

    override fun onCreate(savedInstanceState: Bundle?) {
        // viewModelProvider is lateinit, so touching it before this call would throw
        // UninitializedPropertyAccessException.
        AndroidInjection.inject(this)
        setupViewModel(R.layout.voucher_detail_screen, GiftsConstants.VIEW_MODEL_ID) {
            viewModelProvider.get().apply {
                // The !! throws if the activity was started without any extras, for example
                // without going through createNavTarget.
                val args = intent.extras!!
                setVoucherId(args.readArgId())
            }
        }
        super.onCreate(savedInstanceState)

        binding.closeView.setOnClose { onBackPressed() }
    }
}
