/*
 * Fragment base that shows the animated status screen layout, bound to a view model each subclass
 * builds. It registers itself with the base fragment during attach and asks for dark status bar
 * text.
 */
package dk.meldenia.coopplus.ui.screens

import android.content.Context
import androidx.annotation.LayoutRes
import dk.meldenia.coopplus.core.arch.BaseViewModelFragment
import dk.meldenia.coopplus.ui.BR
import dk.meldenia.coopplus.ui.R
import dk.meldenia.coopplus.ui.databinding.AnimatedStatusScreenBinding
import io.brivafen.mvvm.BaseViewModel

abstract class BaseAnimatedStatusFragment<VM : AnimatedStatusViewModel> : BaseViewModelFragment<VM, AnimatedStatusScreenBinding>() {

    override fun onAttach(context: Context) {
        // Passes the layout, the data binding variable id and buildViewModel as the factory, and
        // does this before super.onAttach runs.
        setupViewModel(R.layout.animated_status_screen, BR.viewModel, this::buildViewModel)
        super.onAttach(context)
    }

    /**
     * Each subclass returns the concrete status view model used for the screen.
     */
    protected abstract fun buildViewModel(): VM

    override val requestDarkStatusBarText = true

    /**
     * Status view model that only holds fixed values from its constructor; title, subtitle and
     * message default to null.
     */
    open class DefaultAnimatedStatusViewModel<C>(
        @get:LayoutRes override val layoutRes: Int,
        override val title: String? = null,
        override val subtitle: String? = null,
        override val message: String? = null
    ) : BaseViewModel<C>(), AnimatedStatusViewModel {}

    override fun onDestroyView() {
        super.onDestroyView()
    }
}
