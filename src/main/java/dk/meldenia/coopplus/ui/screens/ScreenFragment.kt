/*
 * Base fragment for status screens that inflates the animated status layout, binds the subclass's
 * ScreenState to it, and plays the layout's animation each time the fragment resumes.
 */
package dk.meldenia.coopplus.ui.screens

import android.content.Context
import dk.meldenia.coopplus.core.arch.BaseViewModelFragment
import dk.meldenia.coopplus.ui.BindingVariables
import dk.meldenia.coopplus.ui.R
import dk.meldenia.coopplus.ui.databinding.AnimatedStatusScreenBinding
import io.reactivex.Completable
import io.reactivex.android.schedulers.AndroidSchedulers
import java.util.concurrent.TimeUnit

abstract class ScreenFragment<VM : ScreenState> : BaseViewModelFragment<VM, AnimatedStatusScreenBinding>() {

    override fun onAttach(context: Context) {
        // The layout, the binding variable and the view model factory are handed over before the
        // base class's onAttach runs.
        initViewModel(layoutId = R.layout.animated_status_screen, variableId = BindingVariables.screen) { createViewModel() }
        super.onAttach(context)
    }

    protected abstract fun createViewModel(): VM

    override val requestDarkStatusBarText: Boolean = true

    override fun onResume() {
        super.onResume()
        // Without an icon the animation starts right away, otherwise after a short delay
        if (viewModel.getIconRes() == -1) {
            binding.animationView.playAnimation()
        } else {
            Completable.timer(300, TimeUnit.MILLISECONDS, AndroidSchedulers.mainThread()).subscribe { binding.animationView.playAnimation() }.disposeOnDestroy()
        }
    }
}
