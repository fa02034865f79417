/*
 * Splash activity that injects itself and builds its view model with the launching intent
 * attached. Any navigation the base class performs is followed by finish(), so the splash screen
 * is not kept behind the new screen.
 */
package dk.meldenia.coopplus.splash

import android.os.Bundle
import dagger.android.AndroidInjection
import dk.meldenia.coopplus.core.arch.BaseViewModelActivity
import dk.meldenia.coopplus.core.navigation.target.NavTarget
import dk.meldenia.coopplus.splash.databinding.SplashScreenBindingBase
import javax.inject.Inject
import javax.inject.Provider

class SplashActivity : BaseViewModelActivity<SplashViewModel, SplashScreenBindingBase>() {

    @Inject lateinit var viewModelProvider: Provider<SplashViewModel>

    override val isEnabled: Boolean get() = true

    override fun onCreate(bundle: Bundle?) {
        AndroidInjection.inject(this)
        // Injection runs first because the factory lambda reads viewModelProvider; this also
        // happens before super.onCreate.
        initViewModel(R.layout.splash_screen, BR.viewModel) { viewModelProvider.get().apply { navigationIntent = intent } }
        super.onCreate(bundle)
    }

    override fun navigateTo(target: NavTarget) {
        super.navigateTo(target)
        finish()
    }
}
