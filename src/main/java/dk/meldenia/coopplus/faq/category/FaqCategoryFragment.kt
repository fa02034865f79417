/*
 * Hosts the FAQ category screen and reports the category tracking page. It injects its
 * dependencies, then gives the base class a factory that builds the view model from the provider.
 * The factory passes the view model the type taken from the navigation arguments.
 */
package dk.meldenia.coopplus.faq.category

import android.content.Context
import androidx.navigation.fragment.navArgs
import dagger.android.support.AndroidSupportInjection
import dk.meldenia.coopplus.core.arch.BaseViewModelFragment
import dk.meldenia.coopplus.core.tracking.TrackingPage
import dk.meldenia.coopplus.faq.BindingVariables
import dk.meldenia.coopplus.faq.FaqTracking
import dk.meldenia.coopplus.faq.R
import dk.meldenia.coopplus.faq.binding.CategoryBinding
import javax.inject.Inject
import javax.inject.Provider

class FaqCategoryFragment :
    BaseViewModelFragment<FaqCategoryViewModel, CategoryBinding>() {
    @Inject
    lateinit var viewModelProvider: Provider<FaqCategoryViewModel>

    override val trackingPage: TrackingPage?
        get() = FaqTracking.categoryTracking
    override fun showVoucher() = true

    val args: FaqCategoryArgs by navArgs()

    override fun onAttach(context: Context) {
        // Must run first, because the factory lambda reads viewModelProvider, a lateinit field
        // that only injection sets.
        AndroidSupportInjection.inject(this)
        initViewModel2(R.layout.faq_category_screen, BindingVariables.viewModel) {
            viewModelProvider.get().apply {
                // The type must be assigned here, because activate dereferences faqType with !!
                // and throws if it is still null.
                faqType = args.type
            }
        }

        super.onAttach(context)
    }
}
