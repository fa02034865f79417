/*
 * Shows the stamp card tutorial as a full-screen dialog fragment and turns the user's choice into
 * an RxJava Maybe. showDialog wraps a DialogSubscriber, and each subscription creates and shows
 * its own dialog. The listener maps confirm to onSuccess and dismissal to onComplete. Button
 * presses reach the listener through view model property changes, while back or outside-touch
 * cancellation reaches it through onCancel.
 */
package dk.meldenia.coopplus.offers.presentation.summary

import android.content.Context
import android.content.DialogInterface
import android.os.Bundle
import android.view.ViewGroup.LayoutParams.MATCH_PARENT
import androidx.core.os.bundleOf
import androidx.fragment.app.FragmentManager
import dagger.android.support.AndroidSupportInjection
import dk.meldenia.coopplus.core.arch.BaseDialogFragment
import dk.meldenia.coopplus.offers.BindingIds
import dk.meldenia.coopplus.offers.R
import dk.meldenia.coopplus.offers.databinding.OfferSectionBinding
import io.reactivex.Maybe
import io.reactivex.MaybeEmitter
import io.reactivex.MaybeOnSubscribe
import io.reactivex.functions.Cancellable
import javax.inject.Inject
import javax.inject.Provider

class TutorialDialog : BaseDialogFragment<TutorialViewModel, OfferSectionBinding>() {

    @Inject
    internal lateinit var viewModelProvider: Provider<TutorialViewModel>

    /**
     * Only DialogSubscriber sets this, so a dialog the FragmentManager recreates has no listener.
     * Every use therefore checks isInitialized and otherwise just dismisses.
     */
    private lateinit var listener: TutorialViewModel.TutorialListener
    /**
     * Read from the arguments Bundle so it survives recreation. requireArguments throws if no
     * arguments were set.
     */
    private val firstActivation get() = requireArguments().getBoolean(KEY_IS_FIRST_ACTIVATION)

    companion object {

        private const val KEY_IS_FIRST_ACTIVATION = "KEY_IS_FIRST_ACTIVATION"

        private fun newInstance(): TutorialDialog = TutorialDialog()

        fun showDialog(fm: FragmentManager, firstActivation: Boolean): Maybe<Unit> =
            Maybe.create(DialogSubscriber(firstActivation, fm))

        /**
         * A cancellable action that dismisses the given tutorial dialog.
         */
        private class DismissAction(private val dialog: TutorialDialog) : Cancellable {

            override fun cancel() {
                dialog.dismiss()
            }
        }

        /**
         * Custom subscriber that sets up the tutorial dialog when subscribing.
         */
        private class DialogSubscriber(
            private val firstActivation: Boolean,
            private val fragmentManager: FragmentManager
        ) : MaybeOnSubscribe<Unit> {

            override fun subscribe(emitter: MaybeEmitter<Unit>) {

                val dialog = newInstance().apply {
                    listener = object : TutorialViewModel.TutorialListener {
                        override fun onConfirm() {
                            emitter.onSuccess(Unit)
                        }

                        override fun onDismiss() {
                            emitter.onComplete()
                        }
                    }
                    arguments = bundleOf(KEY_IS_FIRST_ACTIVATION to this@DialogSubscriber.firstActivation)
                }
                dialog.show(fragmentManager, "StampCardOfferTutorialDialog")

                // Disposing the subscription dismisses the dialog. The emitter also disposes after
                // onSuccess or onComplete, so either listener callback closes the dialog through
                // this action.
                emitter.setCancellable(DismissAction(dialog))
            }
        }
    }

    override fun applyFullScreenLayout() {
        dialog?.window?.setLayout(MATCH_PARENT, MATCH_PARENT)
    }

    /**
     * Injection and view model setup run before super.onAttach. The factory lambda reads
     * firstActivation from the arguments, which DialogSubscriber sets before show.
     */
    override fun onAttach(context: Context) {
        AndroidSupportInjection.inject(this)

        initViewModel(R.layout.stamp_card_offer_tutorial_dialog, BindingIds.viewModel) {
            viewModelProvider.get().also { it.initialize(firstActivation) }
        }

        super.onAttach(context)
    }

    override fun onCancel(dialog: DialogInterface) {
        super.onCancel(dialog)
        // Cancellation counts as a dismissal, so the Maybe completes empty.
        if (::listener.isInitialized) this.listener.onDismiss()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        bindButtons()
    }

    /**
     * Sets up the tutorial dialog button listeners.
     */
    private fun bindButtons() {
        // The callback fires on every change, so it acts only when the flag has become true.
        viewModel.onPropertyChange(BindingIds.activateClicked) {
            if (viewModel.activateClicked) {
                if (::listener.isInitialized) listener.onConfirm() else dismiss()
            }
        }
        viewModel.onPropertyChange(BindingIds.closeClicked) {
            if (viewModel.closeClicked) {
                if (::listener.isInitialized) listener.onDismiss() else dismiss()
            }
        }
    }
}
