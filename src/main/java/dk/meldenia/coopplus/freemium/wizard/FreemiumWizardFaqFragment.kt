/*
 * Hosts FaqViewModel in the generic web view layout. On attach it injects dependencies and hands
 * the layout, binding id and view model provider to the base class. Once the view exists, it
 * attaches the layout's web view.
 */
package dk.meldenia.coopplus.freemium.wizard

import android.content.Context
import android.os.Bundle
import android.view.View
import dagger.android.support.AndroidSupportInjection
import dk.meldenia.coopplus.core.arch.binding.ContainerBinding
import dk.meldenia.coopplus.core.arch.web.WebViewFragment
import dk.meldenia.coopplus.freemium.FreemiumIds
import dk.meldenia.coopplus.freemium.R
import javax.inject.Inject

class FreemiumWizardFaqFragment : WebViewFragment<FaqViewModel, ContainerBinding>() {

  @Inject
  lateinit var viewModelProvider: javax.inject.Provider<FaqViewModel>

  override fun showVoucher() = true

  override fun onAttach(context: Context) {
    // Injection must come first, because viewModelProvider::get reads the lateinit field when the
    // reference is created.
    AndroidSupportInjection.inject(this)
    super.initViewModel2(R.layout.generic_web_view_screen, FreemiumIds.viewModel, viewModelProvider::get)
    super.onAttach(context)
  }

  override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
    super.onViewCreated(view, savedInstanceState)
    // The binding exists only after super.onViewCreated has inflated the layout.
    val webView = binding.webBinding.webView
    attachWebView(webView)
  }

}
