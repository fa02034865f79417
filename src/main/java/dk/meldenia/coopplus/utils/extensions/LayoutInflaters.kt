package dk.meldenia.coopplus.utils.extensions

/**
 * The layout inflater, under the name its callers use.
 */
typealias LayoutInflaters = android.view.LayoutInflater
