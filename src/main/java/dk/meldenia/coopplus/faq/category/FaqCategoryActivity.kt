/*
 * Shows an FAQ category screen: it injects itself with Dagger, binds a simple container layout to
 * a DefaultViewModel, and navigates to the SimpleNavTarget it was started with inside that
 * layout's fragment container. Opening slides the screen up from the bottom and back slides it
 * down, while the other screen stays still.
 */
package dk.meldenia.coopplus.faq.category

import android.os.Bundle
import dagger.android.AndroidInjection
import dagger.android.AndroidInjector
import dagger.android.DispatchingAndroidInjector
import dagger.android.HasAndroidInjector
import dk.meldenia.coopplus.core.arch.BaseViewModelActivity
import dk.meldenia.coopplus.core.arch.navigateToTarget
import dk.meldenia.coopplus.core.arch.mvvm.DefaultViewModel
import dk.meldenia.coopplus.core.navigation.target.SimpleNavTarget
import dk.meldenia.coopplus.faq.BR
import dk.meldenia.coopplus.faq.R
import dk.meldenia.coopplus.ui.databinding.ActivitySimpleContainerBinding
import javax.inject.Inject
import javax.inject.Provider

class FaqCategoryActivity : BaseViewModelActivity<DefaultViewModel, ActivitySimpleContainerBinding>(),
    HasAndroidInjector {

    companion object {

        private val fragmentContainerId: Int = R.id.fragment_container
    }

    @Inject lateinit var viewModelProvider: Provider<DefaultViewModel>

    @Inject lateinit var dispatchingAndroidInjector: DispatchingAndroidInjector<Any>


    /**
     * Lets fragments hosted here be injected through this activity's dispatching injector.
     */
    override fun androidInjector(): AndroidInjector<Any> {
        return dispatchingAndroidInjector
    }

    override fun onBackPressed() {
        super.onBackPressed()
        overridePendingTransition(R.anim.nav_stay, R.anim.nav_slide_to_bottom)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        // Injection must come first, because the bound reference viewModelProvider::get reads the
        // lateinit field and would throw if it were unset.
        AndroidInjection.inject(this)
        // This cast throws if navTarget is not a SimpleNavTarget.
        val target = navTarget as SimpleNavTarget
        setupBinding(R.layout.activity_simple_container, BR.viewModel, viewModelProvider::get)
        super.onCreate(savedInstanceState)
        navigateToTarget(this, target, fragmentContainerId, false, false)
        overridePendingTransition(R.anim.nav_slide_from_bottom, R.anim.nav_stay)
    }
}
