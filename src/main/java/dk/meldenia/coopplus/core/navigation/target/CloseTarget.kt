package dk.meldenia.coopplus.core.navigation.target

/**
 * The target that closes the current screen: the web screens finish on NavTargets.secondTarget.
 */
fun closeTarget(): NavTarget = NavTargets.secondTarget
