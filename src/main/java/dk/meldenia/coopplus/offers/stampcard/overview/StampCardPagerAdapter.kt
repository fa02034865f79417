/*
 * Supplies the stamp card pager with one page per given tab. A tab's position picks both the
 * fragment to build and its title string.
 */
package dk.meldenia.coopplus.offers.stampcard.overview

import android.content.Context
import androidx.fragment.app.FragmentManager
import androidx.viewpager.widget.PagerAdapter
import dk.meldenia.coopplus.core.arch.BaseFragmentPagerAdapter
import dk.meldenia.coopplus.offers.stampcard.overview.model.StampCardOffersTab
import dk.meldenia.coopplus.offers.overview.viewmodel.StampCardOffersFragment

@Suppress("DEPRECATION")
internal class StampCardPagerAdapter(
    private val context: Context,
    fm: FragmentManager,
    private val tabs: Array<StampCardOffersTab>
) : BaseFragmentPagerAdapter(fm) {

    override fun getCount(): Int = tabs.size

    /**
     * Builds a new fragment for the tab on every call, and a position outside tabs throws.
     */
    override fun getItem(position: Int): StampCardOffersFragment = StampCardOffersFragment.Factory.newInstance(tab = tabs[position])

    override fun getPageTitle(position: Int): String = context.getString(tabs[position].title)

    // Makes the pager recreate its pages whenever the data set changes
    override fun getItemPosition(`object`: Any): Int = PagerAdapter.POSITION_NONE
}
