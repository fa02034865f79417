/*
 * Hosts the FAQ overview screen. On attach it is injected, then hands its layout, binding variable
 * and view-model provider to the base fragment before the base attach runs. Once the view exists,
 * it wires the toolbar close action to the view model and adds an item decoration to the list.
 */
package dk.meldenia.coopplus.faq.overview

import android.content.Context
import android.os.Bundle
import android.view.View
import dagger.android.support.AndroidSupportInjection
import dk.meldenia.coopplus.core.arch.BaseViewModelFragment
import dk.meldenia.coopplus.core.tracking.TrackingPage
import dk.meldenia.coopplus.faq.BindingVariables
import dk.meldenia.coopplus.faq.FaqTracking
import dk.meldenia.coopplus.faq.R
import dk.meldenia.coopplus.faq.binding.OverviewBinding
import dk.meldenia.coopplus.faq.list.ToolbarIcons
import javax.inject.Inject

class FaqOverviewFragment : BaseViewModelFragment<FaqOverviewViewModel, OverviewBinding>() {

    @Inject
    lateinit var viewModelProvider: javax.inject.Provider<FaqOverviewViewModel>

    override fun onAttach(context: Context) {
        // Injection must run first, because initViewModel reads viewModelProvider and that
        // lateinit would throw if it were still unset.
        AndroidSupportInjection.inject(this)
        super.initViewModel(R.layout.faq_overview_screen, BindingVariables.VIEW_MODEL, viewModelProvider::get)
        super.onAttach(context)
    }

    override val trackingPage: TrackingPage get() = FaqTracking.listTracking

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Closing goes through the view model, which asks the navigator to pop the back stack.
        binding.toolbar.onCloseAction = { viewModel.closeScreen() }
        binding.recyclerView.addItemDecoration(ToolbarIcons(requireActivity()))
    }
}
