/*
 * Shows a check-in dialog for a store and reports, as a Single, whether the user completed it or
 * cancelled it. getDialog builds the dialog through newInstance, which packs the store name,
 * retail group, welcome text and geo flag into the fragment arguments, then hooks a listener and
 * shows the dialog. On attach, those arguments are fed into a newly provided view model, whose
 * Commands callbacks return to onCancel and onComplete and are passed on to that listener. The
 * listener must be set before the dialog starts, or onStart dismisses it.
 */
package dk.meldenia.coopplus.selfscanning.checkin

import android.content.Context
import android.os.Bundle
import androidx.fragment.app.FragmentManager
import dagger.android.support.AndroidSupportInjection
import dk.meldenia.coopplus.R
import dk.meldenia.coopplus.databinding.SsCheckinStoreDialogBinding
import dk.meldenia.coopplus.core.arch.BaseViewModelDialogFragment
import dk.meldenia.coopplus.core.store.RetailGroup
import dk.meldenia.coopplus.core.store.Store
import dk.meldenia.coopplus.utils.OnDialogConfirmListener
import io.reactivex.Single
import timber.log.Timber
import javax.inject.Inject
import javax.inject.Provider

class CheckInStoreDialog : BaseViewModelDialogFragment<CheckInStoreDialogViewModel, SsCheckinStoreDialogBinding>(),
    CheckInStoreDialogViewModel.Commands {

    @Inject
    lateinit var viewModelProvider: Provider<CheckInStoreDialogViewModel>

    private lateinit var listener: OnDialogConfirmListener

    companion object {
        private const val KEY_STORE_NAME = "store_name"
        private const val KEY_STORE_RETAIL_GROUP = "store_retail_group"
        private const val KEY_WELCOME_TEXT = "welcome_text"
        private const val KEY_IS_GEO_CHECKIN = "is_geo_checkin"

        fun newInstance(
            store: Store,
            welcomeText: String?,
            isGeoCheckin: Boolean
        ): CheckInStoreDialog {
            val dialog = CheckInStoreDialog()
            val bundle = Bundle()
            bundle.putString(KEY_STORE_NAME, store.name)
            bundle.putSerializable(KEY_STORE_RETAIL_GROUP, store.retailGroup)
            bundle.putString(KEY_WELCOME_TEXT, welcomeText)
            bundle.putBoolean(KEY_IS_GEO_CHECKIN, isGeoCheckin)
            dialog.arguments = bundle
            return dialog
        }

        fun getDialog(
            fm: FragmentManager,
            store: Store,
            welcomeText: String?,
            isGeoCheckin: Boolean
        ): Single<Boolean> =
            Single.create { e ->
                val dialog = newInstance(store, welcomeText, isGeoCheckin)
                // Completing the dialog emits true and cancelling it emits false, so the Single's
                // result tells the caller which path the user took.
                dialog.listener = object : OnDialogConfirmListener {
                    override fun onCancel() {
                        e.onSuccess(false)
                    }

                    override fun onComplete() {
                        e.onSuccess(true)
                    }
                }
                dialog.show(fm, "checkin-dialog")
                // Disposing the subscription dismisses the dialog, so a caller that stops
                // listening does not leave it on screen.
                e.setCancellable {
                    dialog.dismiss()
                }
            }
    }

    override fun onAttach(context: Context) {
        // Injection has to run before setup, because the setup lambda reads viewModelProvider.
        AndroidSupportInjection.inject(this)
        setup(R.layout.ss_checkin_store_dialog, 365) {
            viewModelProvider.get().apply {
                // If there are no arguments, the view model receives none of the store values.
                arguments?.let {
                    setStoreName(it.getString(KEY_STORE_NAME)!!)
                    setRetailGroup(it.getSerializable(KEY_STORE_RETAIL_GROUP) as RetailGroup)
                    setWelcomeText(it.getString(KEY_WELCOME_TEXT))
                    setGeoCheckin(it.getBoolean(KEY_IS_GEO_CHECKIN))
                }
            }

        }
        super.onAttach(context)
    }

    override fun onCancel() {
        listener.onCancel()
    }

    override fun onComplete() {
        listener.onComplete()
    }

    override fun onStart() {
        super.onStart()
        // A dialog shown without getDialog has no listener. It is dismissed here so that a later
        // onCancel or onComplete does not read the uninitialized lateinit property and throw.
        if (!::listener.isInitialized) {
            Timber.i("Trying to start a CheckInStoreDialog without hooked listener")
            dismiss()
        }
    }
}
