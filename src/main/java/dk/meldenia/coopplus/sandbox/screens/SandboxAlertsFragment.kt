/*
 * Sandbox screen with five buttons, each opening a different kind of dialog and showing that
 * dialog's result in a short toast. Each dialog call returns a stream. The click handler
 * subscribes to it, shows a toast on each emission and hands the subscription to
 * disposeOnDestroyView. Every click opens a new dialog with its own subscription. Injection and
 * view-model setup run in onAttach before the base class's onAttach.
 */
package dk.meldenia.coopplus.sandbox.screens

import android.content.Context
import android.os.Bundle
import android.view.View
import android.widget.Toast
import dagger.android.support.AndroidSupportInjection
import dk.meldenia.coopplus.core.arch.BaseViewModelFragment
import dk.meldenia.coopplus.core.arch.controllers.ScreenViewModel
import dk.meldenia.coopplus.core.arch.utils.DialogAction
import dk.meldenia.coopplus.core.optional.Optional
import dk.meldenia.coopplus.core.error.NetworkUnavailableError as GenericNetworkError
import dk.meldenia.coopplus.sandbox.R
import dk.meldenia.coopplus.sandbox.SandboxConstants
import dk.meldenia.coopplus.sandbox.databinding.AlertBaseBinding

class SandboxAlertsFragment : BaseViewModelFragment<ScreenViewModel, AlertBaseBinding>() {

    private val showToolbar = true

    /**
     * Injection and initViewModel run before super.onAttach. The factory lambda builds a plain
     * ScreenViewModel for this layout and SandboxConstants.TEST_ID.
     */
    override fun onAttach(context: Context) {
        AndroidSupportInjection.inject(this)
        initViewModel(R.layout.sandbox_alerts_screen, SandboxConstants.TEST_ID) {
            ScreenViewModel()
        }
        super.onAttach(context)
    }

    /**
     * Always true, because showToolbar is a fixed val.
     */
    override fun showVoucher(): Boolean {
        return showToolbar
    }

    /**
     * The mapping does not follow button order: tertiary opens the dismissible dialog, quaternary
     * the error dialog, secondary the confirmation, primary the action dialog and quinary the
     * input dialog.
     */
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        setupDismissibleDialogButton()
        setupErrorDialogButton()
        setupConfirmationDialogButton()
        setupActionDialogButton()
        setupInputDialogButton()
    }

    /**
     * The input dialog emits an Optional string. When orNull() gives null, the template prints the
     * text null, so the toast reads Input: 'null'.
     */
    private fun setupInputDialogButton() {
        binding.quinaryButton.setOnClickListener {
            showInputDialog(
                R.string.alert_input_title,
                R.string.alert_input_body,
                R.string.alert_input_hint,
                R.string.alert_input_confirm,
                R.string.alert_input_cancel
            )
                .subscribe { input: Optional<String> ->
                    Toast.makeText(requireContext(), "Input: '${input.orNull()}'", Toast.LENGTH_SHORT).show()
                }
                .disposeOnDestroyView()
        }
    }

    /**
     * The emitted DialogAction goes into the toast through its string form, so the toast shows
     * whichever action the dialog reports.
     */
    private fun setupActionDialogButton() {
        binding.primaryButton.setOnClickListener {
            showActionDialog(
                R.string.alert_actions_title,
                R.string.alert_actions_body,
                R.string.alert_actions_confirm,
                R.string.alert_actions_cancel
            ).subscribe { action: DialogAction ->
                Toast.makeText(requireContext(), "Action: $action", Toast.LENGTH_SHORT).show()
            }.disposeOnDestroyView()
        }
    }

    /**
     * The confirmation dialog emits a Boolean, and the toast shows it under a logout label
     * whatever the dialog text says.
     */
    private fun setupConfirmationDialogButton() {
        binding.secondaryButton.setOnClickListener {
            showConfirmationDialog(
                R.string.alert_confirmation_title,
                R.string.alert_confirmation_body,
                R.string.alert_confirmation_confirm,
                R.string.alert_confirmation_cancel
            ).subscribe { isSuccess: Boolean ->
                Toast.makeText(
                    requireContext(),
                    "Logout confirmed: $isSuccess",
                    Toast.LENGTH_SHORT
                )
                    .show()
            }.disposeOnDestroyView()
        }
    }

    /**
     * Passes the network-unavailable error object, imported under the alias GenericNetworkError.
     * The subscriber ignores the emitted value and shows fixed text.
     */
    private fun setupErrorDialogButton() {
        binding.quaternaryButton.setOnClickListener {
            showErrorDialog(GenericNetworkError)
                .subscribe { Toast.makeText(requireContext(), "Error Alert dismissed", Toast.LENGTH_SHORT).show() }
                .disposeOnDestroyView()
        }
    }

    /**
     * Like the error dialog, the emitted value is ignored, and any emission shows the same
     * dismissed toast.
     */
    private fun setupDismissibleDialogButton() {
        binding.tertiaryButton.setOnClickListener {
            showDismissibleDialog2(R.string.alert_dismissible_title, R.string.alert_dismissible_body)
                .subscribe { Toast.makeText(requireContext(), "Alert Dismissed", Toast.LENGTH_SHORT).show() }
                .disposeOnDestroyView()
        }
    }
}
