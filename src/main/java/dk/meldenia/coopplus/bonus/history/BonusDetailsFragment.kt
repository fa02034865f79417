/*
 * Shows the detail screen for one bonus statement entry, using either the account or the partner
 * view model depending on the navigation arguments. Each id in the arguments is -1 when it was not
 * supplied. The private extension properties turn that into a flag and a nullable id. onAttach
 * injects, reads the arguments and sets up the matching view model before calling super. The
 * tracking page is then picked from the type of the resulting view model.
 */
package dk.meldenia.coopplus.bonus.history

import android.content.Context
import androidx.navigation.NavArgsLazy
import dagger.android.support.AndroidSupportInjection
import dk.meldenia.coopplus.bonus.BonusBR
import dk.meldenia.coopplus.bonus.R
import dk.meldenia.coopplus.bonus.history.account.BonusDetailViewModel
import dk.meldenia.coopplus.bonus.history.partner.PartnerBonusDetail
import dk.meldenia.coopplus.bonus.BonusTrackingEvents
import dk.meldenia.coopplus.core.arch.BaseViewModelFragment
import dk.meldenia.coopplus.core.services.AppInfo
import dk.meldenia.coopplus.core.tracking.TrackingPage
import dk.meldenia.coopplus.statements.databinding.StatementDetailsScreenBinding
import javax.inject.Inject
import javax.inject.Provider
import timber.log.Timber

class BonusDetailsFragment : BaseViewModelFragment<BonusStatementsViewModel, StatementDetailsScreenBinding>() {

    @Inject
    lateinit var accountViewModelProvider: Provider<BonusDetailViewModel>

    @Inject
    lateinit var partnerViewModelProvider: Provider<PartnerBonusDetail>

    override val requestDarkStatusBarText: Boolean = true
    override val trackingPage: TrackingPage?
        get() = when (val viewModel = viewModel) {
            is BonusDetailViewModel -> BonusTrackingEvents.memberBonusDetail
            is PartnerBonusDetail -> BonusTrackingEvents.partnerBonusDetail
            else -> {
                // Throws unless running tests in a non-debuggable build. In that case the
                // exception is passed to Timber.e and no page is tracked.
                val exception = IllegalStateException("Unknown viewModel $viewModel")
                if (AppInfo.isNotTesting() || AppInfo.isDebuggable) throw exception
                Timber.e(exception)
                null
            }
        }
    /**
     * The arguments are parsed from the fragment's bundle on first access. A fragment without
     * arguments fails here with a message that names the fragment.
     */
    private val argsLazy = NavArgsLazy(BonusDetailsFragmentArgs::class) {
        arguments ?: throw IllegalStateException("Fragment $this has null arguments")
    }

    private val BonusDetailsFragmentArgs.hasAccountItemId: Boolean
        get() = accountItemId != -1L

    /**
     * Example: an accountItemId of 42 gives 42, while the default -1 gives null.
     */
    private val BonusDetailsFragmentArgs.resolveAccountItemId: Long?
        get() = accountItemId.takeIf { hasAccountItemId }

    private val BonusDetailsFragmentArgs.hasPartnerItemId: Boolean
        get() = partnerItemId != -1L

    private val BonusDetailsFragmentArgs.resolvePartnerItemId: Long?
        get() = partnerItemId.takeIf { hasPartnerItemId }

    private val BonusDetailsFragmentArgs.hasTransactionId: Boolean
        get() = transactionId != -1L

    private val BonusDetailsFragmentArgs.resolveTransactionId: Long?
        get() = transactionId.takeIf { hasTransactionId }

    private fun resolveArgs(): BonusDetailsFragmentArgs = argsLazy.value

    override fun onAttach(context: Context) {
        AndroidSupportInjection.inject(this)
        with(resolveArgs()) {
            // The account id takes precedence when both ids are set. If neither is set, neither
            // branch calls initViewModel.
            when {
                hasAccountItemId -> {
                    initViewModel(R.layout.statement_details_screen, BonusBR.viewModel) {
                        accountViewModelProvider.get().apply {
                            // this@with makes explicit that the ids come from the arguments,
                            // because inside apply the receiver is the view model.
                            bonusItemId = this@with.resolveAccountItemId
                            // The transaction id goes into accountId on the account view model but
                            // into transactionId on the partner one.
                            accountId = this@with.resolveTransactionId
                        }
                    }
                }
                hasPartnerItemId -> {
                    initViewModel(R.layout.statement_details_screen, BonusBR.viewModel) {
                        partnerViewModelProvider.get().apply {
                            bonusItemId = this@with.resolvePartnerItemId
                            transactionId = this@with.resolveTransactionId
                        }
                    }
                }
            }
        }
        super.onAttach(context)
    }
}
