package dk.meldenia.coopplus.core.navigation.target

object NavTargets {
    /**
     * Anonymous objects with no equals override, so each matches only itself.
     */
    val firstTarget: NavTarget = object : NavTarget {}
    val secondTarget: NavTarget = object : NavTarget {}
}
