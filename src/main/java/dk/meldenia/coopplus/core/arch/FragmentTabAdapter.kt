package dk.meldenia.coopplus.core.arch

/**
 * The pager adapter of tracked fragment tabs, under the name its subclasses use.
 */
typealias FragmentTabAdapter = BaseFragmentPagerAdapter
