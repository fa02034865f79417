package dk.meldenia.coopplus.core.navigation.target

/**
 * The target that closes the current screen: the web screens finish on NavTargets.secondTarget.
 */
fun closeTarget(): NavTarget = NavTargets.secondTarget

/**
 * The default target a web screen's view model sends when its page is done: the same target as
 * closeTarget, which the web screens answer by leaving.
 */
fun defaultNavTarget(): NavTarget = NavTargets.secondTarget
