/*
 * Sandbox screen for two money views. Tapping the first gives it a new random target amount, and
 * tapping the second flips its selected state.
 */
package dk.meldenia.coopplus.sandbox.screens

import android.content.Context
import android.os.Bundle
import android.view.View
import dagger.android.support.AndroidSupportInjection
import dk.meldenia.coopplus.core.arch.BaseViewModelFragment
import dk.meldenia.coopplus.core.arch.controllers.ScreenViewModel
import dk.meldenia.coopplus.sandbox.R
import dk.meldenia.coopplus.sandbox.SandboxConstants
import dk.meldenia.coopplus.sandbox.databinding.MoneyBaseBinding
import kotlin.random.Random

class SandboxMoneyFragment : BaseViewModelFragment<ScreenViewModel, MoneyBaseBinding>() {

    private val showToolbar = true

    override fun onAttach(context: Context) {
        AndroidSupportInjection.inject(this)
        initViewModel(R.layout.sandbox_money_screen, SandboxConstants.TEST_ID) {
            ScreenViewModel()
        }
        super.onAttach(context)
    }

    override fun showVoucher(): Boolean {
        return showToolbar
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        binding.randomMoneyView.setOnClickListener {
            // nextInt(1000) gives a whole part from 0 to 999, and nextInt(100)/100 gives a
            // fraction from 0.00 to 0.99, so the amount runs from 0 to 999.99. For example, 42 and
            // 7 give about 42.07 as a Float.
            binding.randomMoneyView.targetAmount = ((Random.nextInt(1000) + Random.nextInt(100).toFloat() / 100))
        }
        // This lambda's view is the tapped view, shadowing onViewCreated's parameter, and each tap
        // inverts its isSelected.
        binding.selectableMoneyView.setOnClickListener { view ->
            view.isSelected = !view.isSelected
        }
    }


}
