/*
 * Hosts the customer-service contact screen. It injects its dependencies, binds `ContactViewModel`
 * to the `cf_contact_screen` layout, and reports a tracking page with shop delivery parameters. As
 * the `ContactView`, it opens an email chooser when the view model asks it to send mail.
 */
package dk.meldenia.coopplus.coopfood.contact

import android.content.Context
import android.content.Intent
import android.net.Uri
import dagger.android.support.AndroidSupportInjection
import dk.meldenia.coopplus.coopfood.BR
import dk.meldenia.coopplus.coopfood.R
import dk.meldenia.coopplus.coopfood.ShopTracking
import dk.meldenia.coopplus.coopfood.databinding.ContactFormBinding
import dk.meldenia.coopplus.coopfood.TrackingPages
import dk.meldenia.coopplus.core.arch.BaseViewModelFragment
import dk.meldenia.coopplus.core.tracking.TrackingPage
import javax.inject.Inject
import javax.inject.Provider

class ContactFragment :
    BaseViewModelFragment<ContactViewModel, ContactFormBinding>(), ContactViewModel.ContactView {
    @Inject
    lateinit var viewModelProvider: Provider<ContactViewModel>
    @Inject
    lateinit var trackingHelper: Provider<ShopTracking>

    override fun onAttach(context: Context) {
        // Injection must come first, because `initViewModel` calls `viewModelProvider`, which is
        // lateinit until then.
        AndroidSupportInjection.inject(this)
        initViewModel(R.layout.cf_contact_screen, BR.viewModel, viewModelProvider::get)
        super.onAttach(context)
    }

    override val trackingPage: TrackingPage get() {
        return TrackingPages.customerServicePage()
    }

    override val trackingParams: Map<String, String> get() {
        val trackingHelper = this.trackingHelper.get()
        // The helper's current page is set before the parameters are read, so they are built for
        // the customer-service page.
        trackingHelper.currentPage = trackingPage
        return trackingHelper.shopDeliveryParameters()
    }

    override fun sendEmail(email: String) {
        // `ACTION_SENDTO` with a mailto URI restricts the chooser to apps that handle email
        // addresses.
        val emailIntent = Intent(Intent.ACTION_SENDTO, Uri.parse("mailto:$email"))
        startActivity(
            Intent.createChooser(emailIntent, getString(R.string.cf_contact_customer_service_email_chooser_text))
        )
    }
}
