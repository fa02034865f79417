/*
 * Base fragment for menu screens; it hosts the menu view model, and finishing it closes the whole
 * activity.
 */
package dk.meldenia.coopplus.moremenu.base

import androidx.databinding.ViewDataBinding
import dk.meldenia.coopplus.core.arch.BaseViewModelFragment

abstract class BaseMenuFragment<VM : BaseMenuViewModel, B : ViewDataBinding>
    : BaseViewModelFragment<VM, B>(),
    BaseMenuViewModel.Host {

    override fun finish() = requireActivity().finish()
}
