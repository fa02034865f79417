/*
 * Shows the voucher dialog full width and binds it to a VoucherViewModel. If no voucher is applied
 * yet, the soft keyboard is opened on the input field 500 ms later. Taps outside the dialog do not
 * cancel it.
 */
package dk.meldenia.coopplus.coopfood.ui

import android.app.Dialog
import android.content.Context
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.view.ViewGroup
import dk.meldenia.coopplus.coopfood.databinding.VoucherDialogBinding
import dk.meldenia.coopplus.core.utils.extensions.showSoftKeyboard

class VoucherDialog(context: Context, val viewModel: VoucherViewModel) : Dialog(context) {

    lateinit var binding: VoucherDialogBinding

    private fun scheduleFocus(): Boolean {
        // The runnable reads binding, so this is only called after onCreate has assigned it.
        return Handler(Looper.getMainLooper()).postDelayed({
            binding.inputField.showSoftKeyboard()
        }, 500)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = VoucherDialogBinding.inflate(layoutInflater)
        setContentView(binding.root)
        window?.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT)

        binding.setVoucherViewModel(viewModel)
        if (!viewModel.hasVoucher()) scheduleFocus()
        setCanceledOnTouchOutside(false)
    }
}
