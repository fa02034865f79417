/*
 * Shows the external payment method selector as a dialog backed by an injected view model and a
 * data-bound list. On attach, dagger fills the provider, and the view model factory sets
 * availableMethods from the navigation arguments. Once the view exists, the list gets a linear
 * adapter over MethodItem rows and the container slides up into place. Injection has to come
 * before initViewModel because the factory lambda reads viewModelProvider.
 */
package dk.meldenia.coopplus.payment.options

import android.content.Context
import android.os.Bundle
import android.util.TypedValue
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.navigation.fragment.navArgs
import androidx.recyclerview.widget.LinearLayoutManager
import dagger.android.support.AndroidSupportInjection
import dk.meldenia.coopplus.core.arch.BaseDialogFragment
import dk.meldenia.coopplus.payment.BR
import dk.meldenia.coopplus.payment.R
import dk.meldenia.coopplus.payment.databinding.PaymentExternalMethodSelectorBinding as PaymentExternalMethodSelectorScreenBinding
import dk.meldenia.coopplus.payment.databinding.PaymentExternalMethodSelectorItemBinding as PaymentMethodItemBinding
import io.brivafen.mvvm.recycler.BindingAdapter
import javax.inject.Inject
import javax.inject.Provider

class PaymentExternalMethodSelectorFragment : BaseDialogFragment<PaymentExternalMethodSelectorViewModel, PaymentExternalMethodSelectorScreenBinding>() {

    @Inject lateinit var viewModelProvider: Provider<PaymentExternalMethodSelectorViewModel>

    override fun onAttach(context: Context) {
        AndroidSupportInjection.inject(this)
        initViewModel(R.layout.payment_external_method_selector_screen, BR.viewModel) {
            // The navArgs delegate parses the fragment's arguments through
            // PaymentExternalMethodSelectorFragmentArgs.fromBundle when read, and throws if
            // availableMethods is absent.
            val args: PaymentExternalMethodSelectorFragmentArgs by navArgs()
            viewModelProvider.get().apply {
                // This must be set before activate runs, because activate's check fails on an
                // uninitialized availableMethods; toList copies the array into a List.
                availableMethods = args.availableMethods.toList()
            }
        }

        super.onAttach(context)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        binding.apply {
            with(itemsView) {
                adapter = PaymentMethodAdapter()
                layoutManager = LinearLayoutManager(requireActivity())
                // No item animations, since every update redraws the whole list through
                // notifyDataSetChanged.
                itemAnimator = null
                setHasFixedSize(true)
            }

            // Manual slide up animation
            with(slideContainer) {
                // The container starts 150dp below its resting spot, converted to pixels for the
                // screen density (300px at density 2.0), then animates back to zero offset.
                this.translationY = TypedValue.applyDimension(
                    TypedValue.COMPLEX_UNIT_DIP,
                    150f,
                    resources.displayMetrics
                )
                animate()
                    .translationY(0f)
                    .start()
            }
        }
    }

    private class PaymentMethodAdapter : BindingAdapter<PaymentExternalMethodSelectorViewModel.MethodItem, PaymentMethodItemBinding>() {

        private var items: List<PaymentExternalMethodSelectorViewModel.MethodItem> = listOf()

        /**
         * Replaces the whole list and redraws every row; a null list shows as empty.
         */
        override fun updateItems(list: List<PaymentExternalMethodSelectorViewModel.MethodItem>?) {
            items = list ?: listOf()
            notifyDataSetChanged()
        }

        override fun getItemCount(): Int = items.size
        override fun getLayoutId(): Int = BR.item
        override fun getItem(position: Int): PaymentExternalMethodSelectorViewModel.MethodItem = items[position]

        override fun inflateBinding(layoutInflater: LayoutInflater, parent: ViewGroup, viewType: Int): PaymentMethodItemBinding {
            return PaymentMethodItemBinding.inflate(LayoutInflater.from(parent.context), parent, false)
        }
    }
}
