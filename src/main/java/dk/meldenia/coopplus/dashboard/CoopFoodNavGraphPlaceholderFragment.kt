package dk.meldenia.coopplus.dashboard

/**
 * Placeholder for Coop Food navigation graph
 */
class CoopFoodNavGraphPlaceholderFragment : PlaceHolderFragment()
