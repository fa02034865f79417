/*
 * Shows the insurance screen: a toolbar whose close button acts like a back press, and a web view
 * whose client callbacks go to the view model. The setup order matches the more-menu screen:
 * inject, then set up the view model, then run the base onAttach.
 */
package dk.meldenia.coopplus.moremenu.insurance

import android.content.Context
import android.os.Bundle
import android.view.View
import dagger.android.support.AndroidSupportInjection
import dk.meldenia.coopplus.core.arch.BaseViewModelFragment
import dk.meldenia.coopplus.core.tracking.TrackingPage
import dk.meldenia.coopplus.moremenu.BR
import dk.meldenia.coopplus.moremenu.R
import dk.meldenia.coopplus.moremenu.databinding.CoopInsuranceScreenBinding
import javax.inject.Inject
import javax.inject.Provider

class InsuranceFragment : BaseViewModelFragment<InsuranceViewModel, CoopInsuranceScreenBinding>() {

    @Inject
    lateinit var viewModelProvider: Provider<InsuranceViewModel>

    override val trackingPage: TrackingPage
        get() = TRACKING_PAGE

    override fun onAttach(context: Context) {
        AndroidSupportInjection.inject(this)
        setupViewModel(R.layout.coop_insurance_screen, BR.viewModel, viewModelProvider::get)
        super.onAttach(context)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // Closing triggers the activity's back press, so it behaves the same as the system back
        // button.
        binding.insuranceToolbar.setOnClose(View.OnClickListener { requireActivity().onBackPressed() })
        // The view model itself is passed as the web view client.
        binding.insuranceWebView.setCoopWebViewClient(viewModel)
    }

    companion object {
        /**
         * These fixed identifiers are reported as this screen's tracking page.
         */
        private val TRACKING_PAGE = TrackingPage("coop-insurance", "Brandly Forsikringer")
    }
}
