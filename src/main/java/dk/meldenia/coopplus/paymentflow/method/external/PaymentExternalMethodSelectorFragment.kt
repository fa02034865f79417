/*
 * Shows the external payment methods handed to it and updates the list whenever its view model
 * changes. createNavTarget puts the flow type and the method list into the fragment arguments.
 * onAttach reads those arguments back into a newly provided view model. onViewCreated connects a
 * RecyclerView adapter, fills it with the view model's current items, and calls setItems again
 * each time the items property changes. The adapter swaps in the whole list on every update.
 */
package dk.meldenia.coopplus.paymentflow.method.external

import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import dagger.android.support.AndroidSupportInjection
import dk.meldenia.coopplus.R
import dk.meldenia.coopplus.databinding.PaymentCardSelectorItemBinding
import dk.meldenia.coopplus.databinding.PaymentCardSelectorScreenBinding
import dk.meldenia.coopplus.core.arch.BaseViewModelFragment
import dk.meldenia.coopplus.core.navigation.transition.NavTransition
import dk.meldenia.coopplus.core.navigation.target.SimpleNavTarget
import dk.meldenia.coopplus.payment.data.PaymentMethod
import dk.meldenia.coopplus.paymentflow.BasePaymentFlowViewModel
import dk.meldenia.coopplus.paymentflow.PaymentFlowActivity
import io.brivafen.mvvm.j.c
import javax.inject.Inject
import javax.inject.Provider

class PaymentExternalMethodSelectorFragment : BaseViewModelFragment<PaymentExternalMethodSelectorViewModel, PaymentCardSelectorScreenBinding>() {
    @Inject
    internal lateinit var viewModelProvider: Provider<PaymentExternalMethodSelectorViewModel>

    override fun onAttach(context: Context) {
        // Injection comes first so viewModelProvider is set before the factory below can use it.
        // Reading an unset lateinit field throws UninitializedPropertyAccessException.
        AndroidSupportInjection.inject(this)
        // 365 is the data-binding variable id of the view model
        setupViewModel(R.layout.payment_card_selector_screen, 365) {
            viewModelProvider.get().also {
                // This expects the arguments built by createNavTarget. If they are missing, the !!
                // throws NullPointerException. A value of another type throws ClassCastException.
                it.flowType = arguments!!.getSerializable(ARG_FLOW_TYPE_KEY) as BasePaymentFlowViewModel.FlowType
                // getParcelableArrayList returns null when the key is absent, so the !! turns a
                // missing list into a crash rather than an empty screen.
                it.availableMethods = arguments!!.getParcelableArrayList(ARG_AVAILABLE_METHODS_KEY)!!
            }
        }
        super.onAttach(context)
    }

    /**
     * Created in onViewCreated, so touching it before the view exists throws.
     */
    private lateinit var adapter: CardSelectorItemAdapter

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        binding.backButton.setOnClickListener {
            requireActivity().onBackPressed()
        }

        adapter = CardSelectorItemAdapter()
        binding.recyclerView.adapter = adapter
        binding.recyclerView.layoutManager = LinearLayoutManager(requireActivity())
        binding.recyclerView.setHasFixedSize(true)
        // With no animator, each full refresh from setItems redraws the rows without change
        // animations.
        binding.recyclerView.itemAnimator = null

        // Fills the list with the items already present; the callback below covers later changes.
        adapter.setItems(viewModel.items)

        // 240 is the data-binding id of the observed items property
        onPropertyChange(viewModel, 240) {
            adapter.setItems(viewModel.items)
        }
    }

    /**
     * Keeps one list that setItems replaces as a whole, and uses a single view type bound to the
     * item layout.
     */
    private class CardSelectorItemAdapter :
        RecyclerView.Adapter<c<PaymentExternalMethodSelectorViewModel.MethodItem, PaymentCardSelectorItemBinding>>() {
        private var items: List<PaymentExternalMethodSelectorViewModel.MethodItem> = emptyList()

        override fun onBindViewHolder(
            holder: c<PaymentExternalMethodSelectorViewModel.MethodItem, PaymentCardSelectorItemBinding>,
            position: Int
        ) {
            // RecyclerView only asks for positions from 0 until getItemCount(), so the index stays
            // inside items.
            holder.a(items[position])
        }

        fun setItems(items: List<PaymentExternalMethodSelectorViewModel.MethodItem>) {
            this.items = items
            // There is no diffing: even an unchanged list causes every visible row to be bound
            // again.
            notifyDataSetChanged()
        }

        override fun getItemCount(): Int = items.size

        override fun onCreateViewHolder(
            parent: ViewGroup,
            viewType: Int
        ): c<PaymentExternalMethodSelectorViewModel.MethodItem, PaymentCardSelectorItemBinding> {
            // attachToRoot is false because RecyclerView adds the row view itself. Passing parent
            // still gives it the right layout params.
            val binding = PaymentCardSelectorItemBinding.inflate(
                LayoutInflater.from(
                    parent.context
                ), parent, false
            )
            // 185 is the data-binding variable id of the item
            return c(binding, 185)
        }
    }

    companion object {
        private const val ARG_FLOW_TYPE_KEY = "arg_flow_type"
        private const val ARG_AVAILABLE_METHODS_KEY = "arg_available_methods"

        /**
         * JvmStatic lets Java callers use this without going through Companion.
         */
        @JvmStatic
        fun createNavTarget(
            flowType: BasePaymentFlowViewModel.FlowType,
            availableExternalMethods: List<PaymentMethod>
        ): SimpleNavTarget {
            val navTransition = NavTransition(
                replaceViewId = R.id.slide_container
            )
            val bundle = Bundle().apply {
                putSerializable(ARG_FLOW_TYPE_KEY, flowType)
                // Bundle stores only ArrayList, so the list is copied. For example, three methods
                // become a new three-element ArrayList, and later edits to the caller's list do
                // not reach the arguments.
                putParcelableArrayList(ARG_AVAILABLE_METHODS_KEY, ArrayList(availableExternalMethods))
            }
            return SimpleNavTarget(
                activityClass = PaymentFlowActivity::class.java,
                fragmentClass = PaymentExternalMethodSelectorFragment::class.java,
                fragmentArgs = bundle,
                transitionSettings = navTransition
            )
        }
    }
}
