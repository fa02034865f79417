/*
 * Sandbox screen where one trigger button flips the enabled state of other views that share the
 * button_trigger id. Each click walks the whole layout depth-first from the root. It toggles every
 * leaf view with that id except the trigger button itself.
 */
package dk.meldenia.coopplus.sandbox.screens

import android.content.Context
import android.os.Bundle
import android.view.View
import android.view.ViewGroup
import dagger.android.support.AndroidSupportInjection
import dk.meldenia.coopplus.core.arch.BaseViewModelFragment
import dk.meldenia.coopplus.core.arch.controllers.ScreenViewModel
import dk.meldenia.coopplus.sandbox.R
import dk.meldenia.coopplus.sandbox.SandboxConstants
import dk.meldenia.coopplus.sandbox.databinding.TriggerBaseBinding

class SandboxButtonsFragment : BaseViewModelFragment<ScreenViewModel, TriggerBaseBinding>() {

    private val showToolbar = true

    override fun onAttach(context: Context) {
        AndroidSupportInjection.inject(this)
        initViewModel(R.layout.sandbox_buttons_screen, SandboxConstants.TEST_ID) {
            ScreenViewModel()
        }
        super.onAttach(context)
    }

    override fun showVoucher(): Boolean {
        return showToolbar
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // The walk starts at binding.root on every click, so views anywhere in the layout are
        // reached.
        binding.triggerButton.setOnClickListener { toggleTriggerButtons(binding.root) }
    }

    /**
     * A view group is never toggled itself, even with a matching id, and only its children are
     * visited, in index order. Leaves fall through to the id check.
     */
    private fun toggleTriggerButtons(view: View) {
        when (view) {
            is ViewGroup -> {
                // Recurse if this is a view group
                (0 until view.childCount).forEach { i ->
                    view.getChildAt(i).run { toggleTriggerButtons(this) }
                }
            }
            else -> {
                // Several leaves can share this id, and every one except the trigger itself flips on each click.
                if (view.id != R.id.button_trigger || view === binding.triggerButton) {
                    // Leaves with another id, and the trigger button matched by identity, are left
                    // untouched.
                    return
                }
                // For example, an enabled leaf becomes disabled on the first click and enabled
                // again on the second, so each click inverts every matching leaf.
                view.isEnabled = !view.isEnabled
            }
        }
    }

}
