package dk.meldenia.coopplus.dashboard

/**
 * Placeholder for ScanPay navigation graph
 */
class ScanPayNavGraphPlaceholderFragment : PlaceHolderFragment()
