/*
 * Hosts the prime onboarding flow as fragments in one container, with a toolbar whose back and
 * close buttons follow the fragment back stack. A back-stack listener reruns updateToolbar on
 * every change. Navigation starts from the activity's nav target in onCreate and from the intent
 * extra in onNewIntent. navigateTo restarts the flow in place when a target points back at this
 * activity, and otherwise hands off to the base class. The toolbar colour and title are reset
 * before each restart and on any back press the fragment doesn't handle.
 */
package dk.meldenia.coopplus.prime.onboarding

import android.content.Intent
import android.graphics.Color
import android.os.Bundle
import android.view.View
import androidx.annotation.ColorInt
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import dagger.android.AndroidInjection
import dagger.android.AndroidInjector
import dagger.android.DispatchingAndroidInjector
import dagger.android.HasAndroidInjector
import dk.meldenia.coopplus.R
import dk.meldenia.coopplus.databinding.PrimeOnboardingScreenBinding
import dk.meldenia.coopplus.core.arch.BackableFragment
import dk.meldenia.coopplus.core.arch.BaseViewModelActivity
import dk.meldenia.coopplus.core.arch.startNavigation
import dk.meldenia.coopplus.core.navigation.target.NavTarget
import dk.meldenia.coopplus.core.navigation.target.backTarget
import dk.meldenia.coopplus.core.navigation.target.SimpleNavTarget
import dk.meldenia.coopplus.prime.onboarding.confirmation.PrimeConfirmationFragment
import dk.meldenia.coopplus.prime.onboarding.pin.PrimePinCodeFragment
import dk.meldenia.coopplus.prime.onboarding.selector.PrimeChangeSubscriptionFragment
import dk.meldenia.coopplus.prime.onboarding.success.PrimeSuccessFragment
import javax.inject.Inject
import javax.inject.Provider

class PrimeOnboardingActivity :
    BaseViewModelActivity<PrimeOnboardingViewModel, PrimeOnboardingScreenBinding>(),
    PrimeOnboardingViewModel.Commands, ConfigurableToolbar, HasAndroidInjector {

    @Inject lateinit var dispatchingAndroidInjector: DispatchingAndroidInjector<Any>

    @Inject
    lateinit var viewModelProvider: Provider<PrimeOnboardingViewModel>

    private val fragmentContainerId: Int = R.id.fragment_container

    private val currentFragment: Fragment?
        get() = supportFragmentManager.findFragmentById(fragmentContainerId)

    private val onBackStackChangedListener = FragmentManager.OnBackStackChangedListener {
        updateToolbar()
    }

    /**
     * Back is wired only when the back stack has entries, and close is always wired. On the
     * success fragment both are then cleared, so the clearing must come after the setting.
     */
    private fun updateToolbar() {
        val showBack = supportFragmentManager.backStackEntryCount > 0
        binding.toolbar.setOnBack(if (showBack) View.OnClickListener { navigateTo(backTarget()) } else null)
        binding.toolbar.setOnClose(View.OnClickListener { onCloseClick() })
        if (currentFragment is PrimeSuccessFragment) {
            binding.toolbar.setOnBack(null)
            binding.toolbar.setOnClose(null)
        }
    }

    private fun onCloseClick() {
        // On the subscription selector, confirmation and PIN steps, close goes to the view model's
        // back handling instead of finishing. Any other fragment, or an empty container, finishes
        // the activity.
        when (currentFragment) {
            is PrimeChangeSubscriptionFragment -> viewModel.onBackClicked()
            is PrimeConfirmationFragment -> viewModel.onBackClicked()
            is PrimePinCodeFragment -> viewModel.onBackClicked()
            else -> closeScreen()
        }
    }

    private fun resetToolbarUI() {
        setContentColor(Color.WHITE)
        setToolbarTitle("")
    }

    override fun closeScreen() {
        finish()
    }

    override fun androidInjector(): AndroidInjector<Any> = dispatchingAndroidInjector

    override fun setToolbarTitle(title: String) {
        binding.toolbar.setToolbarTitle(title)
    }

    override fun setContentColor(@ColorInt color: Int) {
        binding.toolbar.setContentColor(color)
    }

    override fun onBackPressed() {
        // The current fragment gets first chance at the back press. A fragment that isn't a
        // BackableFragment, or that returns false, falls through to the toolbar reset and the
        // default behaviour.
        val fragmentListener = currentFragment as? BackableFragment
        val wasHandled = fragmentListener?.handleBackPressed() ?: false
        if (!wasHandled) {
            resetToolbarUI()
            super.onBackPressed()
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        // Injection must come first, because the bound reference viewModelProvider::get reads the
        // lateinit field, and both steps run before super.onCreate.
        AndroidInjection.inject(this)
        setupBinding(R.layout.prime_onboarding_screen, 365, viewModelProvider::get)
        super.onCreate(savedInstanceState)
        resetToolbarUI()
        supportFragmentManager.addOnBackStackChangedListener(onBackStackChangedListener)
        // Registering the listener doesn't fire it, so it is called once by hand to set up the
        // toolbar for the initial state.
        onBackStackChangedListener.onBackStackChanged()
        // The cast expects the base class's navTarget to be a SimpleNavTarget.
        startNavigation(navTarget as SimpleNavTarget, fragmentContainerId)
        overridePendingTransition(
            dk.meldenia.coopplus.prime.R.anim.nav_slide_from_bottom,
            dk.meldenia.coopplus.prime.R.anim.nav_stay
        )
    }

    override fun onDestroy() {
        // Removes the listener added in onCreate.
        supportFragmentManager.removeOnBackStackChangedListener(onBackStackChangedListener)
        super.onDestroy()
    }

    override fun onNewIntent(intent: Intent?) {
        super.onNewIntent(intent)
        resetToolbarUI()

        // Expects the new intent to carry a SimpleNavTarget under this key, because the result is
        // cast to a non-null type.
        val navTarget = intent?.getParcelableExtra<SimpleNavTarget>("mvvm.nav.nav-target") as SimpleNavTarget
        startNavigation(navTarget, fragmentContainerId)
    }

    override fun navigateTo(target: NavTarget) {
        val targetClearCurrentFlow = target as? SimpleNavTarget
        // True only for a SimpleNavTarget aimed at this activity class with non-null extras. A
        // target for any other activity, or one without extras, goes to super.navigateTo.
        val clearCurrentFlow = targetClearCurrentFlow?.activityClass == PrimeOnboardingActivity::class.java
                && targetClearCurrentFlow?.extras != null

        if (clearCurrentFlow) {
            resetToolbarUI()
            startNavigation(target, fragmentContainerId, true)
        }
        else {
            super.navigateTo(target)
        }
    }
}
