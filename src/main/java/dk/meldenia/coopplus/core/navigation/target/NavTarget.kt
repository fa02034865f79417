package dk.meldenia.coopplus.core.navigation.target

/**
 * Navigation target.
 */
interface NavTarget
