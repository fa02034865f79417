/*
 * Wires a Navigation component host to an AppNavigator and serves the BaseDashboardFragment
 * callbacks. onCreate sets the subclass's graph on the nav host's controller, registers a
 * NestedGraphNavigator, binds the AppNavigator and hands the controller to the view model.
 * onDestroy unbinds, and onStart/onStop drive the navigator's resume and pause. Fragment callbacks
 * reach the nav host's topmost child fragment, the tab bar view or the hint overlay.
 */
package dk.meldenia.coopplus.dashboard.base

import android.os.Bundle
import androidx.navigation.NavController
import androidx.navigation.NavDirections
import androidx.navigation.fragment.NavHostFragment
import dagger.android.AndroidInjector
import dagger.android.DispatchingAndroidInjector
import dagger.android.HasAndroidInjector
import dk.meldenia.coopplus.R
import dk.meldenia.coopplus.core.arch.BackPressHandler
import dk.meldenia.coopplus.core.arch.BaseViewModelActivity
import dk.meldenia.coopplus.core.arch.SavedStateCallback
import dk.meldenia.coopplus.core.navigation.AppNavigator
import dk.meldenia.coopplus.core.navigation.NestedGraphNavigator
import dk.meldenia.coopplus.core.services.AppInfo
import dk.meldenia.coopplus.core.ui.hintview.Hint
import dk.meldenia.coopplus.core.ui.hintview.HintView
import dk.meldenia.coopplus.core.ui.hintview.HintViewOverlay
import dk.meldenia.coopplus.dashboard.base.binding.DashboardScreenBinding
import dk.meldenia.coopplus.dashboard.base.tabbar.Tab
import dk.meldenia.coopplus.dashboard.base.tabbar.TabbarView
import io.reactivex.Completable
import io.reactivex.android.schedulers.AndroidSchedulers
import timber.log.Timber

abstract class DashboardBaseActivity : BaseViewModelActivity<BaseDashboardFragment, DashboardScreenBinding>(), HasAndroidInjector, BaseDashboardFragment.Callbacks {

    abstract val appNavigator: AppNavigator
    private lateinit var navController : NavController
    abstract val dispatchingAndroidInjector : DispatchingAndroidInjector<Any>
    abstract val navGraphResId: Int

    /**
     * The fragment is looked up on every access. The cast throws if the container holds anything
     * other than a NavHostFragment.
     */
    private val navHostFragment: NavHostFragment
        get() {
            return supportFragmentManager.findFragmentById(R.id.nav_graph_container) as NavHostFragment
        }

    override fun getTabPosition(tab: Tab): Int {
        // The tab's position is the view id the tab bar reports for it, looked up from the root
        // binding each call.
        return binding.root.findViewById<TabbarView>(R.id.tabbar).getTabViewId(tab)
    }

    override fun androidInjector(): AndroidInjector<Any> {
        return dispatchingAndroidInjector
    }

    override fun onArgsReceived(args: Bundle) {
        val fragment = navHostFragment.childFragmentManager.fragments
        // Only the last child fragment gets the args, and only if it implements
        // SavedStateCallback; otherwise they are dropped.
        if (fragment.isNotEmpty()) {
            (fragment.last() as? SavedStateCallback)?.saveState(args)
        }
    }

    // Delegates the back press to the top fragment of the nav host, if it handles it.
    override fun isAtRootDestination(): Boolean {
        val fragment = navHostFragment.childFragmentManager.fragments
        if (fragment.isNotEmpty()) {
            // Returns false when there are no fragments or the top one does not handle back
            // presses.
            return (fragment.last() as? BackPressHandler)?.handleBackPress() ?: false
        }
        return false
    }

    override fun showHint(hint: Hint): Completable {
        val hintViewOverlay = binding.hintView
        // The Completable completes when the overlay reports a dismissal. Disposing it dismisses
        // all hints through the cancellable, and subscribeOn runs this view work on the main
        // thread.
        return Completable.create { emitter ->
            hintViewOverlay.setOnHintViewDismissedListener(object : HintViewOverlay.OnHintViewDismissedListener {
                override fun onHintViewDismissed(view: HintView) {
                    // The listener is cleared first so later dismissals do not reach an emitter
                    // that has already completed.
                    hintViewOverlay.setOnHintViewDismissedListener(null)
                    emitter.onComplete()
                }
            })
            hintViewOverlay.addHint(hint)
            emitter.setCancellable {
                hintViewOverlay.dismissAll(false)
            }
        }.subscribeOn(AndroidSchedulers.mainThread())
    }

    override fun onBackPressed() {
        Timber.d("Handling back press.")
        // The navigator first tries to step back within the graph; the activity's default back
        // behaviour runs only when it cannot.
        if (!appNavigator.canGoBackInGraph()) {
            super.onBackPressed()
        }
    }

    /**
     * An action the graph does not hold counts as unknown. It throws when not testing or when
     * debuggable. Otherwise it logs and skips navigation.
     */
    protected fun navigateTo(directions: NavDirections) {
        // The action is looked up on the root graph and not on the current destination; a missing
        // action gives null, which counts as id 0.
        val dest = navController.graph.getAction(directions.actionId)

        if ((dest?.destinationId ?: 0) == 0) {
            val exc = IllegalStateException("Unknown destination id obtained from args handling: ${resources.getResourceName(directions.actionId)}")
            if (AppInfo.isNotTesting() || AppInfo.isDebuggable()) {
                throw exc
            } else {
                Timber.e(exc)
                return
            }
        }

        appNavigator.navigateTo(directions)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Setup order matters: the controller gets its graph, then the extra navigator, then the
        // AppNavigator bind, then the view model reference, all before any navigateTo call.
        navController = navHostFragment.navController
        navController.setGraph(navGraphResId)
        navController.navigatorProvider.addNavigator(NestedGraphNavigator(appNavigator, navController.navigatorProvider))
        appNavigator.bind(navController)
        viewModel.navController = navController
    }

    override fun onDestroy() {
        super.onDestroy()
        // Pairs with bind in onCreate, so the navigator drops the controller of a destroyed
        // activity.
        appNavigator.unbind()
    }

    override fun onStart() {
        super.onStart()
        // The navigator's resume and pause follow onStart and onStop, not onResume and onPause.
        appNavigator.onResume()
    }

    override fun onStop() {
        super.onStop()
        appNavigator.onPause()
    }

}
