package dk.meldenia.coopplus.dashboard

/**
 * Placeholder for non-navigation components.
 */
class NonNavComponentPlaceholderFragment : PlaceHolderFragment()
