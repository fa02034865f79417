/*
 * Shows a barcode in a dialog and reports its end through a Completable. The companion builds the
 * fragment with both barcode strings in its arguments, gives it a listener that completes the
 * emitter, and shows it. onAttach injects the fragment and builds the view model from those
 * arguments, and onCreate then watches the view model's completion flag. Either completion or
 * cancellation calls the listener, and disposing the subscription dismisses the dialog.
 */
package dk.meldenia.coopplus.membercard.barcode

import android.content.Context
import android.content.DialogInterface
import android.os.Bundle
import android.view.ViewGroup
import androidx.core.os.bundleOf
import androidx.fragment.app.FragmentManager
import dagger.android.support.AndroidSupportInjection
import dk.meldenia.coopplus.core.arch.BaseDialogFragment
import dk.meldenia.coopplus.membercard.BR
import dk.meldenia.coopplus.membercard.R
import dk.meldenia.coopplus.membercard.binding.MemberBarcodeDialogBinding
import io.reactivex.Completable
import javax.inject.Inject
import javax.inject.Provider

class BarcodeDialogFragment : BaseDialogFragment<BarcodeViewModel, MemberBarcodeDialogBinding>() {

  @Inject
  lateinit var viewModelProvider: Provider<BarcodeViewModel>

  private lateinit var listener: BarcodeViewModel.Listener

  /**
   * Despite the name, this sizes the window to wrap its content rather than fill the screen.
   */
  override fun applyFullScreenLayout() {
    dialog?.window?.setLayout(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT)
  }

  override fun onAttach(context: Context) {
    // Injection must happen first, because the view model factory below reads viewModelProvider.
    AndroidSupportInjection.inject(this)
    initViewModel3(R.layout.member_barcode_dialog, BR.viewModel) {
      viewModelProvider.get().apply {
        // The raw string feeds barcodeText, which is encoded into the image, while the formatted
        // string becomes the displayed barcode text.
        arguments?.getString(ARG_BAR_CODE_STRING)?.let { barcodeText = it }
        arguments?.getString(ARG_FORMATTED_CODE)?.let { barcode = it }
      }
    }
    super.onAttach(context)

  }

  override fun onCancel(dialog: DialogInterface) {
    super.onCancel(dialog)

    // The listener is only set by showBarcodeDialog, so a fragment that the system recreates has
    // none, and the guard avoids a lateinit access exception.
    if (::listener.isInitialized) {
      listener.onComplete()
    }
  }

  override fun onCreate(savedInstanceState: Bundle?) {
    super.onCreate(savedInstanceState)

    bindDialogCompletion()
  }

  private fun bindDialogCompletion() {
    viewModel.onPropertyChange(BR.dialogCompleted) {
      if (viewModel.dialogCompleted) {
        // With no listener there is no subscriber to dispose the dialog, so it dismisses itself.
        if (::listener.isInitialized) listener.onComplete() else dismiss()
      }
    }
  }

  companion object {

    private const val ARG_BAR_CODE_STRING = "args.bar_code"
    private const val ARG_FORMATTED_CODE = "args.formatted_bar_code"

    fun showBarcodeDialog(fm: FragmentManager, barcodeString: String, formattedBarcode: String): Completable =
      Completable.create { e ->
        val dialog = createDialog(barcodeString, formattedBarcode)
          .apply {
            // The listener is set before show so that any completion reaches this emitter.
            listener = object : BarcodeViewModel.Listener {
              override fun onComplete() {
                e.onComplete()
              }
            }
          }
        dialog.show(fm, "bar-code-dialog")
        // Disposing the subscription, for example when the caller stops listening, closes the
        // dialog.
        e.setCancellable { dialog.dismiss() }
      }

    private fun createDialog(barcodeString: String, formattedBarcode: String): BarcodeDialogFragment =
      BarcodeDialogFragment()
        .apply {
          arguments = bundleOf(ARG_BAR_CODE_STRING to barcodeString, ARG_FORMATTED_CODE to formattedBarcode)
        }
  }


}
