package dk.meldenia.coopplus.utils.layout

/**
 * The layout inflater, under the name its callers use.
 */
typealias LayoutInflaters = android.view.LayoutInflater
