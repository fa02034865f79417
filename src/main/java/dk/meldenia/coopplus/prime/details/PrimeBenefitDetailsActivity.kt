/*
 * Hosts Prime benefit screens in one fragment container: onCreate injects dependencies, binds the
 * layout with a plain DefaultViewModel and opens the NavTarget the activity was started with.
 * Later targets that carry a fragment open in the same container, and the rest go to the base
 * activity. Entry slides up from the bottom, and back press slides the screen back down.
 */
package dk.meldenia.coopplus.prime.details

import android.os.Bundle
import dagger.android.AndroidInjection
import dagger.android.AndroidInjector
import dagger.android.DispatchingAndroidInjector
import dagger.android.HasAndroidInjector
import dk.meldenia.coopplus.databinding.PrimeBenefitDetailsContainerScreenBinding
import dk.meldenia.coopplus.core.arch.BaseViewModelActivity
import dk.meldenia.coopplus.core.arch.openTarget
import dk.meldenia.coopplus.core.arch.mvvm.DefaultViewModel
import dk.meldenia.coopplus.core.navigation.target.NavTarget
import dk.meldenia.coopplus.core.navigation.target.SimpleNavTarget
import dk.meldenia.coopplus.prime.R
import javax.inject.Inject

/**
 * Activity hosting details about Prime benefits.
 *
 */
class PrimeBenefitDetailsActivity :
    BaseViewModelActivity<DefaultViewModel, PrimeBenefitDetailsContainerScreenBinding>(),
    HasAndroidInjector {
    @Inject
    lateinit var dispatchingAndroidInjector: DispatchingAndroidInjector<Any>

    /**
     * Exposes the injector to fragments hosted here, so they can be injected through this
     * activity.
     */
    override fun androidInjector(): AndroidInjector<Any> {
        return dispatchingAndroidInjector
    }

    override fun onBackPressed() {
        super.onBackPressed()
        overridePendingTransition(R.anim.nav_stay, R.anim.nav_slide_to_bottom)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        // Injection runs before super.onCreate, as Dagger's Android injection requires.
        AndroidInjection.inject(this)
        bindLayout(dk.meldenia.coopplus.R.layout.prime_benefit_details_container_screen,
            365,
            { DefaultViewModel() })
        super.onCreate(savedInstanceState)
        // The activity must be started with a NavTarget; the cast throws if none is found or it
        // has another type.
        val target = getNavTarget() as NavTarget
        openTarget(this, target, binding.fragmentContainer.id)
        overridePendingTransition(R.anim.nav_slide_from_bottom, R.anim.nav_stay)
    }

    // Targets that carry a fragment are shown in this activity's own container.
    override fun navigateTo(target: NavTarget) {
        if (target is SimpleNavTarget
            && target.fragmentClass != null) {
            openTarget(this, target, binding.fragmentContainer.id, true)
        } else {
            super.navigateTo(target)
        }
    }
}
