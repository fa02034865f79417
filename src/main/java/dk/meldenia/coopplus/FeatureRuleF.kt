package dk.meldenia.coopplus

import dk.meldenia.coopplus.core.features.FeatureRule

/**
 * Available to every role that passes the rule checks, with the rule defaults.
 */
object FeatureRuleF : FeatureRule()
