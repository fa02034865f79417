/*
 * Shows a dialog fragment that lets the user pick one store from a list carried in its fragment
 * arguments, and reports the pick or a cancel to a listener. newInstance puts the list into the
 * arguments Bundle. onAttach injects dependencies and then builds the view model from that list.
 * The Commands callbacks onComplete and onCancel forward to the listener. getDialog wraps the
 * whole exchange in an RxJava Single.
 */
package dk.meldenia.coopplus.scanpay.selfscan.geocheckin

import android.content.Context
import android.os.Bundle
import android.view.View
import androidx.fragment.app.FragmentManager
import dagger.android.support.AndroidSupportInjection
import dk.meldenia.coopplus.core.arch.BaseViewModelDialogFragment
import dk.meldenia.coopplus.core.common.optional.Optional
import dk.meldenia.coopplus.core.store.Store
import dk.meldenia.coopplus.core.tracking.TrackingPage
import dk.meldenia.coopplus.core.ui.decoration.ListDividerDecoration
import dk.meldenia.coopplus.scanpay.R
import dk.meldenia.coopplus.scanpay.ScanPayIds
import dk.meldenia.coopplus.scanpay.ScanPayTrackingPages
import dk.meldenia.coopplus.scanpay.databinding.SpStoreChooserDialogBinding
import io.reactivex.Single
import javax.inject.Inject
import javax.inject.Provider

class StoreSelectorDialog :
    BaseViewModelDialogFragment<CheckInStoreSelectorDialogViewModel, SpStoreChooserDialogBinding>(),
    CheckInStoreSelectorDialogViewModel.Commands {

    companion object {

        private const val KEY_STORES = "args.stores"

        fun newInstance(list: List<Store>): StoreSelectorDialog {
            val dialog = StoreSelectorDialog()
            val arguments = Bundle()
            // The list is copied into an ArrayList because putParcelableArrayList takes one.
            // Keeping it in the arguments lets onAttach read it back, even on a fragment the
            // manager has recreated.
            arguments.putParcelableArrayList(KEY_STORES, ArrayList(list))
            dialog.arguments = arguments
            return dialog
        }

        /**
         * Shows the selector and emits the chosen store, or an empty value when the dialog is cancelled.
         * Disposing the subscription dismisses the dialog.
         */
        fun getDialog(fm: FragmentManager, list: List<Store>): Single<Optional<Store>> {
            // A Single emits once, so whichever of onCancel or onComplete fires first sets the
            // result, and RxJava ignores later emissions.
            return Single.create { emitter ->
                val instance = newInstance(list)
                instance.listener = object : CheckInStoreSelectorDialogViewModel.OnDialogResultListener<Store> {
                    override fun onCancel() {
                        emitter.onSuccess(Optional.empty<Store>())
                    }

                    override fun onComplete(result: Store) {
                        emitter.onSuccess(Optional.of(result))
                    }
                }
                instance.show(fm, "checkin-selector-dialog")

                emitter.setCancellable {
                    instance.dismiss()
                }
            }
        }
    }

    /**
     * Only getDialog assigns this. An instance made any other way, including one the fragment
     * manager recreates from its arguments, has no listener, and its results go nowhere.
     */
    private lateinit var listener: CheckInStoreSelectorDialogViewModel.OnDialogResultListener<Store>

    @Inject lateinit var viewModelProvider: Provider<CheckInStoreSelectorDialogViewModel>

    override val trackingPage: TrackingPage
        get() = ScanPayTrackingPages.storeSelectorTrackingPage()

    override fun onComplete(result: Store) {
        // Without this guard, a dialog with no listener would throw
        // UninitializedPropertyAccessException when it completes.
        if (::listener.isInitialized) listener.onComplete(result)
    }

    override fun onAttach(context: Context) {
        // Injection must run first, because the factory lambda passed to setup reads
        // viewModelProvider.
        AndroidSupportInjection.inject(this)
        setup(R.layout.sp_store_chooser_dialog, ScanPayIds.viewModel) {
            val vm = viewModelProvider.get()
            // Missing arguments give an empty list, so the view model is still set up, with no
            // stores.
            val stores = arguments?.getParcelableArrayList<Store>(KEY_STORES) ?: emptyList()
            vm.setStores(stores)
            vm
        }
        super.onAttach(context)
    }

    override fun onCancel() {
        if (::listener.isInitialized) listener.onCancel()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Dividers are added in code after the base view setup, with lines between items.
        binding.storeList.apply { this.addItemDecoration(ListDividerDecoration(requireActivity(), drawInBetweens = true)) }
    }
}
