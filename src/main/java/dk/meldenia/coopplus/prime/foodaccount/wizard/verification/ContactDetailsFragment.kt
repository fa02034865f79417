/*
 * Hosts the contact-details screen. Dagger injects the fragment and binds a
 * ContactDetailsViewModel to the layout. The fragment implements the view callbacks that the view
 * model drives: forcing the keyboard onto the email or phone field, and animating the marketing
 * section when it is toggled.
 */
package dk.meldenia.coopplus.prime.foodaccount.wizard.verification

import android.content.Context
import androidx.core.widget.NestedScrollView
import androidx.transition.TransitionManager
import dagger.android.support.AndroidSupportInjection
import dk.meldenia.coopplus.core.arch.BaseViewModelFragment
import dk.meldenia.coopplus.prime.BindingVariables
import dk.meldenia.coopplus.prime.R
import dk.meldenia.coopplus.prime.databinding.VerificationFragmentBinding
import io.brivafen.utils.showKeyboardForced
import javax.inject.Inject
import javax.inject.Provider

class ContactDetailsFragment : BaseViewModelFragment<ContactDetailsViewModel, VerificationFragmentBinding>(),
    ContactDetailsViewModel.ContactDetailsView {
    @Inject
    lateinit var viewModelProvider: Provider<ContactDetailsViewModel>

    override val requestDarkStatusBarText: Boolean
        get() = true

    /**
     * Targets the height of the scroll view's single child, which is the end of the scrollable
     * content.
     */
    private fun scrollToBottom(view: NestedScrollView) {
        val child = view.getChildAt(0)
        val bottom = child.height
        view.smoothScrollTo(0, bottom)
    }

    override fun onFocusEmailInput() {
        binding.emailEditText.showKeyboardForced()
    }

    override fun onFocusPhoneInput() {
        binding.phoneEditText.showKeyboardForced()
    }

    override fun onAttach(context: Context) {
        // Injection must run before initViewModel, which uses viewModelProvider, and both run
        // before super.onAttach.
        AndroidSupportInjection.inject(this)
        initViewModel(R.layout.contact_details_screen,
            BindingVariables.viewModel,
            viewModelProvider::get)
        super.onAttach(context)
    }

    override fun onMarketingInfoToggled(show: Boolean) {
        // Animates whatever layout change the toggle causes in the root layout.
        TransitionManager.beginDelayedTransition(binding.rootLayout)
        if (show) {
            // Waits 300 ms so the child's height includes the newly shown content before scrolling
            // to it.
            binding.scrollView.postDelayed({ scrollToBottom(binding.scrollView) }, 300)
        }
    }

}
