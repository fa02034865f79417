/*
 * Shows the bonus progress info screen with the toolbar binding and takes its view model from an
 * injected provider.
 */
package dk.meldenia.coopplus.bonus.help

import android.content.Context
import dagger.android.support.AndroidSupportInjection
import dk.meldenia.coopplus.bonus.BonusBR
import dk.meldenia.coopplus.bonus.R
import dk.meldenia.coopplus.bonus.databinding.BonusToolbarBinding
import dk.meldenia.coopplus.core.arch.BaseViewModelFragment
import javax.inject.Inject
import javax.inject.Provider

class BonusProgressInfoFragment : BaseViewModelFragment<BonusProgressInfoViewModel, BonusToolbarBinding>() {
    override val requestDarkStatusBarText: Boolean = true
    @Inject
    lateinit var infoViewModelProvider: Provider<BonusProgressInfoViewModel>

    override fun onAttach(context: Context) {
        // Injection must come first because infoViewModelProvider::get is a bound reference. It
        // reads the lateinit field at once, and that field is set only by inject.
        AndroidSupportInjection.inject(this)
        initViewModel(R.layout.bonus_progress_info_fragment, BonusBR.viewModel, infoViewModelProvider::get)
        super.onAttach(context)
    }
}
