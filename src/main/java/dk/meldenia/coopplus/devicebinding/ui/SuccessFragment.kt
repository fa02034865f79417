/*
 * Shows the screen that follows a successful binding. Injection runs before the base attach so
 * createViewModel can read viewModelProvider, and once the view exists the toolbar close action
 * calls the view model's dismiss.
 */
package dk.meldenia.coopplus.devicebinding.ui

import android.content.Context
import android.os.Bundle
import android.view.View
import dagger.android.support.AndroidSupportInjection
import dk.meldenia.coopplus.ui.screens.ScreenFragment
import javax.inject.Inject
import javax.inject.Provider

class SuccessFragment: ScreenFragment<SuccessViewModel>() {
    @Inject
    lateinit var viewModelProvider: Provider<SuccessViewModel>
    /**
     * Fixed at true, so hasBackButton always reports a back button.
     */
    private val showsBackButton: Boolean = true

    override fun createViewModel() = viewModelProvider.get()

    fun hasBackButton(): Boolean = showsBackButton

    override fun onAttach(context: Context) {
        AndroidSupportInjection.inject(this)
        super.onAttach(context)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        binding.toolbar.onCloseAction = { viewModel.dismiss() }
    }
}
