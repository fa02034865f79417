/*
 * Shows a list of external payment methods (cards and MobilePay) for the user to choose from.
 * createNavTarget packs the flow type and the method list into fragment arguments. onAttach
 * unpacks them into a freshly provided CardSelectorViewModel. onViewCreated feeds the view model's
 * paymentMethods into a CardAdapter and reloads the adapter whenever that property changes.
 * Tapping the surrounding container backs out without choosing.
 */
package dk.meldenia.coopplus.paymentflow.methods.cards

import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import dagger.android.support.AndroidSupportInjection
import dk.meldenia.coopplus.BR
import dk.meldenia.coopplus.R
import dk.meldenia.coopplus.core.arch.BaseViewModelFragment
import dk.meldenia.coopplus.core.navigation.target.SimpleNavTarget
import dk.meldenia.coopplus.core.navigation.transition.FadeAndSlideTransitionSettings
import dk.meldenia.coopplus.databinding.PaymentCardSelectorItemBinding
import dk.meldenia.coopplus.databinding.RecyclerListBinding
import dk.meldenia.coopplus.payment.data.CoopPaymentMethod
import dk.meldenia.coopplus.paymentflow.BasePaymentFlowViewModel
import dk.meldenia.coopplus.paymentflow.PaymentFlowActivity
import io.brivafen.mvvm.recycler.BindingViewHolder
import javax.inject.Inject
import javax.inject.Provider

class CardSelectorFragment : BaseViewModelFragment<CardSelectorViewModel, RecyclerListBinding>() {

    @Inject lateinit var viewModelProvider: Provider<CardSelectorViewModel>

    private lateinit var adapter: CardAdapter

    override fun onAttach(context: Context) {
        AndroidSupportInjection.inject(this)
        // The factory lambda reads both viewModelProvider and arguments. It only works if
        // injection has already run and the fragment was opened through createNavTarget.
        setupViewModel(R.layout.payment_card_selector_screen, BR.viewModel) {
            viewModelProvider.get().apply {
                // Both `!!` operators and the cast throw if the arguments were not built by
                // createNavTarget or a key is missing.
                paymentFlowType = arguments!!.getSerializable(ARG_FLOW_TYPE) as BasePaymentFlowViewModel.FlowType
                availableMethods = arguments!!.getParcelableArrayList(ARG_AVAILABLE_METHODS)!!
            }
        }
        super.onAttach(context)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Close when the container is clicked
        binding.container.setOnClickListener { requireActivity().onBackPressed() }
        // List
        val list = binding.list
        // A new adapter is made on every view creation, so a recreated view never keeps rows bound
        // to an old binding.
        adapter = CardAdapter()
        list.adapter = adapter
        list.layoutManager = LinearLayoutManager(requireActivity())
        list.setHasFixedSize(true)
        // With no item animator, the full notifyDataSetChanged in setItems swaps rows instantly
        // rather than animating them.
        list.itemAnimator = null
        // Fills the list with the current value right away. The observer below only reloads it
        // when the view model reports a change to that property.
        adapter.setItems(viewModel.paymentMethods)
        // 311: data binding id of paymentMethods
        observePropertyChange(viewModel, 311) {
            adapter.setItems(viewModel.paymentMethods)
        }
    }

    companion object {
        private const val ARG_FLOW_TYPE = "arg_flow_type"
        private const val ARG_AVAILABLE_METHODS = "arg_available_methods"

        fun createNavTarget(flowType: BasePaymentFlowViewModel.FlowType, availableExternalMethods: List<CoopPaymentMethod>): SimpleNavTarget {
            val args = Bundle().apply {
                putSerializable(ARG_FLOW_TYPE, flowType)
                // putParcelableArrayList requires an ArrayList, so the list is copied into one;
                // every CoopPaymentMethod must be Parcelable.
                putParcelableArrayList(ARG_AVAILABLE_METHODS, ArrayList(availableExternalMethods))
            }
            return SimpleNavTarget(PaymentFlowActivity::class.java,
                CardSelectorFragment::class.java,
                args = args,
                transitionSettings = FadeAndSlideTransitionSettings(slideContainerId = R.id.slide_container))
        }
    }


    /**
     * The adapter does no diffing: setItems replaces the whole list and every visible row is
     * rebound.
     */
    private class CardAdapter() : RecyclerView.Adapter<BindingViewHolder<CardSelectorViewModel.CardItem, PaymentCardSelectorItemBinding>>() {

        private var items: List<CardSelectorViewModel.CardItem> = listOf()

        override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): BindingViewHolder<CardSelectorViewModel.CardItem, PaymentCardSelectorItemBinding> {
            val binding = PaymentCardSelectorItemBinding.inflate(
                LayoutInflater.from(parent.context), parent, false)
            // Each holder binds its CardItem to the layout variable `item`, which is how row
            // clicks reach CardItem.onClick.
            return BindingViewHolder(binding, BR.item)
        }

        override fun onBindViewHolder(holder: BindingViewHolder<CardSelectorViewModel.CardItem, PaymentCardSelectorItemBinding>, position: Int) {
            val item = items[position]
            holder.bind(item)
        }

        override fun getItemCount(): Int = items.size

        fun setItems(items: List<CardSelectorViewModel.CardItem>) {
            // Keeps the caller's list reference rather than a copy; later edits made through
            // another reference to a mutable list would show up on the next bind.
            this.items = items
            notifyDataSetChanged()
        }
    }
}
