/*
 * Hosts FreemiumWizardViewModel on the wizard screen layout. On attach it injects dependencies,
 * then gives the base class the layout, binding id and view model provider.
 */
package dk.meldenia.coopplus.freemium.wizard

import android.content.Context
import dagger.android.support.AndroidSupportInjection
import dk.meldenia.coopplus.core.arch.BaseViewModelFragment
import dk.meldenia.coopplus.freemium.FreemiumIds
import dk.meldenia.coopplus.freemium.R
import dk.meldenia.coopplus.freemium.databinding.FreemiumWizardScreenBindingBase
import javax.inject.Inject

internal class FreemiumWizardFragment : BaseViewModelFragment<FreemiumWizardViewModel, FreemiumWizardScreenBindingBase>() {

  @Inject lateinit var viewModelProvider: javax.inject.Provider<FreemiumWizardViewModel>

  override fun showVoucher() = true

  override fun onAttach(context: Context) {
    // This runs before initViewModel2, because the viewModelProvider::get reference would fail on
    // an unset lateinit provider.
    AndroidSupportInjection.inject(this)
    super.initViewModel2(R.layout.freemium_wizard_screen, FreemiumIds.viewModel, viewModelProvider::get)
    super.onAttach(context)
  }

}
