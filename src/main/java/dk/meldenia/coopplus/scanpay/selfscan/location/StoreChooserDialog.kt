/*
 * Shows a dialog where the user picks one store from a given list of store ids, and returns the
 * choice as an RxJava Single. showForResult puts the ids into the fragment arguments, attaches a
 * listener and shows the dialog. In onAttach the view model is built from those arguments. The
 * view model reports a selection or a cancel through the StoreChooserView methods. These pass the
 * event to the listener, which completes the Single with a present or an absent Optional.
 */
package dk.meldenia.coopplus.scanpay.selfscan.location

import android.content.Context
import android.os.Bundle
import android.view.View
import androidx.fragment.app.FragmentManager
import dagger.android.support.AndroidSupportInjection
import dk.meldenia.coopplus.core.arch.BaseDialogFragment
import dk.meldenia.coopplus.core.optional.Optional
import dk.meldenia.coopplus.core.ui.recycler.DividerItemDecoration
import dk.meldenia.coopplus.scanpay.BR
import dk.meldenia.coopplus.scanpay.R
import dk.meldenia.coopplus.scanpay.binding.SelfScanListBindingBase
import dk.meldenia.coopplus.stores.factory.Store
import io.reactivex.Single
import javax.inject.Inject
import javax.inject.Provider

class StoreChooserDialog : BaseDialogFragment<StoreChooserViewModel, SelfScanListBindingBase>(), StoreChooserViewModel.StoreChooserView {
    @Inject
    lateinit var viewModelProvider: Provider<StoreChooserViewModel>

    private lateinit var listener: StoreChooserViewModel.StoreChooserListener<Store>

    override fun onAttach(context: Context) {
        // Injection runs first so that viewModelProvider is already set when the view-model
        // factory lambda below runs.
        AndroidSupportInjection.inject(this)

        initViewModel(R.layout.sp_store_chooser_dialog, BR.viewModel) {
            val viewModel = viewModelProvider.get()
            // If there are no arguments, an empty id list is used, so storeIds is always
            // initialised before the view model activates.
            viewModel.storeIds = (arguments?.getStringArrayList(ARGS_STORES) ?: emptyList())
            viewModel
        }

        super.onAttach(context)
    }

    override fun onCancel() {
        // Only showForResult sets the listener. A dialog created any other way, for example one
        // restored by the FragmentManager, has no listener and just closes.
        if (::listener.isInitialized) listener.onCancel() else dismiss()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        binding.itemList.addItemDecoration(DividerItemDecoration(requireActivity(), horizontalEnabled = true))
    }

    override fun onStoreSelected(result: Store) {
        // Without a listener the chosen store cannot be delivered, so the dialog only closes.
        if (::listener.isInitialized) listener.onStoreSelected(result) else dismiss()
    }

    companion object {
        private const val ARGS_STORES = "args.stores"

        /**
         * The ids travel in the arguments Bundle so that onAttach can pass them to the view model.
         */
        private fun buildDialog(stores: List<String>): StoreChooserDialog {
            val dialog = StoreChooserDialog()
            dialog.arguments = Bundle().apply {
                putStringArrayList(ARGS_STORES, ArrayList(stores))
            }
            return dialog
        }

        /**
         * Each subscription creates and shows its own dialog. A cancel emits Optional.absent()
         * rather than an error, so the Single ends with an error only if the dialog itself fails.
         * Subscribe on the main thread, because showing the dialog commits a fragment transaction.
         */
        fun showForResult(fm: FragmentManager, storeIds: List<String>): Single<Optional<Store>> {
            return Single.create { e ->
                val dialog = buildDialog(storeIds)
                dialog.listener = object : StoreChooserViewModel.StoreChooserListener<Store> {
                    override fun onStoreSelected(result: Store) {
                        e.onSuccess(Optional.of(result))
                    }

                    override fun onCancel() {
                        e.onSuccess(Optional.absent())
                    }
                }
                dialog.show(fm, "checkin-selector-dialog")

                // Dismiss the dialog when the subscription is cancelled
                e.setCancellable { dialog.dismiss() }
            }
        }
    }
}
