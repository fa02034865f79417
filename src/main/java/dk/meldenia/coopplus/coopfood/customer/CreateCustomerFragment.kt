/*
 * Customer creation screen: Dagger injects a view model provider, and the base fragment gets the
 * layout, the vm binding variable and a reference to the provider's get.
 */
package dk.meldenia.coopplus.coopfood.customer

import android.content.Context
import dagger.android.support.AndroidSupportInjection
import dk.meldenia.coopplus.coopfood.BR
import dk.meldenia.coopplus.coopfood.R
import dk.meldenia.coopplus.coopfood.databinding.CfCreateCustomerScreenBinding
import dk.meldenia.coopplus.core.arch.BaseViewModelFragment
import javax.inject.Inject
import javax.inject.Provider

internal class CreateCustomerFragment :
    BaseViewModelFragment<CreateCustomerViewModel, CfCreateCustomerScreenBinding>() {

    @Inject
    lateinit var viewModelProvider: Provider<CreateCustomerViewModel>

    override fun onAttach(context: Context) {
        // Fills viewModelProvider before setupViewModel dereferences it; swapping the order fails
        // on the uninitialized lateinit property.
        AndroidSupportInjection.inject(this)
        setupViewModel(R.layout.cf_create_customer_screen, BR.vm, viewModelProvider::get)
        super.onAttach(context)
    }
}
