package dk.meldenia.coopplus.core.navigation.transitions

/**
 * The name some screens import the transition settings under; they live in core.navigation.v.
 */
typealias TransitionSettings = dk.meldenia.coopplus.core.navigation.v.TransitionSettings
