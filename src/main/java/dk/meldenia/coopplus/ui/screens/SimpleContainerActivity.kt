/*
 * Hosts one fragment in a single container. It opens the nav target the activity was started with,
 * and again opens any nav target delivered through a new intent. Entering slides the content up
 * from the bottom, and going back slides it down.
 */
package dk.meldenia.coopplus.ui.screens

import android.content.Intent
import android.os.Bundle
import dagger.android.AndroidInjection
import dagger.android.AndroidInjector
import dagger.android.DispatchingAndroidInjector
import dagger.android.HasAndroidInjector
import dk.meldenia.coopplus.core.arch.BaseActivity
import dk.meldenia.coopplus.core.arch.Navigator
import dk.meldenia.coopplus.core.navigation.target.NavTarget
import dk.meldenia.coopplus.core.navigation.target.SimpleNavTarget
import dk.meldenia.coopplus.ui.R
import javax.inject.Inject

/**
 * Simple container activity that just shows a single Fragment.
 */
open class SimpleContainerActivity : BaseActivity(), HasAndroidInjector {
    companion object {
        private val containerId = R.id.fragment_container
    }

    @Inject
    lateinit var dispatchingAndroidInjector: DispatchingAndroidInjector<Any>

    override fun androidInjector(): AndroidInjector<Any> = dispatchingAndroidInjector

    override fun onBackPressed() {
        super.onBackPressed()
        overridePendingTransition(R.anim.nav_stay, R.anim.nav_slide_to_bottom)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        // Dagger injection happens before super.onCreate, as Dagger Android expects for
        // activities.
        AndroidInjection.inject(this)
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_simple_container)
        Navigator.navigateTo(this, navTarget as NavTarget, containerId)
        overridePendingTransition(R.anim.nav_slide_from_bottom, R.anim.nav_stay)
    }

    override fun onNewIntent(intent: Intent?) {
        super.onNewIntent(intent)
        // A null intent, or one without this extra, leaves the current content in place.
        intent?.getParcelableExtra<SimpleNavTarget>("mvvm.nav.nav-target")?.let {
            Navigator.navigateTo(this, it, containerId)
        }
    }

    // Redirect to this Activity if NavTargets are compliant
    override fun navigateTo(target: NavTarget) {
        // A SimpleNavTarget that names an activity class is shown in this activity's container;
        // any other target is handled by the base activity.
        if (target is SimpleNavTarget && target.activityClass != null) {
            Navigator.navigateTo(this, target, containerId, true)
        } else {
            super.navigateTo(target)
        }
    }
}
