/*
 * Shows a dialog listing stores and reports the user's pick or cancel as an RxJava Single.
 * getDialog builds the fragment through newInstance, which packs the stores into its arguments,
 * and subscribes a listener. onAttach injects dependencies, then the setup factory reads those
 * stores into a fresh view model. The Commands callbacks onCancel and onComplete pass the outcome
 * to the listener, which emits Optional.empty or Optional.of(store).
 */
package dk.meldenia.coopplus.selfscanning.checkin

import android.content.Context
import android.os.Bundle
import android.view.View
import androidx.fragment.app.FragmentManager
import dagger.android.support.AndroidSupportInjection
import dk.meldenia.coopplus.R
import dk.meldenia.coopplus.core.arch.BaseViewModelDialogFragment
import dk.meldenia.coopplus.core.common.optional.Optional
import dk.meldenia.coopplus.core.store.Store
import dk.meldenia.coopplus.core.ui.decoration.ListDividerDecoration
import dk.meldenia.coopplus.databinding.SsCheckinStoreSelectorBinding
import dk.meldenia.coopplus.utils.OnDialogResultListener
import io.reactivex.Single
import javax.inject.Inject
import javax.inject.Provider

class CheckInStoreSelectorDialog : BaseViewModelDialogFragment<CheckInStoreSelectorDialogViewModel, SsCheckinStoreSelectorBinding>(), CheckInStoreSelectorDialogViewModel.Commands {

    @Inject
    lateinit var viewModelProvider: Provider<CheckInStoreSelectorDialogViewModel>

    private lateinit var listener: OnDialogResultListener<Store>

    override fun onAttach(context: Context) {
        // Injection runs first so viewModelProvider is set before the setup factory below can use
        // it.
        AndroidSupportInjection.inject(this)
        setup(R.layout.ss_checkin_store_selector, 365) {
            val viewModel = viewModelProvider.get()
            // Missing arguments give an empty list, so the view model gets no stores instead of
            // failing.
            val stores = arguments?.getParcelableArrayList<Store>(KEY_STORES) ?: listOf()
            viewModel.setStores(stores)
            viewModel
        }
        super.onAttach(context)
    }

    override fun onCancel() {
        // A dialog made with newInstance alone has no listener, so its cancel goes nowhere.
        if (::listener.isInitialized) listener.onCancel()
    }

    override fun onComplete(result: Store) {
        if (::listener.isInitialized) listener.onResult(result)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // drawLastDivider also draws a divider below the final row.
        binding.storeList.addItemDecoration(ListDividerDecoration(requireActivity(), drawLastDivider = true))
    }

    companion object {

        fun getDialog(fm: FragmentManager, list: List<Store>): Single<Optional<Store>> = Single.create {

            val dialog = newInstance(list)
            // onCancel and onComplete forward to this lateinit listener only once it is
            // assigned; only getDialog assigns it.
            dialog.listener = object : OnDialogResultListener<Store> {
                override fun onCancel() {
                    it.onSuccess(Optional.empty())
                }

                override fun onResult(result: Store) {
                    it.onSuccess(Optional.of(result))
                }
            }
            dialog.show(fm, "checkin-selector-dialog")
            // Disposing the subscription dismisses the dialog, so it does not stay on screen
            // without a subscriber.
            it.setCancellable {
                dialog.dismiss()
            }
        }

        private const val KEY_STORES = "args.stores"
        fun newInstance(list: List<Store>): CheckInStoreSelectorDialog {
            val dialog = CheckInStoreSelectorDialog()
            val bundle = Bundle()
            // The copy into an ArrayList is needed because putParcelableArrayList accepts only
            // ArrayList.
            bundle.putParcelableArrayList(KEY_STORES, ArrayList(list))
            dialog.arguments = bundle
            return dialog
        }
    }

}
