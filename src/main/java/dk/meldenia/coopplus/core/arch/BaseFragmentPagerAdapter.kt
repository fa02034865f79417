/*
 * Pager adapter base that remembers which page fragment is current and runs its page-view tracking
 * when that fragment changes. The pager reports each primary page through setPrimaryItem, while
 * setPendingPosition can hold the switch back until a chosen position becomes primary.
 */
package dk.meldenia.coopplus.core.arch

import android.view.ViewGroup
import androidx.fragment.app.FragmentManager
import androidx.fragment.app.FragmentPagerAdapter

abstract class BaseFragmentPagerAdapter(fm: FragmentManager) : FragmentPagerAdapter(fm) {

    /**
     * Fragment last made primary; its pageViewTracked flag is reset when another page takes over.
     */
    private var currentFragment: BaseViewModelFragment<*, *>? = null
    private var currentPosition: Int? = null

    // Called with the page that becomes the current one
    override fun setPrimaryItem(container: ViewGroup, position: Int, fragmentObject: Any) {
        super.setPrimaryItem(container, position, fragmentObject)

        // Example: with a pending position of 2, primary calls for pages 0 or 1 change nothing,
        // and page 2 switches and clears the pending value; with none pending, any new fragment
        // switches.
        if (currentFragment != fragmentObject &&
                (currentPosition?.let { value -> value == position } != false)
        ) {
            currentPosition = null
            currentFragment?.pageViewTracked = false
            currentFragment = fragmentObject as BaseViewModelFragment<*, *>
            updateSelection()
        }
    }

    fun setPendingPosition(position: Int?) {
        currentPosition = position
    }

    /**
     * Runs trackPageView on the current fragment again; it does nothing before any page has become
     * primary.
     */
    fun updateSelection() {
        currentFragment?.trackPageView()
    }
}
