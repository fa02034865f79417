package dk.meldenia.coopplus

import dk.meldenia.coopplus.core.features.SplitFeature

/**
 * A singleton, so every check refers to the one "prime_account" flag.
 */
object DisabledSwitchFeature : SplitFeature("prime_account")
