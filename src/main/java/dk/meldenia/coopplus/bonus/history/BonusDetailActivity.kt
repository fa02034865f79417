/*
 * Shows the details of one bonus, either account or partner, on a screen that slides up from the
 * bottom and slides back down when closed. Callers build a nav target with one of the companion
 * factories, and each factory puts exactly one extra in the bundle. onCreate checks which extra is
 * present to choose and fill a view model before the base class sets up the screen. The tracking
 * page then follows that view model's detail type.
 */
package dk.meldenia.coopplus.bonus.history

import android.os.Bundle
import dagger.android.AndroidInjection
import dk.meldenia.coopplus.bonus.BonusResourceIds
import dk.meldenia.coopplus.bonus.BonusTrackingPages
import dk.meldenia.coopplus.bonus.R
import dk.meldenia.coopplus.bonus.data.BonusItem
import dk.meldenia.coopplus.bonus.databinding.BonusDetailScreenBinding
import dk.meldenia.coopplus.bonus.history.account.AccountBonusDetailViewModel
import dk.meldenia.coopplus.bonus.history.partner.PartnerBonusDetailViewModel
import dk.meldenia.coopplus.core.arch.BaseViewModelActivity
import dk.meldenia.coopplus.core.navigation.target.SimpleNavTarget
import dk.meldenia.coopplus.core.tracking.TrackingPage
import javax.inject.Inject
import javax.inject.Provider

class BonusDetailActivity : BaseViewModelActivity<BonusDetailViewModel, BonusDetailScreenBinding>() {
    override val requestDarkStatusBarText: Boolean
        get() = true

    companion object {
        private const val ACCOUNT_DATA_KEY = "ACCOUNT_DATA"
        private const val PARTNER_DATA_KEY = "PARTNER_DATA"
        private const val BONUS_TRANSACTION_ID_KEY = "BONUS_TRANSACTION_ID"

        /**
         * Each factory uses its own key, which is what lets onCreate tell the three entry points
         * apart. The item travels as a Serializable, so it is read back with a cast.
         */
        fun createAccountNavTarget(data: BonusItem): SimpleNavTarget {

            val bundle = Bundle().apply { putSerializable(ACCOUNT_DATA_KEY, data) }
            return SimpleNavTarget(BonusDetailActivity::class.java, extras = bundle)
        }

        fun createPartnerNavTarget(data: BonusItem): SimpleNavTarget {

            val bundle = Bundle().apply { putSerializable(PARTNER_DATA_KEY, data) }
            return SimpleNavTarget(BonusDetailActivity::class.java, extras = bundle)
        }

        /**
         * A bare transaction id also opens the partner view model, which gets the id as its
         * transactionDetail instead of a whole item.
         */
        fun createBonusTransactionNavTarget(transactionId: Long): SimpleNavTarget {

            val bundle = Bundle().apply { putLong(BONUS_TRANSACTION_ID_KEY, transactionId) }
            return SimpleNavTarget(BonusDetailActivity::class.java, extras = bundle)
        }
    }

    /**
     * The exit animation keeps the screen below still while this one slides down, mirroring the
     * entry animation set in onCreate.
     */
    override fun onBackPressed() {
        super.onBackPressed()
        overridePendingTransition(R.anim.nav_stay, R.anim.nav_slide_to_bottom)
    }

    @Inject
    lateinit var accountViewModelProvider: Provider<AccountBonusDetailViewModel>

    @Inject
    lateinit var partnerViewModelProvider: Provider<PartnerBonusDetailViewModel>

    override fun onCreate(savedInstanceState: Bundle?) {
        // Injection runs first so that both providers are set before any view model lambda can
        // call them.
        AndroidInjection.inject(this)
        // The view model is picked by which extra the intent carries
        when {
            // Keys are checked in the order account, partner, transaction id, so only the first
            // matching extra counts. If none is present, no view model is set here.
            intent.hasExtra(ACCOUNT_DATA_KEY) -> setDelayedViewModel(R.layout.bonus_detail_screen,
                BonusResourceIds.viewModel) {
                accountViewModelProvider.get().apply {
                    bonusItem = intent.extras?.get(ACCOUNT_DATA_KEY) as BonusItem
                }
            }
            intent.hasExtra(PARTNER_DATA_KEY) -> setDelayedViewModel(R.layout.bonus_detail_screen,
                BonusResourceIds.viewModel) {
                partnerViewModelProvider.get().apply {
                    bonusItem = intent.extras?.get(PARTNER_DATA_KEY) as BonusItem
                }
            }
            intent.hasExtra(BONUS_TRANSACTION_ID_KEY) -> setDelayedViewModel(R.layout.bonus_detail_screen,
                BonusResourceIds.viewModel) {
                partnerViewModelProvider.get().apply {
                    transactionDetail = intent.extras?.get(BONUS_TRANSACTION_ID_KEY) as Long
                }
            }
        }
        // The view model choice is registered before super.onCreate, and viewDataBinding is used
        // only after it.
        super.onCreate(savedInstanceState)
        viewDataBinding.closeView.setOnClose { onBackPressed() }
        overridePendingTransition(R.anim.nav_slide_from_bottom, R.anim.nav_stay)
    }

    /**
     * Only ACCOUNT and PARTNER are mapped, so the transaction id entry is tracked by whatever type
     * the partner view model reports.
     */
    override val trackingPage: TrackingPage
        get() = when (viewModel.bonusDetailType) {
            BonusDetailViewModel.BonusDetailType.ACCOUNT -> BonusTrackingPages.accountBonusDetail()
            BonusDetailViewModel.BonusDetailType.PARTNER -> BonusTrackingPages.partnerBonusDetail()
        }
}
