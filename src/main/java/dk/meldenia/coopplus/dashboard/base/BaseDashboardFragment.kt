/*
 * Keeps a dashboard's tab items in sync with navigation: despite its name this is a view model (it
 * extends BaseViewModel), and its content is a Callbacks. On activate() it subscribes to
 * background images, registers a NavController destination listener and hands bundleCallback to
 * navigationChannel. Each destination change maps the destination's parent graph id to a Tab
 * through resolveTab, marks the matching items as selected and notifies observers. Tab bar taps go
 * through navigateOrReselectTab. navController must be assigned before activate(), and
 * deactivate() removes the listener that activate() stored.
 */
package dk.meldenia.coopplus.dashboard.base

import android.net.Uri
import android.os.Bundle
import androidx.navigation.NavController
import androidx.navigation.NavDestination
import androidx.navigation.NavDirections
import androidx.navigation.NavOptions
import dk.meldenia.coopplus.core.arch.commands.OverlayCommands
import dk.meldenia.coopplus.core.background.BackgroundImageProvider
import dk.meldenia.coopplus.core.navigation.AppNavigator
import dk.meldenia.coopplus.core.navigation.extendWith
import dk.meldenia.coopplus.dashboard.base.tabbar.Tab
import dk.meldenia.coopplus.dashboard.base.tabbar.TabItem
import dk.meldenia.coopplus.dashboard.base.tabbar.TabItemsProvider
import timber.log.Timber

/**
 * Base view model for a dashboard with a tab bar; keeps the selected tab in sync with navigation.
 */
abstract class BaseDashboardFragment(
    private val backgroundImageProvider: BackgroundImageProvider,
) : io.brivafen.mvvm.BaseViewModel<BaseDashboardFragment.Callbacks>(), TabItemsProvider {

    abstract val defaultTab: Tab
    abstract val navGraphId: Int
    abstract val navigationChannel: AppNavigator

    /**
     * Kept so that deactivate() removes the same listener instance that activate() added.
     */
    private var destinationListener: NavController.OnDestinationChangedListener? = null

    /**
     * Must be set before activate(); registerNavListener, navigateOrReselectTab and deactivate all
     * read it.
     */
    lateinit var navController: NavController

    fun getBackgroundImageUri(): Uri? {
        return backgroundImageProvider.getCurrentImage()
    }

    /**
     * Falls back to defaultTab when no item is selected, for example before the first destination
     * change.
     */
    protected val selectedTab: Tab get() = tabItems.firstOrNull { it.isSelected }?.tab ?: defaultTab

    /**
     * Hook for subclasses; the default ignores destination and bundle and matches only by graph
     * id.
     */
    protected open fun resolveTab(navGraphId: Int, destination: NavDestination, bundle: Bundle?): Tab {
        return findTabForNavGraph(navGraphId)
    }

    /**
     * Returns 0 when no content is attached.
     */
    protected fun indexOfTab(tab: Tab) = content?.getTabPosition(tab) ?: 0

    /**
     * Null bundles are dropped, so onArgsReceived only ever sees non-null args.
     */
    private val bundleCallback: (Bundle?) -> Unit = {
        it?.let { args -> content?.onArgsReceived(args) }
    }

    private fun loadBackgroundImage() {
            // Each emission only flags BACKGROUND_IMAGE as changed, and observers then read
            // getBackgroundImageUri(). Errors are logged, not rethrown.
            backgroundImageProvider.observeImages()
                .subscribe(
                    { notifyPropertyChanged(DashboardDefaults.BACKGROUND_IMAGE) },
                    { Timber.e(it, "Failed to load background image") }
                )
                .disposeOnInactive()
    }

    /**
     * The first match in tabItems order wins. Example: a tab with navGraphId 10 and siblings [11,
     * 12] is chosen for graph id 12, while an unmatched id such as 99 gives defaultTab.
     */
    private fun findTabForNavGraph(navGraphId: Int) = tabItems.firstOrNull {
        it.tab.navGraphId == navGraphId || navGraphId in it.tab.siblingNavGraphIds
    }?.tab ?: defaultTab

    protected fun navigateOrReselectTab(item: TabItem, position: Int, navDirections: NavDirections) {
        // Pops up to this dashboard's graph without removing it, and extendWith merges this into
        // the directions.
        val tabGraphOptions = NavOptions.Builder()
            .setPopUpTo(navGraphId, false)
            .build()
        val navOptions = navDirections.extendWith(options = tabGraphOptions)
        if (item.isSelected) {
            // A null content counts as not at root, because null != true.
            if (content?.isAtRootDestination() != true) {
                navController.popBackStack(position, false)
            }
        } else {
            // Navigates through the channel only when popBackStack reports that nothing was
            // popped.
            if (!navController.popBackStack(position, false)) {
                navigationChannel.navigateTo(navOptions)
            }
        }
    }

    private fun registerNavListener() {
        val listener = NavController.OnDestinationChangedListener { _, navDestination, bundle ->
            val parentId = navDestination.parent!!.id
            dispatchNavigation(parentId, navDestination, bundle)
        }
        destinationListener = listener
        navController.addOnDestinationChangedListener(listener)
    }

    private fun dispatchNavigation(navGraphId: Int, destination: NavDestination, bundle: Bundle?) {
        val tab = resolveTab(navGraphId, destination, bundle)
        selectTab(tab)
    }

    private fun selectTab(tab: Tab?) {
        tabItems.forEach {
            // Deselects every other item in the same pass, so selection moves rather than
            // accumulates.
            it.isSelected = it.tab == tab
        }
        // Notifies all properties, so the tab bar rebinds every item.
        notifyChange()
    }

    override fun activate() {
        super.activate()
        loadBackgroundImage()
        registerNavListener()
        // The listener is added in activate() and removed in deactivate(), so deactivate() without
        // a prior activate() throws on the null listener.
        navigationChannel.setOnDestinationMatched(bundleCallback)
    }

    override fun deactivate() {
        super.deactivate()
        navController.removeOnDestinationChangedListener(destinationListener!!)
        // Clearing the field lets the next activate() store its new listener.
        destinationListener = null
    }

    interface Callbacks : OverlayCommands {

        fun getTabPosition(tab: Tab): Int

        fun onArgsReceived(args: Bundle)

        fun isAtRootDestination(): Boolean
    }
}
