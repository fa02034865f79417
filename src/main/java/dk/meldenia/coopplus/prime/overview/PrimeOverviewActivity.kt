/*
 * Shows its nav target inside one fragment container and acts as the Dagger injector for its
 * children. onCreate injects, binds the container layout with a default view model, then navigates
 * the target in; onNewIntent repeats this with the target from the nav-target extra. Simple
 * targets carrying a container id are redirected into this container, and others go to the base
 * class.
 */
package dk.meldenia.coopplus.prime.overview

import android.content.Intent
import android.os.Bundle
import dagger.android.AndroidInjection
import dagger.android.AndroidInjector
import dagger.android.DispatchingAndroidInjector
import dagger.android.HasAndroidInjector
import dk.meldenia.coopplus.R
import dk.meldenia.coopplus.core.arch.BaseViewModelActivity
import dk.meldenia.coopplus.core.arch.navigateTo
import dk.meldenia.coopplus.core.arch.mvvm.DefaultViewModel
import dk.meldenia.coopplus.core.navigation.target.NavTarget
import dk.meldenia.coopplus.core.navigation.target.SimpleNavTarget
import dk.meldenia.coopplus.databinding.PrimeOnboardingScreenBinding
import io.brivafen.mvvm.ViewModel
import javax.inject.Inject

class PrimeOverviewActivity : BaseViewModelActivity<ViewModel, PrimeOnboardingScreenBinding>(), HasAndroidInjector {

    @Inject
    lateinit var dispatchingAndroidInjector: DispatchingAndroidInjector<Any>
    override fun androidInjector(): AndroidInjector<Any> = dispatchingAndroidInjector

    override fun onCreate(savedInstanceState: Bundle?) {
        AndroidInjection.inject(this)
        val intentTarget = navTarget as SimpleNavTarget
        setupBinding(R.layout.activity_simple_container, 365) { DefaultViewModel() }
        super.onCreate(savedInstanceState)
        navigateTo(intentTarget, containerId)
    }

    override fun onNewIntent(intent: Intent?) {
        super.onNewIntent(intent)
        // Requires the extra to be present; a null intent or a missing target makes this cast
        // throw.
        val intentTarget = intent?.getParcelableExtra<SimpleNavTarget>("mvvm.nav.nav-target") as SimpleNavTarget
        navigateTo(intentTarget, containerId)
    }

    override fun navigateTo(target: NavTarget) {
        if (target is SimpleNavTarget && target.containerId != null) {
            // The target's own container id only selects this branch; this activity's container is
            // always used.
            navigateTo(target, containerId, true)
        } else {
            super.navigateTo(target)
        }
    }

    companion object {
        private const val containerId = R.id.fragment_container
    }
}
