package dk.meldenia.coopplus.core.navigation

/**
 * The names some screens import the navigation targets under; the targets live in core.navigation.target.
 */
typealias NavTarget = dk.meldenia.coopplus.core.navigation.target.NavTarget

typealias ActivityNavTarget = dk.meldenia.coopplus.core.navigation.target.ActivityNavTarget

typealias SimpleNavTarget = dk.meldenia.coopplus.core.navigation.target.SimpleNavTarget

typealias UrlNavTarget = dk.meldenia.coopplus.core.navigation.target.UrlNavTarget
