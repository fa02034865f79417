package dk.meldenia.coopplus

import dk.meldenia.coopplus.core.features.SplitFeature

/**
 * A singleton, so every check refers to the one "survey_in_app" flag.
 */
object SurveyInAppFeature : SplitFeature("survey_in_app")
